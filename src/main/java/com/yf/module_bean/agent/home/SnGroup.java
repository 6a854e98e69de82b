/*
 * One serial number range, from startSn to endSn, with a total count, used as a row in a
 * multi-type list. getItemType defaults to 1, which differs from the 0 of HuaBoRdDetailBean, so an
 * adapter can render a range and a record differently.
 */
package com.yf.module_bean.agent.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 华博 回拨报备 pos组封装
 */
public class SnGroup implements MultiItemEntity {

    public int itemType = 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String endSn;
    public String startSn;
    /**
     * Stored as given, not computed from the two serial strings. It can disagree with the range if
     * it is set inconsistently.
     */
    public int total;


    public String getEndSn() {
        return endSn;
    }

    public String getStartSn() {
        return startSn;
    }

    public int getTotal() {
        return total;
    }



    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
