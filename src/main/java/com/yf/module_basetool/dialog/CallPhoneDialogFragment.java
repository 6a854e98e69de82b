/*
 * Shows a phone number in a titleless dialog and forwards the two button taps to an OnCancelClick
 * listener. The number travels through fragment arguments, while the listener is a plain field set
 * by the host. The dialog never dismisses itself, so the listener decides whether to close it and
 * whether to dial.
 */
package com.yf.module_basetool.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_basetool.R;

/**
 * 拨打客服电话dialog：显示号码，取消或拨打交给 OnCancelClick
 */
public class CallPhoneDialogFragment extends DialogFragment {

    public static final String PHONE = "phone";

    /**
     * Storing the number in the arguments Bundle lets it survive fragment recreation, so always
     * create the dialog through this method.
     */
    public static CallPhoneDialogFragment newInstance(String phone) {
        CallPhoneDialogFragment fragment = new CallPhoneDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call_phone, container, false);
        // getArguments() is non-null only when the fragment was created through newInstance.
        final String phone = getArguments().getString(PHONE);
        ((TextView) view.findViewById(R.id.tv_dialog_call_phone)).setText(phone);
        view.findViewById(R.id.tv_dialog_call_phone_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing and the dialog stays open.
                if (onCancelClick != null) {
                    onCancelClick.cancelPhone();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_call_phone_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    // Passes on the number exactly as it was given to newInstance.
                    onCancelClick.dialogPhone(phone);
                }
            }
        });
        return view;
    }

    public interface OnCancelClick {
        void cancelPhone();

        void dialogPhone(String phoneNum);
    }

    /**
     * The listener is not kept in the arguments, so after recreation it stays null until
     * setOnCancelClick is called again.
     */
    public OnCancelClick onCancelClick;

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
