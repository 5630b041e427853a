/*
 * Draws a fixed ring with a dot that moves one degree per second, and reports each second to a
 * TimerListener. start launches a java.util.Timer whose task, on its own thread, increments
 * seconds and posts the value through tickHandler. The handler runs on the thread that built the
 * view. It moves the dot and calls onTick, and at count 510 it cancels the timer and calls
 * onTimerFinished instead. Counting starts at -90, so the dot begins at the top of the ring and a
 * run lasts 600 ticks. The size comes from the screen, not the parent, and the ring geometry is
 * worked out once, on the first measure.
 */
package com.galmera.modicustomer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.galmera.common.util.DensityUtil;
import com.galmera.modicustomer.R;

import java.util.Timer;
import java.util.TimerTask;

public class ViewTimer extends View {
    private int viewHeight;
    private int viewWidth;
    private int progress;
    private int progressPercent;
    /**
     * Ring radius in pixels, set on the first measure to half the view height less 28.
     */
    private float radius;
    private float adjustmentFactor;
    private float centerX;
    private float centerY;
    private float spareX;
    private float spareY;
    private float startX;
    private float startY;
    private float dotX;
    private float dotY;
    private int startAngle;
    private int angle;
    private int barWidth;
    private int maxProgress;
    private int[] angleTable;
    /**
     * The square that bounds the ring. It is null until the first onMeasure, so onDraw relies on
     * measuring having happened.
     */
    private RectF arcBounds;
    private float angleStep;
    private Paint dotPaint;
    private Paint arcPaint;
    private Timer timer;
    private TimerListener timerListener;
    /**
     * True until the first onMeasure computes the centre, radius and bounds; later passes keep
     * those values.
     */
    boolean needsInit;
    /**
     * Shared by the timer thread, which increments it, and start, which resets it to -90.
     */
    private int seconds;
    /**
     * Carries each tick from the timer thread to the view's thread. Tick messages use what 1, so
     * start and stop can drop any still queued.
     */
    private Handler tickHandler;
    private boolean paused;
    boolean hidden;
    private float boundLeft;
    private float boundRight;
    private float boundTop;
    private float boundBottom;
    private Context context;

    public ViewTimer(Context context) {
        super(context);
        angle = 0;
        startAngle = 270;
        barWidth = 5;
        maxProgress = 100;
        adjustmentFactor = 100.0F;
        angleTable = new int[360];
        arcBounds = null;
        arcPaint = new Paint();
        timerListener = new TimerListener() {
            @Override
            public void onTick(int seconds) {
            }

            @Override
            public void onTimerFinished() {
            }
        };
        needsInit = true;
        // Starting value; the first tick sends -89.
        seconds = -90;
        // Created without a Looper argument, so it runs on the looper of the thread calling the
        // constructor, normally the UI thread.
        tickHandler = new Handler() {
            public void handleMessage(Message message) {
                // Count 510 is the last message and gets no onTick, so listeners see -89 through
                // 509.
                if (message.arg1 != 510) {
                    // Java's % keeps the sign, so -89 stays -89, which setAngle turns into 271.
                    ViewTimer.this.setAngle(message.arg1 % 360);
                    ViewTimer.this.timerListener.onTick(message.arg1);
                } else {
                    timer.cancel();
                    ViewTimer.this.timerListener.onTimerFinished();
                }
            }
        };
        paused = false;
        hidden = false;
        this.context = context;
        initPaints();
    }

    public ViewTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        angle = 0;
        startAngle = 270;
        barWidth = 5;
        maxProgress = 100;
        adjustmentFactor = 100.0F;
        angleTable = new int[360];
        arcBounds = null;
        arcPaint = new Paint();
        timerListener = new TimerListener() {
            @Override
            public void onTick(int seconds) {
            }

            @Override
            public void onTimerFinished() {
            }
        };
        needsInit = true;
        // Same starting value and tick handling as in the first constructor.
        seconds = -90;
        tickHandler = new Handler() {
            public void handleMessage(Message message) {
                if (message.arg1 != 510) {
                    ViewTimer.this.setAngle(message.arg1 % 360);
                    ViewTimer.this.timerListener.onTick(message.arg1);
                } else {
                    timer.cancel();
                    ViewTimer.this.timerListener.onTimerFinished();
                }
            }
        };
        paused = false;
        hidden = false;
        this.context = context;
        initPaints();
    }

    public ViewTimer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        angle = 0;
        startAngle = 270;
        barWidth = 5;
        maxProgress = 100;
        adjustmentFactor = 100.0F;
        angleTable = new int[360];
        arcBounds = null;
        arcPaint = new Paint();
        timerListener = new TimerListener() {
            @Override
            public void onTick(int seconds) {
            }

            @Override
            public void onTimerFinished() {
            }
        };
        needsInit = true;
        // Same starting value and tick handling as in the first constructor.
        seconds = -90;
        tickHandler = new Handler() {
            public void handleMessage(Message message) {
                if (message.arg1 != 510) {
                    ViewTimer.this.setAngle(message.arg1 % 360);
                    ViewTimer.this.timerListener.onTick(message.arg1);
                } else {
                    timer.cancel();
                    ViewTimer.this.timerListener.onTimerFinished();
                }
            }
        };
        paused = false;
        hidden = false;
        this.context = context;
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: width is the screen width less 24 dp, height is 100 dp,
        // and both are re-read on every pass.
        viewWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24.0F);
        viewHeight = DensityUtil.dip2px(context, 100.0F);

        if (needsInit) {
            needsInit = false;
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
            // For example, a 300 px height gives centre Y 150 and radius 122.
            radius = viewHeight / 2 - 28;
            boundLeft = centerX - radius;
            boundRight = centerX + radius;
            boundTop = centerY - radius;
            boundBottom = centerY + radius;

            angleStep = 6;
            // The dot starts at the top of the ring, which matches angle 270, the position for
            // count -90.
            startX = centerX;
            startY = centerY - radius;
            dotX = startX;
            dotY = startY;

            arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Sets the size fields directly. onMeasure overwrites width and height on every pass, and it
     * also replaces radius on its first pass if that has not run yet.
     */
    public void configure(int width, int height, int radius) {
        viewWidth = width;
        viewHeight = height;
        this.radius = radius;
    }

    private void initPaints() {
        dotPaint = new Paint();
        // The dot and the ring share the yellow_timer colour; the ring is drawn as a 5 px
        // anti-aliased stroke.
        dotPaint.setColor(context.getResources().getColor(R.color.yellow_timer));

        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(5);
        arcPaint.setColor(context.getResources().getColor(R.color.yellow_timer));

        for (int i = 0; i < 360; i++) {
            angleTable[i] = i + 1;
        }
    }

    protected void onDraw(Canvas canvas) {
        // A full 360-degree sweep, so the ring itself never changes and only the dot shows
        // progress.
        canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
        drawDot(canvas);
    }

    public void drawDot(Canvas canvas) {
        // The dot radius is fixed at 12 px.
        canvas.drawCircle(dotX, dotY, 12, dotPaint);
    }

    public int getAngle() {
        return angle;
    }

    /**
     * Negative angles are wrapped by adding 360. The dot is then placed with xOnCircle and
     * yOnCircle and the view is redrawn, so this must run on the view's thread, as the tick
     * handler does.
     */
    public void setAngle(int angle) {
        this.angle = angle;
        int usedAngle = angle;
        if (usedAngle < 0)
            usedAngle = 360 + usedAngle;
        dotX = xOnCircle(usedAngle, (int) centerX);
        dotY = yOnCircle(usedAngle, (int) centerY);

        invalidate();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            tickHandler.removeMessages(1);  // a tick still queued would find no timer
        }
    }

    public void start() {
        // Cancels a running timer and drops its queued ticks. Calling start again therefore
        // restarts from the beginning instead of running two counts.
        if (timer != null) {
            timer.cancel();
            timer = null;
            tickHandler.removeMessages(1);
        }
        seconds = -90;
        timer = new Timer();
        // The first tick comes after 1 ms, then one per second at a fixed rate, so runs that start
        // late are caught up in quick succession.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. Only the handler, created on the constructing
                // thread, touches the view; each tick carries its own count, so none is skipped.
                seconds++;
                tickHandler.sendMessage(tickHandler.obtainMessage(1, seconds, 0));
            }
        }, 1, 1000);
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    public TimerListener getTimerListener() {
        return timerListener;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    /**
     * Changes the dot's colour only; the ring keeps arcPaint's colour.
     */
    public void setRingBackgroundColor(int color) {
        dotPaint.setColor(color);
    }

    public float getAdjustmentFactor() {
        return adjustmentFactor;
    }

    public void setAdjustmentFactor(float adjustmentFactor) {
        this.adjustmentFactor = adjustmentFactor;
    }

    /**
     * Converts degrees to radians and scales the result by the ring radius.
     */
    private double radiusSin(float angle) {
        return radius * Math.sin(Math.PI / 180 * angle);
    }

    private double radiusCos(float angle) {
        return radius * Math.cos(Math.PI / 180 * angle);
    }

    /**
     * The four branches fold each quadrant onto 0 to 90 degrees, which gives centreX plus radius
     * times cos(angle), with each offset truncated toward zero. Angle 0 lies right of the centre
     * and 180 lies left of it.
     */
    private int xOnCircle(int aCurrentUsedAngle, int aCentreOfCircleX) {
        if (aCurrentUsedAngle <= 90) {
            return aCentreOfCircleX + (int) radiusCos(aCurrentUsedAngle);
        } else if (aCurrentUsedAngle <= 180) {
            return aCentreOfCircleX - (int) radiusCos(180 - aCurrentUsedAngle);
        } else if (aCurrentUsedAngle <= 270) {
            return aCentreOfCircleX - (int) radiusCos(aCurrentUsedAngle - 180);
        } else {
            return aCentreOfCircleX + (int) radiusCos(360 - aCurrentUsedAngle);
        }

    }

    /**
     * Same quadrant folding, for centreY plus radius times sin(angle). Screen Y grows downward, so
     * 90 is the bottom and 270 the top, and rising angles move the dot clockwise. For example, 271
     * lands just right of the top.
     */
    private int yOnCircle(int aCurrentUsedAngle, int aCentreOfCircleY) {
        if (aCurrentUsedAngle <= 90) {
            return aCentreOfCircleY + (int) radiusSin(aCurrentUsedAngle);
        } else if (aCurrentUsedAngle <= 180) {
            int angle = 180 - aCurrentUsedAngle;
            return aCentreOfCircleY + (int) radiusSin(angle);
        } else if (aCurrentUsedAngle <= 270) {
            int angle = aCurrentUsedAngle - 180;
            return aCentreOfCircleY - (int) radiusSin(angle);
        } else {
            int angle = 360 - aCurrentUsedAngle;
            return aCentreOfCircleY - (int) radiusSin(angle);
        }
    }

    /**
     * Callbacks run on the handler's thread. onTick gets the raw count, not the time left.
     */
    public interface TimerListener {
        void onTick(int seconds);

        void onTimerFinished();
    }
}
