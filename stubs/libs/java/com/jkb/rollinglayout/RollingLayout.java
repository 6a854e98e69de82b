// Stand-in for RollingLayout (com.jkb.rollinglayout, not served by any registry): shows an adapter's items one at a time, rolling up to the next every few seconds.
package com.jkb.rollinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The item views come from the adapter's getView. startRolling rolls on every 3 seconds while
 * there is more than one item; stopRolling holds the current item.
 */
public class RollingLayout extends FrameLayout {

    /** The only direction this stand-in rolls in: the next item comes up from below. */
    private static final int ROLL_UP = 0;
    private static final long INTERVAL_MS = 3000;

    private final List<RollingListeners.OnRollingChangedListener> changedListeners = new ArrayList<>();
    private RollingListeners.OnRollingItemClickListener itemClickListener;
    private Adapter adapter;
    private int curPos;
    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 1) {
                show((curPos + 1) % adapter.getCount(), true);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public RollingLayout(Context context) {
        this(context, null);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter.getCount() > 0) {
            show(0, false);
        }
    }

    public void addOnRollingChangedListener(RollingListeners.OnRollingChangedListener listener) {
        changedListeners.add(listener);
    }

    public void setOnRollingItemClickListener(RollingListeners.OnRollingItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startRolling() {
        removeCallbacks(rollNext);
        if (adapter != null && adapter.getCount() > 1) {
            postDelayed(rollNext, INTERVAL_MS);
        }
    }

    public void stopRolling() {
        removeCallbacks(rollNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRolling();
        super.onDetachedFromWindow();
    }

    private void show(int position, boolean animate) {
        curPos = position;
        View view = adapter.getView(position, null, this);
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this, position);
            }
        });
        removeAllViews();
        addView(view);
        if (animate) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(500);
            view.startAnimation(in);
        }
        for (RollingListeners.OnRollingChangedListener listener : changedListeners) {
            listener.onRollingChanged(view, position, ROLL_UP);
        }
    }
}
