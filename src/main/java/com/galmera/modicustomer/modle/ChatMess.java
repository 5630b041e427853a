/*
 * Bean of seven String fields for one chat message: a name and a photo value for each of the Cus
 * and Hack sides, plus the date, the content and ToType. The fields are declared between the
 * accessors, which Java permits.
 */
package com.galmera.modicustomer.modle;

public class ChatMess
{

    private String HackName;
    public String getHackName() {
		return HackName;
	}
	public void setHackName(String hackName) {
		HackName = hackName;
	}
	public String getCusPhoto() {
		return CusPhoto;
	}
	public void setCusPhoto(String cusPhoto) {
		CusPhoto = cusPhoto;
	}
	public String getHackPhoto() {
		return HackPhoto;
	}
	public void setHackPhoto(String hackPhoto) {
		HackPhoto = hackPhoto;
	}
	private String CusPhoto;
    private String HackPhoto;
    private String CusName;
    public String getCusName() {
		return CusName;
	}
	public void setCusName(String cusName) {
		CusName = cusName;
	}
	public String getChatDate() {
		return ChatDate;
	}
	public void setChatDate(String chatDate) {
		ChatDate = chatDate;
	}
	public String getChatContent() {
		return ChatContent;
	}
	public void setChatContent(String chatContent) {
		ChatContent = chatContent;
	}
	/**
	 * ToType is free text, and nothing here limits it to a fixed set of values.
	 */
	public String getToType() {
		return ToType;
	}
	public void setToType(String toType) {
		ToType = toType;
	}
	private String ChatDate;
    private String ChatContent;
    private String ToType;

}
