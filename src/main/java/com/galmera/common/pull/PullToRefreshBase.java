/*
 * Three children share one FrameLayout: the scrolling view, plus a header and footer that sit just
 * outside the bounds until setPullOffset translates them in with the content.
 * onInterceptTouchEvent watches without stealing until checkStartDrag sees a vertical move past
 * the slop in an allowed direction; then onTouchEvent turns finger travel into an offset through
 * pullTo. The state field moves reset, pull, release, refreshing, and resetPull is the way back to
 * reset. While refreshing, both touch handlers step aside so the indicator stays put.
 */
package com.galmera.common.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载的容器：里面是可滚动的控件（refreshable view），上下各有一条提示条。
 * 控件滚到顶再往下拉（或滚到底再往上拉），内容跟着手指移动，提示条露出来；拉出的距离超过提示条的
 * 高度后松手，进入刷新状态并通知 OnRefreshListener2，直到调用 onRefreshComplete() 才收回。
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** 可以拉动的方向 */
    public enum Mode {
        /** 不能拉动 */
        DISABLED,
        /** 只能在顶部下拉 */
        PULL_FROM_START,
        /** 只能在底部上拉 */
        PULL_FROM_END,
        /** 两个方向都可以 */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** 下拉刷新和上拉加载的回调 */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 手指移动距离与内容移动距离之比 */
    private static final float FRICTION = 2.0f;

    /**
     * Pull and release are entered only during a drag; refreshing lasts until onRefreshComplete,
     * since setMode skips the reset while refreshing.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * System touch slop in pixels; a vertical move must exceed it before a pull starts.
     */
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private int state = STATE_RESET;
    /** 当前拉动的是顶部（true）还是底部（false） */
    private boolean pullingFromStart = true;
    /**
     * True once checkStartDrag has claimed the gesture; from then on the intercept handler returns
     * true and moves reach onTouchEvent.
     */
    private boolean beingDragged;
    /**
     * Where the finger went down; pull distance is measured from here, so the slop travelled
     * before the drag started counts toward the pull.
     */
    private float initialX;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Called from the constructor, so a subclass's createRefreshableView runs before that
        // subclass's own fields are initialised and must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        // Added first so the header and footer, added later, draw above the content.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        int size = headerLayout.getContentSize();
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));
        setPullOffset(0);
    }

    /** Makes the scrolling view that sits inside; attrs are those of this view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view is scrolled to its very start, so a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view is scrolled to its very end, so a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        // Changing mode mid-drag collapses the pull; while refreshing, the indicator is left in
        // place.
        if (mode != this.mode) {
            this.mode = mode;
            if (state != STATE_REFRESHING) {
                resetPull();
            }
        }
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * The labels of the start (header) and/or end (footer) loading layout. With both flags, the
     * layout returned passes labels on to both.
     */
    public final LoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Exactly one flag returns that layout itself; both flags return a new Proxy over header
        // and footer on each call; neither flag returns a Proxy with no targets.
        if (includeStart && !includeEnd) {
            return headerLayout;
        }
        if (includeEnd && !includeStart) {
            return footerLayout;
        }
        if (includeStart) {
            return new LoadingLayout.Proxy(getContext(), headerLayout, footerLayout);
        }
        return new LoadingLayout.Proxy(getContext());
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** 刷新结束：收回提示条。不在刷新时调用也没有关系 */
    public final void onRefreshComplete() {
        if (state != STATE_RESET) {
            resetPull();
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || state == STATE_REFRESHING) {
            beingDragged = false;
            return false;
        }
        switch (event.getActionMasked()) {
            // Down is only recorded, never intercepted, so the child still gets taps and its own
            // scrolls.
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkStartDrag(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Once true, the framework sends the rest of the gesture to onTouchEvent and cancels it
        // for the child.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 里面的控件没有接手时（例如空白处），由这里接手以便判断拉动
                initialX = event.getX();
                initialY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkStartDrag(event);
                }
                if (beingDragged) {
                    pullTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    beingDragged = false;
                    // The final position is applied first so the release decision uses where the
                    // finger lifted.
                    pullTo(event.getY());
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else {
                        resetPull();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A cancelled gesture never starts a refresh, even past the threshold.
                    resetPull();
                }
                return true;
        }
        return false;
    }

    /** Starts a drag when the finger has moved far enough, mostly vertically, in a permitted direction. */
    private void checkStartDrag(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        // With slop 16 px, a move of dy = 30, dx = 40 is rejected as mostly horizontal, while dy =
        // 30, dx = 10 passes.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // The sign of dy picks the direction: down needs the view at its start, up needs it at its
        // end, and the mode must allow that side.
        if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            pullingFromStart = true;
            beingDragged = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            pullingFromStart = false;
            beingDragged = true;
        }
    }

    private void pullTo(float y) {
        // Travel toward the pull direction is positive; moving back past the start point goes
        // negative and is clamped to zero below.
        float moved = pullingFromStart ? y - initialY : initialY - y;
        // Content follows at half the finger speed and never beyond this view's height: a 240 px
        // move gives 120 px, which with a 60 dp layout at density 2 (120 px) reaches release.
        int distance = (int) Math.max(0, Math.min(getHeight(), moved / FRICTION));
        setPullOffset(pullingFromStart ? distance : -distance);
        LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
        if (distance >= layout.getContentSize()) {
            // Each state's label is set only on entering it, not on every move.
            if (state != STATE_RELEASE_TO_REFRESH) {
                state = STATE_RELEASE_TO_REFRESH;
                layout.releaseToRefresh();
            }
        } else if (state != STATE_PULL_TO_REFRESH) {
            state = STATE_PULL_TO_REFRESH;
            layout.pullToRefresh();
        }
    }

    private void startRefreshing() {
        state = STATE_REFRESHING;
        LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
        layout.refreshing();
        int size = layout.getContentSize();
        // Holds the content exactly one layout height from rest so the refreshing label stays
        // fully in view.
        setPullOffset(pullingFromStart ? size : -size);
        // The listener is optional; without one the view stays refreshing until onRefreshComplete
        // is called.
        if (onRefreshListener != null) {
            if (pullingFromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void resetPull() {
        state = STATE_RESET;
        beingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        setPullOffset(0);
    }

    /**
     * Moves the content by offset pixels (down when positive, up when negative); the loading layout
     * on that side follows it into view, the other stays hidden outside the bounds.
     */
    private void setPullOffset(int offset) {
        int size = headerLayout.getContentSize();
        refreshableView.setTranslationY(offset);
        // With size 120 and offset 50, the header sits at -70, so its bottom 50 px show above the
        // content's top, and the footer sits at 120, fully below. At offset -50 the footer moves
        // to 70, showing 50 px under the content.
        headerLayout.setTranslationY(Math.max(offset, 0) - size);
        footerLayout.setTranslationY(size + Math.min(offset, 0));
        headerLayout.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footerLayout.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }
}
