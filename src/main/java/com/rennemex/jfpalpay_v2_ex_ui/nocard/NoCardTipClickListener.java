/*
 * Any click expands the status bar, using the activity held by the owning NoCardAnimationListener;
 * the clicked view is ignored.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.view.View;

import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;

public class NoCardTipClickListener implements View.OnClickListener {
    public final NoCardAnimationListener owner;

    public NoCardTipClickListener(NoCardAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AndroidUtils.expandStatusBar(owner.activity);
    }
}
