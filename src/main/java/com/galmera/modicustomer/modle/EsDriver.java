/*
 * Plain bean for one order and the details shown with it: ids, type, booking and flight data, the
 * ordering party, pickup and drop-off points with coordinates, estimates, timestamps for each
 * step, mileage, waiting time, amounts, status, cancellation data, car and person display data, a
 * rating and two confirmation flags. Every field, including numbers, times and flags, is a String,
 * so parsing and formatting fall to whoever fills or reads it. The field names are all lower case,
 * unlike CallCar's capitalised names for the same place data.
 */
package com.galmera.modicustomer.modle;

/**
 * 司机
 */
public class EsDriver {

	// 订单ID
	private String id;
	// 订单编号
	private String docnum;
	// 起步价
	private String cartype;
	// 订单类型:0普通1预约
	private String ordertype;
	// 预约上车日期:非预约订单置为空
	private String appointdatetime;
	// 航班号:非接机订单置空
	private String flightnum;
	// 下单用户:或代订用户
	private String cuscode;
	// 下单用户电话:或代订用户电话
	private String telphone;
	// 订单用户:或代订用户
	private String orderplace;
	// 订单用户坐标:或代订用户坐标
	private String orderplace_point_x;
	// 订单用户坐标:或代订用户坐标
	private String orderplace_point_y;
	// 上车位置:当前位置:当前位置
	private String startaddress;
	// 上车位置坐标:当前位置坐标
	private String startaddress_point_x;
	// 上车位置坐标经度:当前位置坐标经度
	private String startaddress_point_y;
	// 下车位置:非必填
	private String endaddress;
	// 下车位置坐标:非必填
	private String endaddress_point_x;
	// 下车位置坐标经度:非必填
	private String endaddress_point_y;
	// 预估价格:非必填
	private String evaluatingprice;
	// 预估里程单位km:非必填
	private String evaluatingmileage;
	// 订单当前时间
	private String adddatetime;
	// 代叫人物理编号
	private String hackcode;
	// 司机接单时间
	private String getdatetime;
	// 行前时间：司机点击确认时间
	private String startdatetime;
	// 到达时间:司机点击到达时间
	private String enddatetime;
	// 里程
	private String realmileage;
	// 等待时间：
	private String actualtime;
	// 实际金额
	private String realprice;
	// 状态
	private String status;
	// 状态说明
	private String statusnum;
	// 结算时金额
	private String payprice;
	// 设备型号
	private String devicetype;
	// 代叫人物理表ID
	private String hackid;
	// 取消时间
	private String caneldate;
	// 取消原因
	private String canelmemo;
	// 取消人：司机直接填司机
	private String canelpersontype;
	// 车牌号
	private String carno;
	// 司机姓名
	private String hackname;
	// 车型
	private String carinfo;
	// 头像
	private String headimage;
	// 订单编号
	private String ordernum;
	// 星级
	private String star;
	// 司机确认标识
	private String hackconfrim;
	// 乘客确认标识
	private String cusconfirm;

	/**
	 * Leaves every field null; values arrive only through the setters, one call per field.
	 */
	public EsDriver() {
		super();
	}

	/**
	 * docnum and ordernum both carry the order-number field comment, but they are stored
	 * independently and nothing here keeps them equal.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDocnum() {
		return docnum;
	}

	public void setDocnum(String docnum) {
		this.docnum = docnum;
	}

	public String getCartype() {
		return cartype;
	}

	public void setCartype(String cartype) {
		this.cartype = cartype;
	}

	/**
	 * Because ordertype is a String, its "0" and "1" must be compared with equals rather than ==.
	 */
	public String getOrdertype() {
		return ordertype;
	}

	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}

	/**
	 * Nothing here ties appointdatetime to ordertype, so a booked order can arrive with it unset
	 * and a normal one with it filled.
	 */
	public String getAppointdatetime() {
		return appointdatetime;
	}

	public void setAppointdatetime(String appointdatetime) {
		this.appointdatetime = appointdatetime;
	}

	/**
	 * The flight number is independent of ordertype and appointdatetime; no other field is checked
	 * against it.
	 */
	public String getFlightnum() {
		return flightnum;
	}

	public void setFlightnum(String flightnum) {
		this.flightnum = flightnum;
	}

	public String getCuscode() {
		return cuscode;
	}

	public void setCuscode(String cuscode) {
		this.cuscode = cuscode;
	}

	/**
	 * Kept as a String, so leading zeros and symbols in the number survive unchanged.
	 */
	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getOrderplace() {
		return orderplace;
	}

	public void setOrderplace(String orderplace) {
		this.orderplace = orderplace;
	}

	/**
	 * The x and y of each point are separate strings set by separate calls; a point is complete
	 * only once both are set, and nothing here checks that.
	 */
	public String getOrderplace_point_x() {
		return orderplace_point_x;
	}

	public void setOrderplace_point_x(String orderplace_point_x) {
		this.orderplace_point_x = orderplace_point_x;
	}

	public String getOrderplace_point_y() {
		return orderplace_point_y;
	}

	public void setOrderplace_point_y(String orderplace_point_y) {
		this.orderplace_point_y = orderplace_point_y;
	}

	public String getStartaddress() {
		return startaddress;
	}

	public void setStartaddress(String startaddress) {
		this.startaddress = startaddress;
	}

	public String getStartaddress_point_x() {
		return startaddress_point_x;
	}

	public void setStartaddress_point_x(String startaddress_point_x) {
		this.startaddress_point_x = startaddress_point_x;
	}

	public String getStartaddress_point_y() {
		return startaddress_point_y;
	}

	public void setStartaddress_point_y(String startaddress_point_y) {
		this.startaddress_point_y = startaddress_point_y;
	}

	/**
	 * The drop-off name and both of its coordinates are optional, so any of them may be null on an
	 * order without a destination.
	 */
	public String getEndaddress() {
		return endaddress;
	}

	public void setEndaddress(String endaddress) {
		this.endaddress = endaddress;
	}

	public String getEndaddress_point_x() {
		return endaddress_point_x;
	}

	public void setEndaddress_point_x(String endaddress_point_x) {
		this.endaddress_point_x = endaddress_point_x;
	}

	public String getEndaddress_point_y() {
		return endaddress_point_y;
	}

	public void setEndaddress_point_y(String endaddress_point_y) {
		this.endaddress_point_y = endaddress_point_y;
	}

	/**
	 * The estimated price and mileage are optional strings; neither is parsed here, and the
	 * mileage field comment gives kilometres as its unit.
	 */
	public String getEvaluatingprice() {
		return evaluatingprice;
	}

	public void setEvaluatingprice(String evaluatingprice) {
		this.evaluatingprice = evaluatingprice;
	}

	public String getEvaluatingmileage() {
		return evaluatingmileage;
	}

	public void setEvaluatingmileage(String evaluatingmileage) {
		this.evaluatingmileage = evaluatingmileage;
	}

	/**
	 * adddatetime, getdatetime, startdatetime and enddatetime record successive steps of one order
	 * as plain strings, and no order between them is checked.
	 */
	public String getAdddatetime() {
		return adddatetime;
	}

	public void setAdddatetime(String adddatetime) {
		this.adddatetime = adddatetime;
	}

	public String getHackcode() {
		return hackcode;
	}

	public void setHackcode(String hackcode) {
		this.hackcode = hackcode;
	}

	public String getGetdatetime() {
		return getdatetime;
	}

	public void setGetdatetime(String getdatetime) {
		this.getdatetime = getdatetime;
	}

	public String getStartdatetime() {
		return startdatetime;
	}

	public void setStartdatetime(String startdatetime) {
		this.startdatetime = startdatetime;
	}

	public String getEnddatetime() {
		return enddatetime;
	}

	public void setEnddatetime(String enddatetime) {
		this.enddatetime = enddatetime;
	}

	public String getRealmileage() {
		return realmileage;
	}

	public void setRealmileage(String realmileage) {
		this.realmileage = realmileage;
	}

	/**
	 * Holds the waiting time, per its field comment, as an unparsed string.
	 */
	public String getActualtime() {
		return actualtime;
	}

	public void setActualtime(String actualtime) {
		this.actualtime = actualtime;
	}

	/**
	 * realprice, payprice and evaluatingprice are three separate amounts (actual, at settlement
	 * and estimated), and no relation between them is enforced.
	 */
	public String getRealprice() {
		return realprice;
	}

	public void setRealprice(String realprice) {
		this.realprice = realprice;
	}

	/**
	 * status and statusnum are stored apart; statusnum's field comment calls it the status
	 * description, so its content is read from that comment rather than its name.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusnum() {
		return statusnum;
	}

	public void setStatusnum(String statusnum) {
		this.statusnum = statusnum;
	}

	public String getPayprice() {
		return payprice;
	}

	public void setPayprice(String payprice) {
		this.payprice = payprice;
	}

	public String getDevicetype() {
		return devicetype;
	}

	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}

	public String getHackid() {
		return hackid;
	}

	public void setHackid(String hackid) {
		this.hackid = hackid;
	}

	/**
	 * caneldate, canelmemo and canelpersontype together describe a cancellation, and each is set
	 * independently.
	 */
	public String getCaneldate() {
		return caneldate;
	}

	public void setCaneldate(String caneldate) {
		this.caneldate = caneldate;
	}

	public String getCanelmemo() {
		return canelmemo;
	}

	public void setCanelmemo(String canelmemo) {
		this.canelmemo = canelmemo;
	}

	/**
	 * Per its field comment, a cancellation by the driver stores the word for driver itself rather
	 * than a code.
	 */
	public String getCanelpersontype() {
		return canelpersontype;
	}

	public void setCanelpersontype(String canelpersontype) {
		this.canelpersontype = canelpersontype;
	}

	public String getCarno() {
		return carno;
	}

	public void setCarno(String carno) {
		this.carno = carno;
	}

	public String getHackname() {
		return hackname;
	}

	public void setHackname(String hackname) {
		this.hackname = hackname;
	}

	public String getCarinfo() {
		return carinfo;
	}

	public void setCarinfo(String carinfo) {
		this.carinfo = carinfo;
	}

	public String getHeadimage() {
		return headimage;
	}

	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	/**
	 * star is a String, so a rating must be parsed before any arithmetic or numeric comparison.
	 */
	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	/**
	 * hackconfrim and cusconfirm are separate confirmation flags, one for each side, both plain
	 * strings with no fixed values here.
	 */
	public String getHackconfrim() {
		return hackconfrim;
	}

	public void setHackconfrim(String hackconfrim) {
		this.hackconfrim = hackconfrim;
	}

	public String getCusconfirm() {
		return cusconfirm;
	}

	public void setCusconfirm(String cusconfirm) {
		this.cusconfirm = cusconfirm;
	}

}
