/*
 * One platform in the price comparison, with fixed name, icons, estimated price and id, plus a
 * selected flag that starts false.
 */
package com.galmera.modicustomer.modle;

/**
 * 比价的打车平台：名称、图标、预估价
 */
public class CompSys {

	// 平台名称
	private String name;
	// 未选中时的图标
	private int imageShow;
	// 选中时的图标
	private int imageGone;
	// 预估价格
	private String price;
	// 平台编号:1-6
	private String id;
	// 是否已选中
	private boolean choose;

	public CompSys(String name, int imageShow, int imageGone, String price, String id) {
		super();
		this.name = name;
		this.imageShow = imageShow;
		this.imageGone = imageGone;
		this.price = price;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getImageShow() {
		return imageShow;
	}

	public int getImageGone() {
		return imageGone;
	}

	public String getPrice() {
		return price;
	}

	public String getId() {
		return id;
	}

	public boolean isChoose() {
		return choose;
	}

	/**
	 * This is the only setter, and nothing here limits how many platforms are chosen at once.
	 */
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
}
