/*
 * Groups the home screen's content: banner strings, notice and popup lists, third-party menu
 * entries and a payment-type flag. It holds data only and has no logic.
 */
package com.yf.module_bean.generaluser.home;

import com.yf.module_bean.publicbean.MenuItemBean;
import com.yf.module_bean.publicbean.Notice;

import java.util.List;

public class UserHomeBean {


    public List<String> bannerList;
    public List<Notice> noticeList;
    public PayTypeFlag payTypeFlag;
    /**
     * Uses the same Notice type as noticeList, so both lists hold entries of the same shape.
     */
    public List<Notice> popupList;
    public List<MenuItemBean> thirdPartyList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public PayTypeFlag getPayTypeFlag() {
        return payTypeFlag;
    }

    public List<Notice> getPopupList() {
        return popupList;
    }

    public List<MenuItemBean> getThirdPartyList() {
        return thirdPartyList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public void setPayTypeFlag(PayTypeFlag payTypeFlag) {
        this.payTypeFlag = payTypeFlag;
    }

    public void setPopupList(List<Notice> popupList) {
        this.popupList = popupList;
    }

    public void setThirdPartyList(List<MenuItemBean>  thirdPartyList) {
        this.thirdPartyList = thirdPartyList;
    }

    /**
     * Declared static so it can be created without an enclosing UserHomeBean, which Gson needs
     * when it builds nested objects.
     */
    public static class PayTypeFlag {


        /**
         * A boolean, so the value is false when it is never set.
         */
        public boolean qrCode;


    }
}
