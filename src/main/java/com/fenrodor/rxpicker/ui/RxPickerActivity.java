/*
 * Hosts the photo picker. onCreate sets the layout and then checks read access to external
 * storage. If access is already granted, the picker fragment is shown at once; otherwise it is
 * shown from onRequestPermissionsResult once the user grants it. A denial shows a toast and closes
 * the activity, and request code 0 ties the request to its result.
 */
package com.fenrodor.rxpicker.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import picker.base.common.util.ToastUtil;

import com.fenrodor.rxpicker.R;
import com.fenrodor.rxpicker.ui.fragment.PickerFragment;

/**
 * 动态权限需加入
 */

public class RxPickerActivity extends AppCompatActivity {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void checkStoragePermission() {
        // Without the permission, the request is sent and the method returns, so the fragment is
        // then shown only from the result callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请相应的权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 0);
        } else {
            showPickerFragment();
        }
    }

    /**
     * 显示照片选择的fragment
     */
    public final void showPickerFragment() {
        String tag = PickerFragment.class.getSimpleName();
        // Looking up by the class-name tag reuses a fragment the manager already holds, such as
        // one restored after recreation, instead of creating a second one.
        Fragment pickerFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (pickerFragment == null) {
            pickerFragment = PickerFragment.newInstance();
        }
        // commitAllowingStateLoss does not throw when state has already been saved, at the cost of
        // the change possibly being lost.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, pickerFragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that fl_container exists before the fragment is placed
        // into it.
        setContentView(R.layout.activity_picker);
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here.
        if (requestCode == 0) {
            // 请求被中断时结果数组为空,按拒绝处理
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 成功获得
                showPickerFragment();
            } else {
                // 权限被拒绝
                ToastUtil.show(this, getString(R.string.permissions_error));
                finish();
            }
        }
    }
}
