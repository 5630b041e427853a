/*
 * Draws a vertical picker whose middle row is the current item, with rows above and below that
 * fade with distance. Touch moves accumulate in dragOffset, and settleDrag turns each half row of
 * offset into one step through setCurrentItem. setCurrentItem clamps or wraps the index and
 * notifies listeners only on a real change. onDraw paints the rows around currentItem, shifted by
 * the remaining offset, and lifting the finger clears that offset so the wheel snaps to the
 * current item.
 */
package com.galmera.modicustomer.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择轮：竖直排列的若干项，中间一项是当前项（高亮）。
 * 上下拖动每经过一项的高度就换一项，轻点上下的某项就选中它；
 * 当前项一变（拖动、点击或 setCurrentItem）就通知 WheelChangedListener。
 */
public class WheelView extends View {

	// 普通项的文字颜色
	private static final int TEXT_COLOR = 0xFF999999;
	// 当前项的文字颜色
	private static final int VALUE_COLOR = 0xFF151515;
	// 当前项上下的分隔线
	private static final int LINE_COLOR = 0xFFDDDDDD;
	private static final float TEXT_SIZE_SP = 18f;
	private static final float PADDING_DP = 16f;

	private WheelAdapter<?> adapter;
	private int visibleItems = 5;
	private boolean cyclic = false;
	private int currentItem = 0;
	private final List<WheelChangedListener> changedListeners = new ArrayList<WheelChangedListener>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private int itemHeight;
	private int padding;
	private int touchSlop;

	// 拖动中的位移（像素），向下为正
	private float dragOffset;
	private float downY;
	private float lastY;
	private boolean dragging;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
				context.getResources().getDisplayMetrics()));
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(LINE_COLOR);
		linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
		// Row height is 2.2 times the text size; it sets the measured height and the step size for
		// both drags and taps.
		itemHeight = (int) (textPaint.getTextSize() * 2.2f);
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
				context.getResources().getDisplayMetrics());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 换数据后当前项若超出新数据的范围，就落到最后一项（并通知）
	 */
	public void setAdapter(WheelAdapter<?> adapter) {
		this.adapter = adapter;
		// Any pending offset refers to the old rows, so it is dropped.
		dragOffset = 0;
		int count = getItemsCount();
		// For example, current item 8 with a new 5-item adapter moves to 4 and notifies listeners;
		// an empty adapter keeps the old index.
		if (count > 0 && currentItem >= count) {
			setCurrentItem(count - 1);
		}
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = Math.max(1, count);
		requestLayout();
		invalidate();
	}

	/**
	 * 循环时最后一项之后接着第一项
	 */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/**
	 * 循环时越界的序号绕回，不循环时落到第一项或最后一项
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			// The double modulo keeps negative indexes in range: with 5 items, -1 becomes 4 and 7
			// becomes 2.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Iterating over a copy lets a listener add listeners during the callback without
			// breaking the loop.
			for (WheelChangedListener listener : new ArrayList<WheelChangedListener>(changedListeners)) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void addChangedListener(WheelChangedListener listener) {
		changedListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/**
	 * 第 index 项的文字；不循环时越界返回 null
	 */
	private String getLabel(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return null;
		}
		if (cyclic) {
			index = ((index % count) + count) % count;
		}
		// Out-of-range indexes on a non-cyclic wheel reach the adapter, which returns null, so
		// onDraw skips those rows.
		return adapter.getItem(index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float maxWidth = 0;
		// The width fits the widest label among all items, not only the visible ones.
		for (int i = 0; i < getItemsCount(); i++) {
			String label = adapter.getItem(i);
			if (label != null) {
				maxWidth = Math.max(maxWidth, textPaint.measureText(label));
			}
		}
		int width = (int) maxWidth + 2 * padding + getPaddingLeft() + getPaddingRight();
		int height = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

		// 多画上下各一项，拖动时边缘不空
		int half = visibleItems / 2 + 1;
		float textMiddle = (textPaint.ascent() + textPaint.descent()) / 2f;
		for (int i = -half; i <= half; i++) {
			String label = getLabel(currentItem + i);
			if (label == null) {
				continue;
			}
			float y = centerY + i * itemHeight + dragOffset;
			// The highlight follows the drawn position, so during a drag the row crossing the
			// middle band takes the value color.
			boolean isCurrent = Math.abs(y - centerY) < itemHeight / 2f;
			textPaint.setColor(isCurrent ? VALUE_COLOR : TEXT_COLOR);
			// 离中间越远越淡
			float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (centerY + itemHeight / 2f));
			textPaint.setAlpha((int) (255 * Math.max(0.15f, fade)));
			canvas.drawText(label, centerX, y - textMiddle, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = event.getY();
				dragging = false;
				if (getParent() != null) {
					// Keeps a scrolling parent from taking over the gesture once the finger moves.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				float y = event.getY();
				if (!dragging && Math.abs(y - downY) > touchSlop) {
					dragging = true;
				}
				if (dragging) {
					dragOffset += y - lastY;
					settleDrag();
					invalidate();
				}
				lastY = y;
				return true;
			case MotionEvent.ACTION_UP:
				if (!dragging) {
					// 轻点：选中被点的那一项
					int step = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
					if (step != 0) {
						setCurrentItem(currentItem + step);
					}
					performClick();
				}
				// Dropping the leftover offset snaps the wheel back onto the current item.
				dragOffset = 0;
				dragging = false;
				invalidate();
				return true;
			case MotionEvent.ACTION_CANCEL:
				dragOffset = 0;
				dragging = false;
				invalidate();
				return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 拖过半项就换成相邻的一项；不循环时到头就拖不动了（只留一点回弹的余量）
	 */
	private void settleDrag() {
		float half = itemHeight / 2f;
		// A positive (downward) offset steps to earlier items; with itemHeight 100, an offset of
		// 130 becomes 30 and the index drops by one.
		while (dragOffset > half) {
			if (!cyclic && currentItem == 0) {
				// At the first item, the offset is capped at half a row instead of stepping, which
				// leaves a little room to pull past the end.
				dragOffset = Math.min(dragOffset, half);
				return;
			}
			dragOffset -= itemHeight;
			setCurrentItem(currentItem - 1);
		}
		while (dragOffset < -half) {
			// The same cap applies at the last item when the drag goes upward.
			if (!cyclic && currentItem == getItemsCount() - 1) {
				dragOffset = Math.max(dragOffset, -half);
				return;
			}
			dragOffset += itemHeight;
			setCurrentItem(currentItem + 1);
		}
	}
}
