/*
 * Holds the business part of a merchant certification: business number and validity dates, full
 * and short merchant names, address with province, city and area, category code, and paths to
 * contracts and shop images. MerchantCertificationDataBean reaches it through its authInfo field.
 * The type is a passive holder: most fields have a getter and a setter, and the three region
 * fields at the end have getters only. Nothing here checks or converts values.
 */
package com.yf.module_bean.agent.home;

/**
 * 商户认证信息
 */
public class MerchantCertificationInfo {

    /**
     * A String flag kept as received. Unlike longTimeFlag it is not a boolean, so callers have to
     * compare its text.
     */
    public String abCustomerFlag;
    public String businessAgreementPath;
    /**
     * The begin and end dates are plain strings, and nothing enforces that begin comes before end.
     * longTimeFlag is stored separately rather than derived from them.
     */
    public String businessBeginDate;
    public String businessElcContractPath;
    public String businessEndDate;
    public String businessNo;
    /**
     * Defaults to 0 when it is not set.
     */
    public int customerId;
    /**
     * The path fields are stored as strings with no check. kposMasContract1 follows the same
     * pattern without the Path suffix.
     */
    public String kposBusinessImgPath;
    public String kposCheckstandPath;
    public String kposMasContract1;
    public String kposMercAddressPath;
    public String kposMercFrontPath;
    public String kposMercOtherPath;
    /**
     * A boolean field, so its getter uses the is- prefix (isLongTimeFlag) while the other fields
     * use get-.
     */
    public boolean longTimeFlag;
    /**
     * Only the code is held here, with no matching name field; mccName lives on
     * MerchantCertificationDataBean.
     */
    public String mccCode;
    public String merShortName;
    public String mercAddress;
    /**
     * mercProv and mercCity are independent of detailRegion and the area fields below, so updating
     * one set does not update the other.
     */
    public String mercCity;
    public String mercFullName;
    public String mercProv;

    public String getAbCustomerFlag() {
        return abCustomerFlag;
    }

    public String getBusinessAgreementPath() {
        return businessAgreementPath;
    }

    public String getBusinessBeginDate() {
        return businessBeginDate;
    }

    public String getBusinessElcContractPath() {
        return businessElcContractPath;
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getKposBusinessImgPath() {
        return kposBusinessImgPath;
    }

    public String getKposCheckstandPath() {
        return kposCheckstandPath;
    }

    public String getKposMasContract1() {
        return kposMasContract1;
    }

    public String getKposMercAddressPath() {
        return kposMercAddressPath;
    }

    public String getKposMercFrontPath() {
        return kposMercFrontPath;
    }

    public String getKposMercOtherPath() {
        return kposMercOtherPath;
    }

    public String getMccCode() {
        return mccCode;
    }

    public String getMerShortName() {
        return merShortName;
    }

    public String getMercAddress() {
        return mercAddress;
    }

    public String getMercCity() {
        return mercCity;
    }

    public String getMercFullName() {
        return mercFullName;
    }

    public String getMercProv() {
        return mercProv;
    }

    public boolean isLongTimeFlag() {
        return longTimeFlag;
    }

    public void setAbCustomerFlag(String abCustomerFlag) {
        this.abCustomerFlag = abCustomerFlag;
    }

    public void setBusinessAgreementPath(String businessAgreementPath) {
        this.businessAgreementPath = businessAgreementPath;
    }

    public void setBusinessBeginDate(String businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public void setBusinessElcContractPath(String businessElcContractPath) {
        this.businessElcContractPath = businessElcContractPath;
    }

    public void setBusinessEndDate(String businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setKposBusinessImgPath(String kposBusinessImgPath) {
        this.kposBusinessImgPath = kposBusinessImgPath;
    }

    public void setKposCheckstandPath(String kposCheckstandPath) {
        this.kposCheckstandPath = kposCheckstandPath;
    }

    public void setKposMasContract1(String kposMasContract1) {
        this.kposMasContract1 = kposMasContract1;
    }

    public void setKposMercAddressPath(String kposMercAddressPath) {
        this.kposMercAddressPath = kposMercAddressPath;
    }

    public void setKposMercFrontPath(String kposMercFrontPath) {
        this.kposMercFrontPath = kposMercFrontPath;
    }

    public void setKposMercOtherPath(String kposMercOtherPath) {
        this.kposMercOtherPath = kposMercOtherPath;
    }

    public void setLongTimeFlag(boolean longTimeFlag) {
        this.longTimeFlag = longTimeFlag;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMerShortName(String merShortName) {
        this.merShortName = merShortName;
    }

    public void setMercAddress(String mercAddress) {
        this.mercAddress = mercAddress;
    }

    public void setMercCity(String mercCity) {
        this.mercCity = mercCity;
    }

    public void setMercFullName(String mercFullName) {
        this.mercFullName = mercFullName;
    }

    public void setMercProv(String mercProv) {
        this.mercProv = mercProv;
    }

    // 所属地区（省 市 区），区域ID和名称
    public String detailRegion;
    /**
     * These three fields have getters but no setters, so they can only be assigned through the
     * public fields.
     */
    public String mercAreaId;
    public String mercAreaName;

    public String getDetailRegion() {
        return detailRegion;
    }

    public String getMercAreaId() {
        return mercAreaId;
    }

    public String getMercAreaName() {
        return mercAreaName;
    }
}
