/*
 * Holds credit quota figures as long values: single-transaction limits, overall quotas and
 * available quotas, split into Ic and Magnetic groups, plus overall totals. It is a plain bean
 * with getters and setters and does no arithmetic, so any relation between the totals and the
 * split figures comes from the data source, not from this class.
 */
package com.yf.module_bean.generaluser.home;

public class UserQuotaQueryBean {

    /**
     * Every field is a primitive long, so a value that was never set reads as 0. A missing limit
     * and a real zero therefore look the same.
     */
    public long creditIcSingleLimit;
    public long creditIcQuota;
    public long creditMagneticSingleLimit;
    /**
     * This overall available figure is stored separately; it is not computed from
     * creditIcAvailableQuota and creditMagneticAvailableQuota.
     */
    public long creditAvailableQuota;
    public long creditMagneticQuota;
    public long creditIcAvailableQuota;
    public long creditMagneticAvailableQuota;
    /**
     * Like the others, the total is stored as given and is not checked against the Ic and Magnetic
     * quotas.
     */
    public long creditTotalQuota;

    /**
     * The accessors appear in alphabetical order, not in field order, and each only reads or
     * writes its own field.
     */
    public long getCreditAvailableQuota() {
        return creditAvailableQuota;
    }

    public long getCreditIcAvailableQuota() {
        return creditIcAvailableQuota;
    }

    public long getCreditIcQuota() {
        return creditIcQuota;
    }

    public long getCreditIcSingleLimit() {
        return creditIcSingleLimit;
    }

    public long getCreditMagneticAvailableQuota() {
        return creditMagneticAvailableQuota;
    }

    public long getCreditMagneticQuota() {
        return creditMagneticQuota;
    }

    public long getCreditMagneticSingleLimit() {
        return creditMagneticSingleLimit;
    }

    public long getCreditTotalQuota() {
        return creditTotalQuota;
    }

    public void setCreditAvailableQuota(long creditAvailableQuota) {
        this.creditAvailableQuota = creditAvailableQuota;
    }

    public void setCreditIcAvailableQuota(long creditIcAvailableQuota) {
        this.creditIcAvailableQuota = creditIcAvailableQuota;
    }

    public void setCreditIcQuota(long creditIcQuota) {
        this.creditIcQuota = creditIcQuota;
    }

    public void setCreditIcSingleLimit(long creditIcSingleLimit) {
        this.creditIcSingleLimit = creditIcSingleLimit;
    }

    public void setCreditMagneticAvailableQuota(long creditMagneticAvailableQuota) {
        this.creditMagneticAvailableQuota = creditMagneticAvailableQuota;
    }

    public void setCreditMagneticQuota(long creditMagneticQuota) {
        this.creditMagneticQuota = creditMagneticQuota;
    }

    public void setCreditMagneticSingleLimit(long creditMagneticSingleLimit) {
        this.creditMagneticSingleLimit = creditMagneticSingleLimit;
    }

    public void setCreditTotalQuota(long creditTotalQuota) {
        this.creditTotalQuota = creditTotalQuota;
    }


}
