/*
 * Runs the merchant certification requests for an attached CertificationView. Each request method
 * follows the same path: it fills a HashMap with fields taken by position from its args or from
 * stored preferences, has ReqMessage turn the map into one message string, gets an Observable from
 * the matching HttpApi call, and subscribes an observer after the scheduler, result and progress
 * transformers. The view is shared state: takeView must run before any request, because each one
 * reads view.getContext() while building, and dropView clears it so later responses are ignored.
 * Exceptions thrown while building are caught and printed, so a bad argument or a missing view
 * stops that request before subscribe.
 */
package app.account.api;

import android.content.Context;
import android.text.TextUtils;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.MCCCods;
import com.yf.module_bean.publicbean.ResultActionBean;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import app.account.api.contract.user.CertificationPresenter;
import app.account.api.contract.user.CertificationView;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.log.LogUtil;

/**
 * Every request uses the injected api and context, while view holds whichever CertificationView
 * was last passed to takeView.
 */
public class MerchantInfoPresenter implements CertificationPresenter {
    @Inject
    public HttpApi api;
    @Inject
    public Context context;
    /**
     * Null until takeView and null again after dropView; every request method dereferences it
     * while building, so calling one with no view throws a NullPointerException that its catch
     * swallows.
     */
    public CertificationView view;
    @Inject
    public MerchantInfoPresenter() {
    }
    @Override
    public void loadMccCodes(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            map.put("type","1");
            // ReqMessage builds the message from the map and the injected context; the logged
            // string is exactly what is passed to api_405.
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("---message = "+message);
            Observable<BaseHttpResultBean<MCCCods>> observable = api.api_405(message);
            // The observer is bound to the view's context when the request starts. After dropView
            // sets view to null, a late onNext finds no view and delivers nothing.
            BaseObserver<BaseHttpResultBean<MCCCods>> observer = new BaseObserver<BaseHttpResultBean<MCCCods>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MCCCods> requestReturn) {
                    // Only a head code of "000" reaches the view; any other code makes this
                    // observer call nothing.
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
        // The transformers apply in order: IO_TRANSFORMER, then RxResultHelper.handleResult, then
        // applyProgress with the view's context and a wait message, and subscribe attaches the
        // observer at the end of that chain.
        observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            // The caller gets no signal here; a failure while building is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void takeView(CertificationView view) {
        // Replaces any earlier view; the next request takes its observer context and progress
        // context from this one.
        this.view=view;
    }

    @Override
    public void bindBankCard(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            // An args[0] of "1" gives accountType 1, and any other string gives 2, so "2" and ""
            // both map to 2; a null args[0] throws and is caught.
            if (args[0].equals("1")){
                map.put("accountType",1);
            }else {
                map.put("accountType",2);
            }
            map.put("type",args[1]);
            map.put("accountName",args[2]);
            map.put("account",args[3]);
            map.put("bankMobile",args[4]);
            map.put("code",args[5]);
            // The id comes from the stored SP_CustomerId with default 0, sent as a string: a
            // stored 1024 becomes "1024", and an unset value becomes "0".
            map.put("id",SPTool.getInt(AppUtil.getContext(),"SP_CustomerId",0)+"");
            map.put("idCard",args[6]);
            // codeType is sent as a number; a non-numeric args[7] such as "a" throws
            // NumberFormatException, which the catch below handles, and nothing is sent.
            map.put("codeType",Integer.parseInt(args[7]));
            map.put("isPublicAcc",args[8]);
            map.put("kposBankFrontPath",args[9]);
            map.put("kposBankOpenPermitPath",args[10]);
            map.put("bankbranchName",args[11]);
            map.put("provinceName",args[12]);
            map.put("cityName",args[13]);
            map.put("paybankNo",args[14]);
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("---message = "+message);
            Observable<BaseHttpResultBean<BindingBankCardBean>> observable = api.api_016(message);
            BaseObserver<BaseHttpResultBean<BindingBankCardBean>> observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> requestReturn) {
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            // The bind result reaches the view through setRequestReturn as a BindingBankCardBean.
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dropView() {
        // Only clears the reference; requests already in flight still finish, and the view != null
        // checks in their onNext drop the result.
        view=null;
    }

    @Override
    public void queryCityBanks(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            map.put("cityCode",args[0]);
            map.put("bankName",args[1]);
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("message = "+message);
            Observable<BaseHttpResultBean<CityBankListBean>> observable = api.api_068(message);
            BaseObserver<BaseHttpResultBean<CityBankListBean>> observer = new BaseObserver<BaseHttpResultBean<CityBankListBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<CityBankListBean> requestReturn) {
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void queryCustomerInfo(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            map.put("customerId",SPTool.getInt(AppUtil.getContext(),"SP_CustomerId",0)+"");
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("---message = "+message);
            Observable<BaseHttpResultBean> observable = api.api_403(message);
            BaseObserver<BaseHttpResultBean> observer = new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean bean) {
                    if (view != null && bean.getHEAD().getCODE().equals("000")) {
                        // Unlike the other requests here, the whole result bean, head included,
                        // goes to the view instead of getBODY().
                        view.setRequestReturn(bean);
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateBankCard(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            if (args[0].equals("1")){
                map.put("accountType",1);
            }else {
                map.put("accountType",2);
            }
            map.put("type",args[1]);
            map.put("accountName",args[2]);
            map.put("account",args[3]);
            map.put("bankMobile",args[4]);
            map.put("code",args[5]);
            map.put("id",SPTool.getInt(AppUtil.getContext(),"SP_CustomerId",0)+"");
            map.put("idCard",args[6]);
            map.put("codeType",Integer.parseInt(args[7]));
            map.put("isPublicAcc",args[8]);
            map.put("kposBankFrontPath",args[9]);
            map.put("kposBankOpenPermitPath",args[10]);
            map.put("bankbranchName",args[11]);
            map.put("provinceName",args[12]);
            map.put("cityName",args[13]);
            map.put("paybankNo",args[14]);
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("---message = "+message);
            Observable<BaseHttpResultBean<ResultActionBean>> observable = api.api_407(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> requestReturn) {
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void queryMerchantCertification(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            map.put("customerId",args[0]);
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("message = "+message);
            Observable<BaseHttpResultBean<MerchantCertificationDataBean>> observable = api.api_402(message);
            BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>> observer = new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> requestReturn) {
                    if (requestReturn.getHEAD().getCODE().equals("000")) {
                        // The examine state is stored in preferences before the view check, so it
                        // is saved even when the view was dropped while the request ran.
                        SPTool.put(context,"SP_EXAMINE_STATE",requestReturn.getBODY().getExamineState());
                        if (view != null) view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitMerchantInfo(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            map.put("customerId",Long.parseLong(args[0]));
            map.put("mercProv",args[1]);
            map.put("mercCity",args[2]);
            map.put("mercAddress",args[3]);
            map.put("mccCode",args[4]);
            map.put("businessNo",args[5]);
            map.put("mercFullName",args[6]);
            map.put("merShortName",args[7]);
            // TextUtils.equals accepts null, so an args[8] of "1" sets abCustomerFlag true and
            // anything else, null included, sets it false; args[10] maps to longTimeFlag the same
            // way.
            if (TextUtils.equals(args[8],"1")){
                map.put("abCustomerFlag",true);
            }else {
                map.put("abCustomerFlag",false);
            }
            map.put("businessBeginDate",args[9]);
            if (TextUtils.equals(args[10],"1")){
                map.put("longTimeFlag",true);
            }else {
                map.put("longTimeFlag",false);
            }
            // businessEndDate is sent as given whatever longTimeFlag holds.
            map.put("businessEndDate",args[11]);
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("message = "+message);
            Observable<BaseHttpResultBean<ResultActionBean>> observable = api.api_401(message);
            BaseObserver<BaseHttpResultBean<ResultActionBean>> observer = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ResultActionBean> requestReturn) {
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendPhoneCode(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            map.put("mobile",args[0]);
            map.put("type",Integer.parseInt(args[1]));
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("message = "+message);
            Observable<BaseHttpResultBean<CommonPhoneCodeBean>> observable = api.api_002(message);
            BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>> observer = new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> requestReturn) {
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setCodeReturn(requestReturn.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadIdCard(File file, String accountType, String bizType, String imageType) {
        try {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);

            HashMap<String,Object> map=new HashMap<>();
            map.put("accountType",accountType);
            // This id is read without a default and put in as the int itself, while bindBankCard,
            // updateBankCard and queryCustomerInfo convert SP_CustomerId to a string.
            map.put("id", SPTool.getInt(context,"SP_CustomerId"));
            map.put("imageType",imageType);
            map.put("bizType",bizType);
            String message = ReqMessage.getInstance().message(map, context);
            // The message travels as a plain form field next to the file part, not as the single
            // string argument the other api calls take.
            MultipartBody.Part body2 = MultipartBody.Part.createFormData("REQ_MESSAGE", message);
            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = api.api_007(body, body2);
            BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>> observer = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> requestReturn) {
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
