package com.galmera.modicustomer.wheelview;

/**
 * 选择轮当前项变化的回调
 */
public interface WheelChangedListener {

	/**
	 * @param wheel    发生变化的选择轮
	 * @param oldValue 原来的当前项
	 * @param newValue 新的当前项
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
