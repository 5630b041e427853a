/*
 * A slide-to-confirm strip that the user drags to the right; on release it either snaps back or
 * slides out of sight. The first full slide-out marks the passenger as picked up, changes the
 * status text and calls onPickupStart. The next one calls onTripFinished and hides the parent
 * layout. The head image and status text are taken from the first two children on every layout
 * pass, so the layout must list them in that order.
 */
package com.galmera.modicustomer.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.modicustomer.R;

public class PickPassagerDragRelativeLayout extends RelativeLayout {
    private int touchStartX;
    private int pendingValue;
    private ImageView headImage;
    private TextView statusText;
    private PickingListener pickingListener;
    private Context context;
    /**
     * False until the first completed slide-out. It decides which of the two listener callbacks
     * the next slide-out triggers.
     */
    private boolean picked = false;

    public PickPassagerDragRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public PickPassagerDragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        headImage = (ImageView) getChildAt(0);
        statusText = (TextView) getChildAt(1);
    }

    public void setPickingListener(PickingListener pickingListener) {
        this.pickingListener = pickingListener;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because true is returned below, every event of the gesture keeps coming here.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // touchStartX is reset after every move, so dx is the step since the previous
                // event. For example, last raw X 100, now 130 and getX 40 give left 70.
                int dx = (int) event.getRawX() - touchStartX;
                float left = dx + getX();
                Log.e("TAG", "left:" + left + "");
                // Positions left of zero are refused, so the strip can only move to the right of
                // its start.
                if (left >= 0) {
                    this.setX(left);
                }
                touchStartX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // The release point decides the outcome: with a width of 600, X 250 snaps back and
                // X 320 slides out.
                if (getX() < getMeasuredWidth() / 2) {
                    slideBack();
                } else {
                    slideOut();
                }
                break;
        }
        invalidate();
        return true;
    }

    public void slideBack() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                getX(), 0);
        animator.setDuration(500);
        animator.start();
    }

    public void slideOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                getX(), getMeasuredWidth());
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Second slide-out: the trip is over and the whole parent is hidden.
                if (picked) {
                    pickingListener.onTripFinished();
                    ((RelativeLayout) getParent()).setVisibility(GONE);
                } else {
                    // 接乘客后
                    statusText.setTextColor(getContext().getResources().getColor(R.color.white));
                    statusText.setText("行程中");
                    picked = true;
                    // picked is set before the callback, so any later slide-out takes the
                    // trip-finished branch.
                    pickingListener.onPickupStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * Enters from one full width to the left over one second.
     */
    public void slideIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                -getMeasuredWidth(), 0);
        animator.setDuration(1000);
        animator.start();
    }

    public interface PickingListener {
        void onPickupStart();

        void onTripFinished();
    }
}
