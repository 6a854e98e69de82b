/*
 * Announcement dialog. newInstance stores the title, content and creation time in the fragment's
 * arguments, and onCreateView reads them back into three text views, passing the time through
 * DataTool.getTimeDataValue first. The cancel and OK buttons call the matching method of an
 * optional listener. Any closing of the dialog happens in that listener.
 */
package com.yf.module_app_generaluser.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

/**
 * 首页公告弹窗：标题、时间、内容，"关闭"与"查看详情"两个按钮交给监听者处理
 */
public class PostDialogFragment extends DialogFragment {

    /**
     * Button callbacks; the dialog does not dismiss itself.
     */
    public interface OnDialogClickListener {
        void DialogCancel();

        void DialogOKNext();
    }

    /**
     * This is a plain field rather than an argument, so a fragment the system recreates starts
     * with it null until it is set again.
     */
    public OnDialogClickListener listener;

    /**
     * The values go into the arguments Bundle so they survive the FragmentManager recreating the
     * fragment, which fields would not.
     */
    public static PostDialogFragment newInstance(String title, String content, String createTime) {
        PostDialogFragment fragment = new PostDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("createTime", createTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, to take effect. It applies the
        // shared module_basetool dialog style with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.yf.module_basetool.R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_user_post, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_post_title)).setText(StringUtils.nullStrToEmpty(getArguments().getString("title")));
        ((TextView) view.findViewById(R.id.tv_dialog_post_time)).setText(StringUtils.nullStrToEmpty(DataTool.getTimeDataValue(getArguments().getString("createTime"))));
        ((TextView) view.findViewById(R.id.tv_dialog_post_content)).setText(StringUtils.nullStrToEmpty(getArguments().getString("content")));
        // The listener is read when the click happens, so one set after the view was created still
        // gets the callback. Without a listener the button does nothing.
        view.findViewById(R.id.tv_dialog_post_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.DialogCancel();
            }
        });
        view.findViewById(R.id.tv_dialog_post_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.DialogOKNext();
            }
        });
        return view;
    }
}
