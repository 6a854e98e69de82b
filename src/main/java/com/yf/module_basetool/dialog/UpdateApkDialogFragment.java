/*
 * Shows an update prompt with scrollable release notes and, on the OK button, either starts a
 * DownloadTask or opens the URL in the browser. A pending storage-permission request can also
 * start the task later from its callback. progressHandler takes the task's progress messages and
 * writes the percentage on the button; at 100 the button becomes an install button. The click
 * listener, the permission callback and the handler all share the mIsDownloading and
 * mIsDownloadFinish flags and mTask. Create it with newInstance, because onCreate reads its
 * settings from the arguments Bundle, and onCreateView uses the values read there.
 */
package com.yf.module_basetool.dialog;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.download.DownloadTask;
import com.yf.module_basetool.utils.download.DownloadUtil;

import io.reactivex.functions.Consumer;

/**
 * 应用更新下载对话框
 */
public class UpdateApkDialogFragment extends DialogFragment {

    /**
     * Defaults to true and is overwritten in onCreate. When true, the dialog cannot be cancelled,
     * the dismiss icon is hidden, and the OK button leaves the dialog open.
     */
    public boolean mIsForceUpdate = true;
    public String mContentStr;
    public Button mBtnDownloading;
    /**
     * mKeyCancel carries the force-update flag, so cancelability is its negation rather than the
     * stored value itself.
     */
    public static String mKeyCancel = "key_Cancelable";
    public static String mKeyContent = "key_content";
    public static String mKeyUrl = "key_url";

    public String mUrl = "";

    public boolean mIsDownloadFinish;
    public boolean mIsDownloading;

    public static final int FLAG_DOWNLOAD_FINISH = 100;

    /**
     * 通过自定义对话框接口的方式返回操作
     */
    public interface OnCancelClick {

        void DialogOKNext();

        void DialogCancel();
    }

    public OnCancelClick onCancelClick;

    public UpdateApkDialogFragment() {
    }

    /**
     * The arguments Bundle is kept when the system recreates the fragment. onCreate calls
     * getArguments() without a null check, so an instance built only with the empty constructor
     * would fail there.
     */
    public static UpdateApkDialogFragment newInstance(String content, String url, boolean forceUpdate) {
        UpdateApkDialogFragment fragment = new UpdateApkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mKeyContent, content);
        bundle.putBoolean(mKeyCancel, forceUpdate);
        bundle.putString(mKeyUrl, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // A missing key counts as a forced update. For example, forceUpdate=false gives
        // setCancelable(true) and a visible dismiss icon.
        mIsForceUpdate = getArguments().getBoolean(mKeyCancel, true);
        setCancelable(!mIsForceUpdate);
        mContentStr = getArguments().getString(mKeyContent);
        mUrl = getArguments().getString(mKeyUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_update_apk, container, false);
        ImageView imageView = view.findViewById(R.id.iv_common_dialog_update_dismiss);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable when the update is not forced, because the icon is hidden
                // otherwise. It dismisses the dialog, tells the listener, and destroys any task
                // that was created.
                getDialog().dismiss();

                if (onCancelClick != null) {
                    onCancelClick.DialogCancel();
                }

                if (mTask != null) {
                    mTask.destroyTask();
                }

            }
        });
        if (mIsForceUpdate) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        mBtnDownloading = view.findViewById(R.id.btn_common_dialog_update_ok);
        mBtnDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    // Runs on every click, including the one that installs the finished download.
                    onCancelClick.DialogOKNext();
                }
                // mIsDownloading guards against starting a second download on repeated clicks; it
                // is cleared when a download ends, is refused permission, or reports a null
                // progress. Once the download has finished the button installs it instead.
                if (mIsDownloadFinish) {
                    mTask.install();
                } else if (!mIsDownloading) {
                    mIsDownloading = true;
                    // createDownload returns null while a permission request is pending or after
                    // the browser fallback. In the permission case, the callback assigns and
                    // starts mTask itself.
                    mTask = createDownload();
                    if (mTask != null) {
                        mTask.start();
                    }
                }
                // A forced update keeps the dialog on screen so the button can show progress and
                // then the install action.
                if (!mIsForceUpdate) {
                    getDialog().dismiss();
                }
            }
        });
        TextView contentView = view.findViewById(R.id.tv_common_dialog_update_content);
        contentView.setText(mContentStr);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }

    public DownloadTask mTask;

    /**
     * Returns a ready task only when the download state allows it and storage write permission is
     * already held. Otherwise it returns null and either asks for permission or hands the URL to
     * the browser.
     */
    private DownloadTask createDownload() {
        if (DownloadUtil.canDownloadState(getActivity())) {

            RxPermissions permissionHelper = new RxPermissions(this);
            boolean hasPermission = permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPermission) {
                return new DownloadTask(mUrl, AppUtil.getAppName(AppUtil.getContext()), progressHandler, true);
            } else {
                // The request is asynchronous. When it is granted, the recursive call finds the
                // permission held, gets a task back, and starts it.
                permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mTask = createDownload();
                            if (mTask != null) {
                                mTask.start();
                            }
                        } else {
                            mIsDownloading = false;
                            ToastTool.showToastShort("需要开启SD卡权限");
                        }
                    }
                });
                return null;
            }


        } else {
            // When the download manager cannot be used, the URL goes to the browser and
            // mIsDownloading stays true, so later clicks start nothing.
            DownloadUtil.create(getContext()).downloadByWeb(mUrl);
            return null;
        }

    }

    /**
     * 下载进度监听
     */
    public Handler progressHandler = new Handler(new Handler.Callback() {
        // msg.obj is read as a percentage Number; a null obj clears mIsDownloading and leaves the
        // button unchanged. For example, 42 shows "42%". 100 briefly shows "100%", then the finish
        // flag is set and the install text replaces it. Later messages are ignored.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DownloadTask.WHAT_PROGRESS:
                    long progress;
                    if (msg.obj == null) {
                        mIsDownloading = false;
                        progress = 0;
                    } else {
                        progress = ((Number) msg.obj).longValue();
                    }

                    if (!mIsDownloadFinish && progress > 0) {
                        mBtnDownloading.setText(progress + "%");
                        if (progress >= 100) {
                            mIsDownloadFinish = true;
                            mIsDownloading = false;
                            mBtnDownloading.setText("立即安装");
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning true marks every message as handled, including unknown what values.
            return true;
        }
    });

    /**
     * Set this before the user clicks; a null listener simply skips the callbacks.
     */
    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
