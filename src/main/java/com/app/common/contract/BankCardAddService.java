package com.app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 添加银行卡：卡号校验、短信验证码、绑卡
 */
public interface BankCardAddService extends BasePresenter<BankCardAddView> {

    //卡号校验：卡号, 卡类型
    void validateBankCard(String... strings);

    //短信验证码：手机号, 登录类型
    void sendPhoneCode(String... strings);

    //绑卡：登录类型, 姓名, 卡号, 预留手机号, 验证码, 支行行号, 银行名称, 银行logo, 支行名称
    void bindBankCard(String... strings);
}
