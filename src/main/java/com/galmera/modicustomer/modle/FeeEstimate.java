/*
 * Bean of nine price strings: seven per-provider estimates plus moneyNormal and moneyComfor.
 * CompGridShow.init reads six of the provider getters to build its grid entries, and getModi,
 * getMoneyNormal and getMoneyComfor are not read there.
 */
package com.galmera.modicustomer.modle;

/**
 * 费用预估
 */
public class FeeEstimate {

	private String didi; // 滴滴
	private String shenzhou; // 神州
	private String modi; // modi
	private String caocao; // 曹操
	private String wanshun; // 完顺
	private String shenma; // 神马
	private String yidao; // 易到
	private String moneyNormal; // 高速公共，或等
	private String moneyComfor; // 高速舒适

	public FeeEstimate() {
		super();
	}

	public String getModi() {
		return modi;
	}

	public void setModi(String modi) {
		this.modi = modi;
	}

	public String getShenzhou() {
		return shenzhou;
	}

	public void setShenzhou(String shenzhou) {
		this.shenzhou = shenzhou;
	}

	public String getCaocao() {
		return caocao;
	}

	public void setCaocao(String caocao) {
		this.caocao = caocao;
	}

	public String getWanshun() {
		return wanshun;
	}

	public void setWanshun(String wanshun) {
		this.wanshun = wanshun;
	}

	public String getShenma() {
		return shenma;
	}

	public void setShenma(String shenma) {
		this.shenma = shenma;
	}

	public String getYidao() {
		return yidao;
	}

	public void setYidao(String yidao) {
		this.yidao = yidao;
	}

	public String getDidi() {
		return didi;
	}

	public void setDidi(String didi) {
		this.didi = didi;
	}

	/**
	 * Values stay exactly as set; nothing here parses them or treats null as zero, so a missing
	 * estimate reaches CompSys as null.
	 */
	public String getMoneyNormal() {
		return moneyNormal;
	}

	public void setMoneyNormal(String moneyNormal) {
		this.moneyNormal = moneyNormal;
	}

	public String getMoneyComfor() {
		return moneyComfor;
	}

	public void setMoneyComfor(String moneyComfor) {
		this.moneyComfor = moneyComfor;
	}

}
