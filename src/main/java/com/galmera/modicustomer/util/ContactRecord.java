/*
 * Plain data record with an integer id and name, address and remark text, each read and written
 * through its getter and setter with no checks.
 */
package com.galmera.modicustomer.util;

import net.tsz.afinal.annotation.sqlite.Id;

public class ContactRecord {
	/**
	 * The afinal SQLite annotation marks recordId as the key column.
	 */
	@Id
	private int recordId;
	private String name;
	private String address;
	private String remark;

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
