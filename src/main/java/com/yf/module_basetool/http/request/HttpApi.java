package com.yf.module_basetool.http.request;

import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean;
import com.yf.module_bean.agent.home.TransactionRecordBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.LocationResultBean;
import com.yf.module_bean.generaluser.home.MyVipBean;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.home.UserQuotaQueryBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.home.UpdateApkBean;
import com.yf.module_bean.main.logon.CommonForgetPwdBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;
import com.yf.module_bean.publicbean.MCCCods;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 后台接口：POST 到 api_NNN，请求为表单字段 REQ_MESSAGE（由 ReqMessage 生成），返回 BaseHttpResultBean
 */
public interface HttpApi {
    //登录
    @FormUrlEncoded
    @POST("api_001")
    Observable<BaseHttpResultBean<CommonLogonBean>> api_001(@Field("REQ_MESSAGE") String message);

    //获取短信验证码
    @FormUrlEncoded
    @POST("api_002")
    Observable<BaseHttpResultBean<CommonPhoneCodeBean>> api_002(@Field("REQ_MESSAGE") String message);

    //忘记密码
    @FormUrlEncoded
    @POST("api_003")
    Observable<BaseHttpResultBean<CommonForgetPwdBean>> api_003(@Field("REQ_MESSAGE") String message);

    //注册
    @FormUrlEncoded
    @POST("api_004")
    Observable<BaseHttpResultBean<ResultActionBean>> api_004(@Field("REQ_MESSAGE") String message);

    //首页信息
    @FormUrlEncoded
    @POST("api_005")
    Observable<BaseHttpResultBean<UserHomeBean>> api_005(@Field("REQ_MESSAGE") String message);

    //我的信息
    @FormUrlEncoded
    @POST("api_006")
    Observable<BaseHttpResultBean<FragUserMineBean>> api_006(@Field("REQ_MESSAGE") String message);

    //上传图片：文件 idPicture 和 REQ_MESSAGE 两个 part
    @Multipart
    @POST("api_007")
    Observable<BaseHttpResultBean<AuthUploadIDCardBean>> api_007(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    //版本检查
    @FormUrlEncoded
    @POST("api_008")
    Observable<BaseHttpResultBean<UpdateApkBean>> api_008(@Field("REQ_MESSAGE") String message);

    //我的终端
    @FormUrlEncoded
    @POST("api_009")
    Observable<BaseHttpResultBean<MyTerminalBean>> api_009(@Field("REQ_MESSAGE") String message);

    //银行列表（带logo）
    @FormUrlEncoded
    @POST("api_010")
    Observable<BaseHttpResultBean<BankNameLogoBean>> api_010(@Field("REQ_MESSAGE") String message);

    //银行卡号校验（所属银行）
    @FormUrlEncoded
    @POST("api_011")
    Observable<BaseHttpResultBean<ValidateBankCardBean>> api_011(@Field("REQ_MESSAGE") String message);
    //提交实名认证
    @FormUrlEncoded
    @POST("api_019")
    Observable<BaseHttpResultBean<AuthBean>> api_019(@Field("REQ_MESSAGE") String message);

    //账户信息
    @FormUrlEncoded
    @POST("api_012")
    Observable<BaseHttpResultBean<ResultActionBean>> api_012(@Field("REQ_MESSAGE") String message);

    //银行卡列表
    @FormUrlEncoded
    @POST("api_013")
    Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> api_013(@Field("REQ_MESSAGE") String message);

    //设置默认银行卡
    @FormUrlEncoded
    @POST("api_014")
    Observable<BaseHttpResultBean<ResultActionBean>> api_014(@Field("REQ_MESSAGE") String message);

    //删除银行卡
    @FormUrlEncoded
    @POST("api_015")
    Observable<BaseHttpResultBean<ResultActionBean>> api_015(@Field("REQ_MESSAGE") String message);

    //绑定结算卡
    @FormUrlEncoded
    @POST("api_016")
    Observable<BaseHttpResultBean<BindingBankCardBean>> api_016(@Field("REQ_MESSAGE") String message);

    //VIP购买
    @FormUrlEncoded
    @POST("api_017")
    Observable<BaseHttpResultBean> api_017(@Field("REQ_MESSAGE") String message);

    //修改密码
    @FormUrlEncoded
    @POST("api_018")
    Observable<BaseHttpResultBean<ResultActionBean>> api_018(@Field("REQ_MESSAGE") String message);

    //优惠券
    @FormUrlEncoded
    @POST("api_020")
    Observable<BaseHttpResultBean<UserDiscountCouponBean>> api_020(@Field("REQ_MESSAGE") String message);

    //优惠券使用记录
    @FormUrlEncoded
    @POST("api_021")
    Observable<BaseHttpResultBean<UserDiscountRecordBean>> api_021(@Field("REQ_MESSAGE") String message);

    //交易记录
    @FormUrlEncoded
    @POST("api_022")
    Observable<BaseHttpResultBean<TransactionRecordBean>> api_022(@Field("REQ_MESSAGE") String message);

    //收款银行卡信息
    @FormUrlEncoded
    @POST("api_043")
    Observable<BaseHttpResultBean<UserCashBankMsgBean>> api_043(@Field("REQ_MESSAGE") String message);

    //我的VIP
    @FormUrlEncoded
    @POST("api_044")
    Observable<BaseHttpResultBean<MyVipBean>> api_044(@Field("REQ_MESSAGE") String message);

    //城市支行列表
    @FormUrlEncoded
    @POST("api_068")
    Observable<BaseHttpResultBean<CityBankListBean>> api_068(@Field("REQ_MESSAGE") String message);

    //消息列表（公告 type 1 / 消息 type 2，分页 M 页码、N 每页条数）
    @FormUrlEncoded
    @POST("api_069")
    Observable<BaseHttpResultBean<MessageAndNoticeBean>> api_069(@Field("REQ_MESSAGE") String message);

    //消息已读上报
    @FormUrlEncoded
    @POST("api_070")
    Observable<BaseHttpResultBean<ResultActionBean>> api_070(@Field("REQ_MESSAGE") String message);

    //收款下单
    @FormUrlEncoded
    @POST("api_073")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_073(@Field("REQ_MESSAGE") String message);

    //收款/激活下单
    @FormUrlEncoded
    @POST("api_074")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_074(@Field("REQ_MESSAGE") String message);

    //订单状态上报
    @FormUrlEncoded
    @POST("api_077")
    Observable<BaseHttpResultBean> api_077(@Field("REQ_MESSAGE") String message);

    //支付结果上报
    @FormUrlEncoded
    @POST("api_081")
    Observable<BaseHttpResultBean> api_081(@Field("REQ_MESSAGE") String message);

    //信用卡验证短信
    @FormUrlEncoded
    @POST("api_105")
    Observable<BaseHttpResultBean<CommonPhoneCodeBean>> api_105(@Field("REQ_MESSAGE") String message);

    //订单详情
    @FormUrlEncoded
    @POST("api_160")
    Observable<BaseHttpResultBean<OrderInfoBean>> api_160(@Field("REQ_MESSAGE") String message);

    //提交商户信息
    @FormUrlEncoded
    @POST("api_401")
    Observable<BaseHttpResultBean<ResultActionBean>> api_401(@Field("REQ_MESSAGE") String message);

    //商户认证资料
    @FormUrlEncoded
    @POST("api_402")
    Observable<BaseHttpResultBean<MerchantCertificationDataBean>> api_402(@Field("REQ_MESSAGE") String message);

    //提交认证
    @FormUrlEncoded
    @POST("api_403")
    Observable<BaseHttpResultBean> api_403(@Field("REQ_MESSAGE") String message);

    //设备激活
    @FormUrlEncoded
    @POST("api_404")
    Observable<BaseHttpResultBean<UserDeviceActBean>> api_404(@Field("REQ_MESSAGE") String message);

    //MCC列表
    @FormUrlEncoded
    @POST("api_405")
    Observable<BaseHttpResultBean<MCCCods>> api_405(@Field("REQ_MESSAGE") String message);

    //额度查询
    @FormUrlEncoded
    @POST("api_406")
    Observable<BaseHttpResultBean<UserQuotaQueryBean>> api_406(@Field("REQ_MESSAGE") String message);

    //修改结算卡
    @FormUrlEncoded
    @POST("api_407")
    Observable<BaseHttpResultBean<ResultActionBean>> api_407(@Field("REQ_MESSAGE") String message);

    //绑定信用卡
    @FormUrlEncoded
    @POST("api_408")
    Observable<BaseHttpResultBean<BindingBankCardBean>> api_408(@Field("REQ_MESSAGE") String message);

    //省市区
    @FormUrlEncoded
    @POST("api_409")
    Observable<BaseHttpResultBean<ProvinceCityAreaBean>> api_409(@Field("REQ_MESSAGE") String message);

    //上传位置
    @FormUrlEncoded
    @POST("api_410")
    Observable<BaseHttpResultBean<Object>> api_410(@Field("REQ_MESSAGE") String message);

    //查询位置
    @FormUrlEncoded
    @POST("api_411")
    Observable<BaseHttpResultBean<LocationResultBean>> api_411(@Field("REQ_MESSAGE") String message);

    //商户认证结果
    @FormUrlEncoded
    @POST("api_412")
    Observable<BaseHttpResultBean<MerchantCertificationSuccesBean>> api_412(@Field("REQ_MESSAGE") String message);
}
