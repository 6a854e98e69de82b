/*
 * Shows a dialog that offers an app update, then downloads and installs it. newInstance packs the
 * message, the download URL and the force flag into arguments, and onCreate reads them back,
 * making the dialog non-cancelable when the update is forced. The confirm button either installs a
 * finished download or starts one through createDownload. That method may ask for storage
 * permission asynchronously or fall back to a browser download. progressHandler reports progress
 * on the button, and the downloading and downloadFinished flags are shared by the click handler,
 * the permission callback and the handler.
 */
package com.yf.user_app_common.ui.fragment;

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

import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.download.DownloadTask;
import com.yf.module_basetool.utils.download.DownloadUtil;
import com.yf.user_app_common.R;

import io.reactivex.functions.Consumer;

public class UserUpdateApkDialogFragment extends DialogFragment {

    public static String KEY_CONTENT = "key_content";
    public static String KEY_FORCE_UPDATE = "key_Cancelable";
    public static String KEY_URL = "key_url";

    /**
     * Defaults to forced; onCreate also falls back to true when the argument is absent.
     */
    public boolean forceUpdate = true;
    public String url = "";
    public String content;
    public UpdateDialogListener listener;
    public boolean downloading;
    public boolean downloadFinished;

    public Button confirmButton;


    /**
     * Stays null until a download starts in the app; when the dismiss icon is pressed, any running
     * task is destroyed.
     */
    public DownloadTask downloadTask;

    public static UserUpdateApkDialogFragment newInstance(String msgContent, String downloadUrl, boolean isForceUpdate) {
        UserUpdateApkDialogFragment dialogFragment = new UserUpdateApkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, msgContent);
        // The force-update flag: true makes the dialog non-cancelable and hides the close icon.
        bundle.putBoolean(KEY_FORCE_UPDATE, isForceUpdate);
        bundle.putString(KEY_URL, downloadUrl);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance.
        forceUpdate = getArguments().getBoolean(KEY_FORCE_UPDATE, true);
        setCancelable(!forceUpdate);
        content = getArguments().getString(KEY_CONTENT);
        url = getArguments().getString(KEY_URL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_common_update_apk, container, false);
        ImageView dialogDismiss = view.findViewById(R.id.iv_common_dialog_update_dismiss);
        dialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing through the icon also notifies the listener and destroys any running
                // task, so closing the dialog stops the download.
                getDialog().dismiss();
                if (listener != null) {
                    listener.DialogCancel();
                }
                if (downloadTask != null) {
                    downloadTask.destroyTask();
                }
            }
        });
        if (forceUpdate) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            dialogDismiss.setVisibility(View.INVISIBLE);
        } else {
            dialogDismiss.setVisibility(View.VISIBLE);
        }
        confirmButton = view.findViewById(R.id.btn_common_dialog_update_ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.DialogOKNext();
                }

                // The downloading flag stops repeated taps from starting a second task while one
                // is running or the permission is being asked; a refusal or the browser download
                // clears it, so a later tap tries again. Once the download has finished the button
                // installs it instead.
                if (downloadFinished) {
                    downloadTask.install();
                } else if (!downloading) {
                    downloading = true;
                    // createDownload returns null while a permission request is pending or when
                    // the browser path is taken. In the permission case its callback assigns
                    // downloadTask itself.
                    downloadTask = createDownload();
                    if (null != downloadTask) {
                        downloadTask.start();
                    }
                }

                // A forced dialog stays open so the button can show progress and then install.
                if (!forceUpdate) {
                    getDialog().dismiss();
                }
            }
        });

        TextView contentTV = view.findViewById(R.id.tv_common_dialog_update_content);
        contentTV.setText(content);
        // Lets long update notes scroll inside the text view.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());

        return view;
    }

    public final DownloadTask createDownload() {
        // When in-app downloading is unavailable, the browser branch is taken instead.
        if (DownloadUtil.canDownloadState(getActivity())) {
            RxPermissions rxPermission = new RxPermissions(this);
            if (rxPermission.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return new DownloadTask(url, AppUtil.getAppName(AppUtil.getContext()), progressHandler, true);
            } else {
                // The request is asynchronous, so this call returns null at once. Once permission
                // is granted, the callback's second call to createDownload finds it held and
                // returns a real task.
                rxPermission.request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    downloadTask = createDownload();
                                    if (null != downloadTask) {
                                        downloadTask.start();
                                    }
                                } else {
                                    downloading = false;
                                    ToastTool.showToastShort("需要开启SD卡权限");
                                }
                            }
                        });
            }
        } else {//如果没开启 则去网页去下载
            // No in-app task will run, so the flag is cleared to let a later tap try again.
            downloading = false;
            DownloadUtil.create(getContext()).downloadByWeb(url);
        }
        return null;
    }

    /**
     * A handler built without a Looper binds to the thread that constructs the fragment, and it
     * touches confirmButton from there.
     */
    public Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only DownloadTask's progress message is handled. A null obj ends the downloading
            // state so the button can start again.
            if (msg.what == DownloadTask.WHAT_PROGRESS) {
                // A null obj leaves progress at 0, so the button text is not changed.
                long progress = 0;
                if(msg.obj ==null){
                    downloading = false;
                }else{
                    progress = ((Number) msg.obj).longValue();
                }
                // A value of 45 shows "45%". At 100 the text changes to the install label and
                // downloadFinished is set, so any later progress message is ignored.
                if (!downloadFinished && progress > 0) {
                    confirmButton.setText(progress + "%");
                    if (progress >= 100) {
                        downloadFinished = true;
                        downloading = false;
                        confirmButton.setText("立即安装");
                    }
                }
            }
            // Returning true marks every message as handled here.
            return true;
        }
    });


    /**
     * Set by the caller through the public listener field; each call is null-checked.
     */
    public interface UpdateDialogListener {

        void DialogOKNext();

        void DialogCancel();
    }
}
