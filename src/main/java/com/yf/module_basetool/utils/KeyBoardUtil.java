/*
 * Binds a custom number KeyboardView to one EditText: the constructor loads the key layout and
 * installs a listener that edits the field's text at the cursor. showKeyboard suppresses the
 * system input method before making the view visible, and hideKeyboard, also reached through the
 * done key, hides it. Both report the new state to the optional visibility listener. Of the
 * keyboard callbacks only onKey does anything.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yf.module_basetool.R;

/**
 * 金额输入用的数字键盘（R.xml.keyboard_number）：数字、小数点、删除、完成
 */
public class KeyBoardUtil {

    /**
     * 键盘显示/隐藏回调
     */
    public interface KeyBoardVisibilityListener {
        void OnKeyBoardVisibility(boolean visibility);
    }

    public KeyboardView keyboardView;
    public EditText editText;
    public Activity activity;
    public KeyBoardVisibilityListener visibilityListener;

    public KeyBoardUtil(KeyboardView keyboardView, EditText editText, Activity activity) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        this.activity = activity;
        // Key codes come from the XML layout; any code other than delete or done is inserted as a
        // char, so each digit or point key must use its character code.
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        keyboardView.setEnabled(true);
        // Previews are off so key presses show no popup.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = KeyBoardUtil.this.editText.getText();
                // getSelectionStart is -1 when the field has no cursor; delete then does nothing
                // and insert falls back to position 0.
                int start = KeyBoardUtil.this.editText.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (editable.length() > 0 && start > 0) {
                        // Removes one character before the cursor; a selected range is not removed
                        // as a whole, and a cursor at 0 deletes nothing.
                        editable.delete(start - 1, start);
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    hideKeyboard();
                } else {
                    // Goes through the EditText's input filters, which may reject the key.
                    editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    /**
     * Must be set before showKeyboard or hideKeyboard to get their changes; a later call replaces
     * the earlier listener.
     */
    public void setKeyBoardVisibilityListener(KeyBoardVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void showKeyboard() {
        // Runs first so the system keyboard does not cover or compete with this one.
        hideSystemKeyBoard();
        keyboardView.setVisibility(View.VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.OnKeyBoardVisibility(true);
        }
    }

    public void hideKeyboard() {
        // GONE rather than INVISIBLE, so the view gives up its layout space.
        keyboardView.setVisibility(View.GONE);
        if (visibilityListener != null) {
            visibilityListener.OnKeyBoardVisibility(false);
        }
    }

    /**
     * 隐藏系统输入法，只用本键盘输入
     */
    public void hideSystemKeyBoard() {
        // Stops focus from raising the system keyboard again; it stays off for this field after
        // the first showKeyboard.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides any soft keyboard already open for the field's window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
