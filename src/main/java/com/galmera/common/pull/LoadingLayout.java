/*
 * A pull indicator made of one centred TextView whose text follows one of three states: pulling,
 * release to refresh, and refreshing. The container moves it between states through the
 * package-private methods. Every state change and every label setter goes through showLabel, so
 * the text always matches the current state. Header and footer differ only in their default
 * labels, and Proxy passes label setters on to several layouts.
 */
package com.galmera.common.pull;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 刷新提示条：一行文字，按拉动的状态显示对应的提示
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /** 提示条的高度，也是松开即刷新需要拉出的距离 */
    static final int HEIGHT_DP = 60;

    private static final int STATE_PULL = 0;
    private static final int STATE_RELEASE = 1;
    private static final int STATE_REFRESHING = 2;

    private final TextView labelView;
    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;
    private int state = STATE_PULL;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // start picks the header wording (pull down) over the footer wording (pull up to load
        // more).
        if (start) {
            pullLabel = "下拉刷新";
            releaseLabel = "松开刷新";
            refreshingLabel = "正在刷新...";
        } else {
            pullLabel = "上拉加载更多";
            releaseLabel = "松开加载更多";
            refreshingLabel = "正在加载...";
        }
        // Shows the pull label at once, since state starts as pulling.
        showLabel();
    }

    /** 提示条的高度（像素） */
    int getContentSize() {
        // At density 3.0 this gives 180 px; the float result is truncated by the cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP,
                getResources().getDisplayMetrics());
    }

    /** The text shown now. */
    public CharSequence getLabel() {
        return labelView.getText();
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // The new text shows right away only if the layout is in the pulling state; otherwise it
        // is stored and shown when that state returns.
        this.pullLabel = pullLabel;
        showLabel();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        showLabel();
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        showLabel();
    }

    void pullToRefresh() {
        state = STATE_PULL;
        showLabel();
    }

    void releaseToRefresh() {
        state = STATE_RELEASE;
        showLabel();
    }

    void refreshing() {
        state = STATE_REFRESHING;
        showLabel();
    }

    /**
     * Reset shares the pulling state, so a collapsed layout shows its pull label the next time it
     * appears.
     */
    void reset() {
        pullToRefresh();
    }

    private void showLabel() {
        if (state == STATE_RELEASE) {
            labelView.setText(releaseLabel);
        } else if (state == STATE_REFRESHING) {
            labelView.setText(refreshingLabel);
        } else {
            labelView.setText(pullLabel);
        }
    }

    /** Sets the labels of several layouts at once (getLoadingLayoutProxy(true, true)). */
    static class Proxy extends LoadingLayout {
        private final LoadingLayout[] targets;

        /**
         * Calls super only to build a valid view; the proxy is not added to any container here,
         * and its overrides never update its own label.
         */
        Proxy(Context context, LoadingLayout... targets) {
            super(context, true);
            this.targets = targets;
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            // With no targets the loop does nothing, which is what getLoadingLayoutProxy(false,
            // false) returns.
            for (LoadingLayout target : targets) {
                target.setPullLabel(pullLabel);
            }
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            for (LoadingLayout target : targets) {
                target.setRefreshingLabel(refreshingLabel);
            }
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            for (LoadingLayout target : targets) {
                target.setReleaseLabel(releaseLabel);
            }
        }
    }
}
