/*
 * Keeps at most one non-cancelable progress dialog open for the whole app.
 */
package com.yf.module_basetool.http.progress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求时的加载框，全局只显示一个
 */
public class DialogLoading {

    public static final DialogLoading instance = new DialogLoading();

    public Dialog mDialog;

    public static DialogLoading getInstance(Context context) {
        return instance;
    }

    public void show(Context context, String msg) {
        // Closes any earlier dialog first, so repeated show calls replace it instead of stacking
        // dialogs.
        close();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
        mDialog = dialog;
    }

    public void dismiss(Context context) {
        close();
    }

    public void close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The reference is dropped even when the dialog was not showing, so a stale dialog is
        // never reused.
        mDialog = null;
    }
}
