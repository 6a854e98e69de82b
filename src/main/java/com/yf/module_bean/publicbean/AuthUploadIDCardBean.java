/*
 * Wraps the server path of an uploaded image and makes it Parcelable. The one string is the only
 * value written and read back, so a saved Bundle restores it unchanged.
 */
package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片上传的结果：服务器上的图片路径。Parcelable，页面重建时保存在 Bundle 里
 */
public class AuthUploadIDCardBean implements Parcelable {

    public String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    /**
     * Kept because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public AuthUploadIDCardBean() {
    }

    public AuthUploadIDCardBean(Parcel in) {
        imgPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
    }

    /**
     * Parcelable requires this static CREATOR; it is found by name when the Bundle is read back.
     */
    public static final Creator<AuthUploadIDCardBean> CREATOR = new Creator<AuthUploadIDCardBean>() {
        @Override
        public AuthUploadIDCardBean createFromParcel(Parcel source) {
            return new AuthUploadIDCardBean(source);
        }

        @Override
        public AuthUploadIDCardBean[] newArray(int size) {
            return new AuthUploadIDCardBean[size];
        }
    };
}
