/*
 * Shows a confirm-style dialog with up to two lines of text and up to two buttons, all built from
 * strings given to newInstance. newInstance packs the strings, and optionally a cancelable flag,
 * into the fragment arguments. onCreate copies them into static fields, and onCreateView reads
 * those fields to fill or hide each view. Button taps go to an OnCancelClick listener that the
 * caller sets. setDialogType must be called before the view is built for its styling to apply.
 */
package com.yf.module_basetool.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.common.util.display.DensityUtil;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.DataTool;

/**
 * ================================================
 * 公用dialog
 * <p>
 * ================================================
 */

public class CommonSystemDialogFragment extends DialogFragment {
    /**
     * Bundle keys for the arguments; onCreate reads each value back under the same key.
     */
    public static String mFirstTitle = "firstTitle";
    public static String mSecondTitle = "secondTitle";
    public static String mBtnLeft = "mBtnLeftStr";
    public static String mBtnRight = "mBtnRightStr";
    public static String mIsCancel = "mIsCancelableStr";


    /**
     * These are static, so every instance shares them: each onCreate overwrites them with its own
     * arguments, and onCreateView shows whatever was written last.
     */
    public static String mFirstTitleStr;
    public static String mSecondTitleStr;
    public static String mBtnLeftStr;
    public static String mBtnRightStr;

    /**
     * Starts as true and is reset by every onCreate; the first newInstance stores no flag, so
     * getBoolean falls back to true for dialogs made through it.
     */
    public static boolean mIsCancelable = true;

    /**
     * No cancelable flag goes into the bundle, so onCreate reads the default true and calls
     * setCancelable(true) again; the call below only covers the time before onCreate.
     */
    public static CommonSystemDialogFragment newInstance(String first_title, String Second_title, String btn_left, String btn_right) {
        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mFirstTitle, first_title);
        bundle.putString(mSecondTitle, Second_title);
        bundle.putString(mBtnLeft, btn_left);
        bundle.putString(mBtnRight, btn_right);
        fragment.setArguments(bundle);
        fragment.setCancelable(true);//点击空白处可关闭dialog
        return fragment;
    }

    /**
     * Stores isCancelable in the arguments for onCreate to apply; with false, neither a tap
     * outside nor the back key closes the dialog.
     */
    public static CommonSystemDialogFragment newInstance(String first_title, String second_title, String btn_left, String btn_right, boolean isCancelable) {
        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mFirstTitle, first_title);
        bundle.putString(mSecondTitle, second_title);
        bundle.putString(mBtnLeft, btn_left);
        bundle.putString(mBtnRight, btn_right);
        bundle.putBoolean(mIsCancel, isCancelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // Arguments are restored when the fragment is recreated, so every value is read from them
        // here rather than kept only in the static fields.
        mIsCancelable = getArguments().getBoolean(mIsCancel, true);
        setCancelable(mIsCancelable);
        mFirstTitleStr = getArguments().getString(mFirstTitle);
        mSecondTitleStr = getArguments().getString(mSecondTitle);
        mBtnLeftStr = getArguments().getString(mBtnLeft);
        mBtnRightStr = getArguments().getString(mBtnRight);
    }

    /**
     * A plain field rather than an argument, so it is not kept when the fragment is recreated;
     * only the value "hexiao" changes the look.
     */
    public String type;

    public void setDialogType(String type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_common_system, container, false);

        TextView mTvFirstTitle = view.findViewById(R.id.tv_dialog_sing_out_first_title);
        TextView mTvSecondTitle = view.findViewById(R.id.tv_dialog_sing_out_second_title);
        // Lets the second line scroll when its text is longer than the view can show.
        mTvSecondTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView mTvLeftBtn = view.findViewById(R.id.dia_sign_out_no);
        TextView mTvRightBtn = view.findViewById(R.id.dia_sign_out_ok);
        View mTvBtnDivider = view.findViewById(R.id.dia_sign_out_divider);

        // Each text line is set to GONE, taking no space, when DataTool.isEmpty reports its string
        // empty; otherwise it is shown with that string.
        if (DataTool.isEmpty(mFirstTitleStr)) {
            mTvFirstTitle.setVisibility(View.GONE);
        } else {
            mTvFirstTitle.setVisibility(View.VISIBLE);
            mTvFirstTitle.setText(mFirstTitleStr);
        }
        if (DataTool.isEmpty(mSecondTitleStr)) {
            mTvSecondTitle.setVisibility(View.GONE);
        } else {
            mTvSecondTitle.setVisibility(View.VISIBLE);
            mTvSecondTitle.setText(mSecondTitleStr);
        }

        // Applies only if setDialogType("hexiao") ran before this point: the second line gets
        // padding of 25, 21, 25 and 17 (left, top, right, bottom) through DensityUtil.dp2px and
        // bold 16sp text, and both buttons get 17sp text, each in its own color.
        if ("hexiao".equals(type)) {
            mTvSecondTitle.setPadding(
                    DensityUtil.dp2px(this.getActivity(), 25.0F)
                    , DensityUtil.dp2px(this.getActivity(), 21.0F)
                    , DensityUtil.dp2px(this.getActivity(), 25.0F)
                    , DensityUtil.dp2px(this.getActivity(), 17.0F));
            mTvSecondTitle.setTextColor(getResources().getColor(R.color.text_menu_gray));
            mTvSecondTitle.setTextSize(16);
            mTvSecondTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvRightBtn.setTextColor(getResources().getColor(R.color.public_color_black3));
            mTvRightBtn.setTextSize(17);
            mTvLeftBtn.setTextColor(getResources().getColor(R.color.color_2291f2));
            mTvLeftBtn.setTextSize(17);
        }
        // The divider hides when either button string is empty, so a lone remaining button has no
        // divider; with both strings empty, both buttons and the divider are gone.
        if (DataTool.isEmpty(mBtnLeftStr)) {
            mTvLeftBtn.setVisibility(View.GONE);
            mTvBtnDivider.setVisibility(View.GONE);
        } else {
            mTvLeftBtn.setVisibility(View.VISIBLE);
            mTvLeftBtn.setText(mBtnLeftStr);
        }
        if (DataTool.isEmpty(mBtnRightStr)) {
            mTvRightBtn.setVisibility(View.GONE);
            mTvBtnDivider.setVisibility(View.GONE);
        } else {
            mTvRightBtn.setVisibility(View.VISIBLE);
            mTvRightBtn.setText(mBtnRightStr);
        }


        // Taps only notify the listener and do not dismiss the dialog, so the caller must close it
        // from cancelNo or cancelOk if needed; with no listener set, a tap does nothing.
        mTvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onCancelClick != null) {
                    onCancelClick.cancelNo();
                }

            }
        });

        mTvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClick != null) {
                    onCancelClick.cancelOk();
                }
            }
        });
        return view;
    }


    /**
     * Callbacks for the left button (cancelNo) and the right button (cancelOk).
     */
    public interface OnCancelClick {
        void cancelNo();

        void cancelOk();
    }

    public OnCancelClick onCancelClick;

    /**
     * Set this before the dialog shows; the listener is a plain field, so it is not restored after
     * recreation.
     */
    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
