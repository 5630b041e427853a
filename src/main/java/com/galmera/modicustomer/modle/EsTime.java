/*
 * Single-field bean for an estimated arrival time, kept as an unparsed String with no format
 * imposed here.
 */
package com.galmera.modicustomer.modle;

/**
 * 预估时间
 */
public class EsTime {

	private String estimatedarrivaltime; // 预估到达时间

	public EsTime() {
		super();
	}

	public String getEstimatedarrivaltime() {
		return estimatedarrivaltime;
	}

	public void setEstimatedarrivaltime(String estimatedarrivaltime) {
		this.estimatedarrivaltime = estimatedarrivaltime;
	}

}
