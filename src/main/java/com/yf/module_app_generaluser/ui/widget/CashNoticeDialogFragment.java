/*
 * Fixed-content notice dialog whose two buttons report to an optional CashNoticeListener.
 * newInstance takes no arguments because the layout holds all the text.
 */
package com.yf.module_app_generaluser.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yf.module_app_generaluser.R;

/**
 * 收银须知弹窗："关闭"与"去添加信用卡"交给监听者处理
 */
public class CashNoticeDialogFragment extends DialogFragment {

    /**
     * Button callbacks; the dialog does not dismiss itself.
     */
    public interface CashNoticeListener {
        void onClose();

        void onConfirm();
    }

    /**
     * As a plain field, it is null again after the system recreates the fragment, so it has to be
     * set anew.
     */
    public CashNoticeListener listener;

    public static CashNoticeDialogFragment newInstance() {
        return new CashNoticeDialogFragment();
    }

    public void setListener(CashNoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built. It applies the shared dialog style without
        // a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.yf.module_basetool.R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_cash_notice, container, false);
        // The listener is read at click time, so it may be set after the view exists. Without one,
        // the buttons do nothing.
        view.findViewById(R.id.tv_dialog_cash_notice_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        view.findViewById(R.id.tv_dialog_cash_notice_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return view;
    }
}
