/*
 * Sends clicks on keyboard cells to the keyListener held by the KeyboardGridView.
 */
package com.rennemex.jfpalpay_v2_ui.wid;

import android.view.View;

/**
 * 键盘格子的点击：有值（tag）的是数字键，id 11 是删除，空格子（id -1）不响应
 */
public class KeyClickListener implements View.OnClickListener {
    public final KeyboardGridView keyboard;

    public KeyClickListener(KeyboardGridView keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        if (keyboard.keyListener == null || v.getId() == -1) {
            return;
        }
        // The tag is checked before id 11, so a tagged cell with id 11 counts as a key press, not
        // a delete. The tag must be a String for this cast.
        if (v.getTag() != null) {
            keyboard.keyListener.onKeyPressed(v, (String) v.getTag(), v.getId());
        } else if (v.getId() == 11) {
            keyboard.keyListener.onDelete();
        }
    }
}
