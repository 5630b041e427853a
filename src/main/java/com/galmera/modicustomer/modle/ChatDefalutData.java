/*
 * Immutable holder for one fixed chat phrase.
 */
package com.galmera.modicustomer.modle;

/**
 * 聊天的常用语
 */
public class ChatDefalutData {

	private String content;

	public ChatDefalutData(String content) {
		super();
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
