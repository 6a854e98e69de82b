// Stand-in for RollingLayout's listener interfaces (com.jkb.rollinglayout, not served by any registry), named as the callers name them.
package com.jkb.rollinglayout;

import android.view.View;
import android.view.ViewGroup;

public interface RollingListeners {

    /** Told each time a new item rolls in; rootView is the item's view. */
    interface OnRollingChangedListener {
        void onRollingChanged(View rootView, int curPos, int rollOrientation);
    }

    /** Told when the item being shown is clicked. */
    interface OnRollingItemClickListener {
        void onItemClick(View rootView, ViewGroup container, int curPos);
    }
}
