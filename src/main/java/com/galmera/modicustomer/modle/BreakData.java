/*
 * Plain bean of a double, an int and three strings, each private and reached through its getter
 * and setter. The field declarations sit between the accessors, which Java permits because member
 * order in a class does not matter.
 */
package com.galmera.modicustomer.modle;

public class BreakData
{

    private double WyAmount;
    public double getWyAmount() {
		return WyAmount;
	}
	public void setWyAmount(double wyAmount) {
		WyAmount = wyAmount;
	}
	public String getWyType() {
		return WyType;
	}
	public void setWyType(String wyType) {
		WyType = wyType;
	}
	public int getIsWy() {
		return IsWy;
	}
	public void setIsWy(int isWy) {
		IsWy = isWy;
	}
	public String getDocNum() {
		return DocNum;
	}
	public void setDocNum(String docNum) {
		DocNum = docNum;
	}
	private String WyType;
    private int IsWy;
    private String DocNum;
    private String OCRDStatusProcess;
    public String getOCRDStatusProcess() {
		return OCRDStatusProcess;
	}
	public void setOCRDStatusProcess(String oCRDStatusProcess) {
		OCRDStatusProcess = oCRDStatusProcess;
	}

}
