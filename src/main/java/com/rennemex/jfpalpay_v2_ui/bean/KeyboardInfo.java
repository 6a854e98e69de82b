/*
 * One key of the scrambled keyboard sent by the payment service, filled by Gson from the keyboard
 * array in OrderAuthCallback.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import java.io.Serializable;

/**
 * 乱序键盘的一个键：image 为按键图片（Base64），value 为按下后密码位上显示的字符
 */
public class KeyboardInfo implements Serializable {
    public String value;
    public String image;

    public String getValue() {
        return value;
    }

    public String getImage() {
        return image;
    }
}
