/*
 * Holds the data for the agent home screen: banner strings, grouped learning items, notice and
 * popup lists, and three summary totals. It carries no logic. Every field is public and also has a
 * plain getter and setter, so callers may use either and see the same value.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.Notice;

import java.util.List;

/**
 * 代理商首页bean
 */
public class AgentHomeBean {

    /**
     * Plain strings, not the BannerUrl objects declared below.
     */
    public List<String> bannerList;
    /**
     * A list of lists, where each inner list is one group of LearnItem entries. The getter and
     * setter for it are named LearnItemList rather than learnList.
     */
    public List<List<LearnItem>> learnList;
    public List<Notice> noticeList;
    public List<Notice> popupList;
    /**
     * sumAct is an int, while the two totals below are Strings, so any formatting or parsing of
     * them happens in the caller.
     */
    public int sumAct;
    public String sumAmount;
    public String sumProfit;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<List<LearnItem>> getLearnItemList() {
        return learnList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public List<Notice> getPopupList() {
        return popupList;
    }

    public int getSumAct() {
        return sumAct;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public String getSumProfit() {
        return sumProfit;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setLearnItemList(List<List<LearnItem>> learnList) {
        this.learnList = learnList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public void setPopupList(List<Notice> popupList) {
        this.popupList = popupList;
    }

    public void setSumAct(int sumAct) {
        this.sumAct = sumAct;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumProfit(String sumProfit) {
        this.sumProfit = sumProfit;
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * AgentHomeBean.
     */
    public class BannerUrl {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
