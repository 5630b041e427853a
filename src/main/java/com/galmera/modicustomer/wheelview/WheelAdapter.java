/*
 * Supplies a wheel's item texts from the first length entries of an array.
 */
package com.galmera.modicustomer.wheelview;

/**
 * 选择轮的数据：数组的前 length 项，每项显示 toString()
 */
public class WheelAdapter<T> {

	private T[] items;
	// 显示的项数（调用处都传数组长度）
	private int length;

	public WheelAdapter(T[] items, int length) {
		this.items = items;
		this.length = length;
	}

	public int getItemsCount() {
		if (items == null) {
			return 0;
		}
		// A length past the array's end counts only the array's items, and a negative length gives
		// 0; for example, length 7 over 5 items gives 5.
		return Math.max(0, Math.min(length, items.length));
	}

	/**
	 * 第 index 项的文字，越界时返回 null
	 */
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		T item = items[index];
		// A null entry shows as an empty string, while an out-of-range index gives null.
		return item == null ? "" : item.toString();
	}
}
