/*
 * Shows a countdown screen in two caller-owned containers: a ring timer with a time-left label on
 * top and a cancel button below. The constructor builds everything and starts the timer at once.
 * show re-attaches the same views and restarts the count from the beginning. Each ViewTimer tick
 * becomes a number of seconds left, shown as mm:ss. Timer completion and the cancel tap go to the
 * CountDownListener, which should be set before either can fire.
 */
package com.galmera.modicustomer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.modicustomer.R;

public class CountDownView {
    private View countDownView;
    private View cancelView;
    private Context context;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private CountDownListener listener;
    /**
     * The ring timer inside countDownView, kept so that show and cancelTimer can restart or stop
     * it.
     */
    private ViewTimer timerView;

    public CountDownView(Context context, LinearLayout topContainer, LinearLayout bottomContainer) {
        this.context = context;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        initViews();
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        // Clears whatever the containers held before, so only this screen's views show.
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();

        countDownView = LayoutInflater.from(context).inflate(R.layout.view_count_down, null);
        final TextView timeText = (TextView) countDownView.findViewById(R.id.t_time);
        timerView = (ViewTimer) countDownView.findViewById(R.id.v_timer);
        timerView.setTimerListener(new ViewTimer.TimerListener() {
            @Override
            public void onTick(int seconds) {
                // ViewTimer ticks run from -89 up to 509, so left goes from 599 down to 1. For
                // example, tick 0 gives 510 seconds, shown as 08:30.
                int left = 510 - seconds;
                timeText.setText(formatTime(left));
            }

            @Override
            public void onTimerFinished() {
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        });
        topContainer.addView(countDownView);
        // Counting starts right away on construction, even before show is called.
        timerView.start();

        cancelView = LayoutInflater.from(context)
                .inflate(R.layout.view_cancle_timer, null);
        // The tap goes straight to listener, so setListener must be called before the user can
        // press cancel.
        cancelView.findViewById(R.id.t_cancle_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消订车
                listener.onCancelRequested();
            }
        });
        bottomContainer.addView(cancelView);
    }

    /**
     * Splits the seconds into zero-padded minutes and seconds. For 599, minute 9 and second 59
     * give "09:59", and 60 gives "01:00". A value of 100 minutes or more prints all its digits.
     */
    private String formatTime(int totalSeconds) {

        int minute = totalSeconds / 60;
        int second = totalSeconds % 60;
        String time = "";
        time = minute == 0 ? "00" : minute < 10 ? "0" + minute : "" + minute;
        time += ":";
        time += second == 0 ? "00" : second < 10 ? "0" + second : "" + second;
        return time;
    }

    public void show() {
        // Removing first detaches the views inflated in initViews from these containers, because a
        // view that still has a parent cannot be added again.
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        topContainer.addView(countDownView);
        bottomContainer.addView(cancelView);
        // start resets the count, so each show begins a fresh full countdown instead of resuming.
        timerView.start();
    }

    public void cancelTimer() {
        if (timerView != null) {
            timerView.stop();
        }
    }

    public interface CountDownListener {
        void onTimeout();

        void onCancelRequested();
    }
}
