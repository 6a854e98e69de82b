/*
 * Carries a merchant's certification data: identity details, photo paths, settlement bank account
 * details, category code and name, review state, and the nested MerchantCertificationInfo with
 * business details. It is a plain holder whose public fields each have a getter and setter. No
 * method validates, formats or derives anything. mccCode appears both here and inside authInfo,
 * and nothing keeps the two in step, so a caller that changes one must also set the other.
 */
package com.yf.module_bean.agent.home;

public class MerchantCertificationDataBean  {

    public String account;
    /**
     * Null until it is assigned, because it has no initializer. getAuthInfo returns the field as
     * is, so callers that read business fields through it must check for null first.
     */
    public MerchantCertificationInfo authInfo;
    /**
     * The path fields are plain strings. Nothing here checks that they are non-empty or that they
     * point to anything.
     */
    public String backPath;
    public String bankMobile;
    public String bankName;
    public String bankOpenCity;
    public String bankOpenProv;
    public String bankbranchName;
    /**
     * An int code that is 0 when never set. As a result, an unset bean and a record whose state is
     * 0 look the same.
     */
    public int examineState;
    /**
     * The validity dates are strings kept in whatever format they arrive in. Nothing enforces that
     * begin comes before end.
     */
    public String expiryDateBegin;
    public String expiryDateEnd;
    public String frontPath;
    public String holdPath;
    public String idCard;
    /**
     * An int flag rather than a boolean, with the getter getIsPublicAcc. It is 0 when never set,
     * and any other value is kept as given.
     */
    public int isPublicAcc;
    public String kposBankFrontPath;
    public String kposBankOpenPermitPath;
    /**
     * Mirrors the mccCode and mccName pair of MCCCodeBean. Copying a chosen MCCCodeBean into this
     * bean means setting both fields.
     */
    public String mccCode;
    public String mccName;
    public String mobile;
    public String paybankNo;
    public String realName;

    public String getAccount() {
        return account;
    }

    public MerchantCertificationInfo getAuthInfo() {
        return authInfo;
    }

    public String getBackPath() {
        return backPath;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankOpenCity() {
        return bankOpenCity;
    }

    public String getBankOpenProv() {
        return bankOpenProv;
    }

    public String getBankbranchName() {
        return bankbranchName;
    }

    public int getExamineState() {
        return examineState;
    }

    public String getExpiryDateBegin() {
        return expiryDateBegin;
    }

    public String getExpiryDateEnd() {
        return expiryDateEnd;
    }

    public String getFrontPath() {
        return frontPath;
    }

    public String getHoldPath() {
        return holdPath;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIsPublicAcc() {
        return isPublicAcc;
    }

    public String getKposBankFrontPath() {
        return kposBankFrontPath;
    }

    public String getKposBankOpenPermitPath() {
        return kposBankOpenPermitPath;
    }

    public String getMccCode() {
        return mccCode;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaybankNo() {
        return paybankNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthInfo(MerchantCertificationInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void setBackPath(String backPath) {
        this.backPath = backPath;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankOpenCity(String bankOpenCity) {
        this.bankOpenCity = bankOpenCity;
    }

    public void setBankOpenProv(String bankOpenProv) {
        this.bankOpenProv = bankOpenProv;
    }

    public void setBankbranchName(String bankbranchName) {
        this.bankbranchName = bankbranchName;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public void setExpiryDateBegin(String expiryDateBegin) {
        this.expiryDateBegin = expiryDateBegin;
    }

    public void setExpiryDateEnd(String expiryDateEnd) {
        this.expiryDateEnd = expiryDateEnd;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }

    public void setHoldPath(String holdPath) {
        this.holdPath = holdPath;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsPublicAcc(int isPublicAcc) {
        this.isPublicAcc = isPublicAcc;
    }

    public void setKposBankFrontPath(String kposBankFrontPath) {
        this.kposBankFrontPath = kposBankFrontPath;
    }

    public void setKposBankOpenPermitPath(String kposBankOpenPermitPath) {
        this.kposBankOpenPermitPath = kposBankOpenPermitPath;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPaybankNo(String paybankNo) {
        this.paybankNo = paybankNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
