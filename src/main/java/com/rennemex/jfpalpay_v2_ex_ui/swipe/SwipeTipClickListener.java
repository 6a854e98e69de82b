/*
 * Any click expands the status bar for the activity held by the owning SwipeProgressListener; the
 * clicked view is not used.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.view.View;

import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;

public class SwipeTipClickListener implements View.OnClickListener {
    public final SwipeProgressListener owner;

    public SwipeTipClickListener(SwipeProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AndroidUtils.expandStatusBar(owner.activity);
    }
}
