/*
 * Immutable chat message whose side flag, time and content are all plain text, set once in the
 * constructor.
 */
package com.galmera.modicustomer.modle;

/**
 * 聊天列表里的一条消息
 */
public class ChatInfo {

	// 1:对方发来的(左边) 其他:自己发的(右边)
	private String type;
	// 时间
	private String time;
	// 内容
	private String content;

	public ChatInfo(String type, String time, String content) {
		super();
		this.type = type;
		this.time = time;
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
}
