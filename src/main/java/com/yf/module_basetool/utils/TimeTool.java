/*
 * Drives button countdowns on TextViews through Android CountDownTimer, and runs a listener after
 * a delay on a background thread or Timer. Each countdown disables its view until onFinish
 * re-enables it and restores the hint text. Only the protocol countdown is kept in the shared
 * static field, so closeCountDown can cancel that one and no other.
 */
package com.yf.module_basetool.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.yf.module_basetool.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc:倒计时的工具类
 */
public class TimeTool {
    /**
     * Assigned only by countDownProtocolView; countDownShowView keeps its own local timer, which
     * this field never references.
     */
    public static CountDownTimer timer;

    public static void closeCountDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public static void countDownProtocolView(final TextView textView, long countDownTime, long tickTime,
                                             final String hint, final String contentStr) {
        // Disabling first keeps the view from being pressed again while the countdown runs;
        // onFinish is the only place it is re-enabled.
        textView.setEnabled(false);
        timer = new CountDownTimer(countDownTime, tickTime) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds come from integer division, so 59,999 ms left shows 59. Without a %d in
                // contentStr the text is left unchanged and only the colour turns gray.
                if (!contentStr.isEmpty() && contentStr.contains("%d")) {
                    textView.setText(String.format(contentStr, millisUntilFinished / 1000));
                }
                textView.setTextColor(ContextCompat.getColor(AppUtil.getContext(), R.color.gray_cc));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(hint);
                textView.setTextColor(ContextCompat.getColor(AppUtil.getContext(), R.color.text_menu_red));
            }
        };
        // The shared field now points at this newest timer, so a later closeCountDown cancels this
        // one.
        timer.start();
    }
    /**
     * Uses the gray verification-code background while ticking and the blue one once finished.
     */
    public static void countDownShowView(TextView textView, long countDownTime, long tickTime, String hint, String contentStr) {
        countDownShowView(textView, countDownTime, tickTime, hint, contentStr, R.drawable.shape_btn_radius_verification_code_gray_bg, R.drawable.shape_btn_radius_verification_code_blue_bg);
    }

    public static void countDownShowView(final TextView textView, long countDownTime, long tickTime,
                                         final String hint, final String contentStr, @DrawableRes final int onTick, @DrawableRes final int onFinish) {
        textView.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(countDownTime, tickTime) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                if (!contentStr.isEmpty() && contentStr.contains("%d")) {
                    textView.setText(String.format(contentStr, millisUntilFinished / 1000));
                } else {
                    // Fallback text when contentStr has no %d, for example "剩下 30 S" with 30,000
                    // ms left.
                    textView.setText(String.format("剩下 %d S", millisUntilFinished / 1000));
                }
                textView.setTextColor(ContextCompat.getColor(AppUtil.getContext(), R.color.white));
                // The background is reset on every tick, which keeps the onTick drawable shown
                // until onFinish swaps it.
                textView.setBackground(ContextCompat.getDrawable(AppUtil.getContext(), onTick));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(hint);
                textView.setTextColor(ContextCompat.getColor(AppUtil.getContext(), R.color.white));
                textView.setBackground(ContextCompat.getDrawable(AppUtil.getContext(), onFinish));
            }
        };
        timer.start();
    }

    public interface doNextListener {
        void doNextStart();
    }

    /**
     * The listener runs on the new thread rather than the UI thread, and is still called if the
     * sleep is interrupted.
     */
    public static void sleepByThread(final long time, final doNextListener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                listener.doNextStart();
            }
        }.start();
    }

    /**
     * A new Timer runs the listener once, on the Timer's own thread, after the given delay in
     * milliseconds.
     */
    public static void sleepByTimerTask(final long time, final doNextListener listener) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                listener.doNextStart();
            }
        };
        new Timer().schedule(timerTask, time);
    }

    public void sleepByHandler(final long time, final doNextListener listener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, time);
    }
}
