/*
 * Drives the merchant certification screens. Most request methods pack their arguments or stored
 * values into a HashMap, turn it into a message with ReqMessage, call an HttpApi endpoint and
 * subscribe a BaseObserver that hands the response to the attached FileUploadView. Every request
 * method reads view.getContext() to build its observer and progress indicator, so takeView must
 * run first. dropView clears the view, and each onNext then skips the view callback. Every chain
 * uses the same IO transformer, result handler and progress wrapper, and arguments arrive as
 * positional string varargs whose order callers must match.
 */
package app.customer.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.contract.account.FileUploadContract;
import app.contract.account.FileUploadView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.ProvinceCityArea;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.MCCCods;
import com.yf.module_bean.publicbean.ResultActionBean;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 商户id实名认证
 */
public class MerchantPresenter implements FileUploadContract {
    /**
     * Endpoint interface used by every request except uploadFile; it is assigned by injection
     * after the empty constructor runs, not by the constructor.
     */
    @Inject
    public HttpApi httpApi;

    /**
     * Second API interface, used only by uploadFile.
     */
    @Inject
    public HttpApi2 httpApi2;

    /**
     * Injected context passed to ReqMessage when messages are built, and to SPTool in some methods
     * (others read SPTool through AppUtil.getContext()); observers and the progress indicator use
     * the view's context instead.
     */
    @Inject
    public Context context;
    /**
     * Attached screen; null before takeView and after dropView, and dereferenced by each request
     * method before it subscribes.
     */
    public FileUploadView view;

    /**
     * Empty constructor for Dagger; MerchantMembersInjector or MerchantPresenterFactory fills the
     * fields afterwards.
     */
    @Inject
    public MerchantPresenter() {
    }

    /**
     * Replaces any earlier view without touching requests already running for it; their results go
     * to whichever view is attached when they arrive.
     */
    @Override
    public void takeView(FileUploadView view) {
        this.view = view;
    }

    /**
     * Nothing is cancelled here: running requests still reach their observers, which check view
     * for null before calling it.
     */
    @Override
    public void dropView() {
        this.view = null;
    }

    /**
     * 商家信息提交
     */
    @Override
    public void submitMerchantInfo(String... informations) {
        // Expects at least 14 positional values: 0 customer id (parsed as long), 1–3 province,
        // city and address, 4 MCC code, 5 business number, 6–7 full and short name, 8 flag, 9
        // start date, 10 long-term flag, 11 end date, 12 area id (parsed as int), 13 area name.
        // This method has no try/catch, so too few values or a non-numeric id throws straight to
        // the caller.
        HashMap<String, Object> param = new HashMap<>();
        param.put("customerId", Long.parseLong(informations[0]));
        param.put("mercProv", informations[1]);
        param.put("mercCity", informations[2]);
        param.put("mercAddress", informations[3]);
        param.put("mccCode", informations[4]);
        param.put("businessNo", informations[5]);
        param.put("mercFullName", informations[6]);
        param.put("merShortName", informations[7]);
        // Only the exact string "1" yields true; "true", "0" or null all yield false, since
        // TextUtils.equals compares content and tolerates null.
        if (TextUtils.equals(informations[8], "1")) {
            param.put("abCustomerFlag", true);
        } else {
            param.put("abCustomerFlag", false);
        }
        param.put("businessBeginDate", informations[9]);
        // Same rule for the long-term flag: only "1" at index 10 sets it to true.
        if (TextUtils.equals(informations[10], "1")) {
            param.put("longTimeFlag", true);
        } else {
            param.put("longTimeFlag", false);
        }
        param.put("businessEndDate", informations[11]);
        // Index 12 must parse as an int, e.g. "310101" becomes 310101, while "" or "abc" throws
        // NumberFormatException before any request is built.
        param.put("mercAreaId", Integer.parseInt(informations[12]));
        param.put("mercAreaName", informations[13]);
        // The filled map plus the injected context become the single request string that the
        // endpoint takes.
        String message = ReqMessage.getInstance().message(param, this.context);
        Timber.d("message = " + message);
        Observable<BaseHttpResultBean<ResultActionBean>> responseObservable = httpApi.api_401(message);
        // Built with the view's context, so calling this method with no view attached throws here
        // before the request is subscribed.
        BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<ResultActionBean> responseBean) {
                // The body reaches the view only when the HEAD code equals "000" and a view is
                // still attached; other codes produce no callback from this observer.
                if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                    MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                }
            }
        };
        // No Disposable is kept, so the presenter cannot cancel this request; dropView only stops
        // the view callback.
        responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(baseObserver);
    }

    @Override
    public void requestMccCodes(String... informations) {
        // Unlike submitMerchantInfo, failures while building or subscribing are caught and only
        // printed, so the view gets no callback.
        try {
            HashMap<String, Object> param = new HashMap<>();
            // The request carries only the fixed type "1".
            param.put("type", "1");
            String message = ReqMessage.getInstance().message(param, this.context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<MCCCods>> responseObservable = httpApi.api_405(message);
            // With no view attached, view.getContext() throws here; the catch prints it and no
            // request is subscribed.
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<MCCCods>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MCCCods> responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestRegions(String... informations) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            // The customer id comes from preferences under SP_CustomerId, not from the arguments,
            // and this read passes no explicit default.
            param.put("customerId", SPTool.getInt(this.context, "SP_CustomerId"));
            String message = ReqMessage.getInstance().message(param, this.context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<ProvinceCityAreaBean>> responseObservable = httpApi.api_409(message);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<ProvinceCityArea>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ProvinceCityArea> responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindSettleCard(String... informations) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            // Index 0 equal to "1" gives accountType 1, any other value gives 2; a null at index 0
            // throws inside the try and is only printed.
            if (informations[0].equals("1")) {
                param.put("accountType", 1);
            } else {
                param.put("accountType", 2);
            }
            // Positions 1–4 and 6–14 are copied in order, so at least 15 values are needed; a
            // shorter array throws and ends in the catch with nothing sent.
            param.put("type", informations[1]);
            param.put("accountName", informations[2]);
            param.put("account", informations[3]);
            param.put("bankMobile", informations[4]);
            // id is the stored customer id with default 0, sent as a string: a stored 1234 becomes
            // "1234", and no stored value becomes "0".
            param.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");
            param.put("idCard", informations[6]);
            // Index 7 must parse as an int; otherwise NumberFormatException ends the call in the
            // catch.
            param.put("codeType", Integer.parseInt(informations[7]));
            param.put("isPublicAcc", informations[8]);
            param.put("kposBankFrontPath", informations[9]);
            param.put("kposBankOpenPermitPath", informations[10]);
            param.put("bankbranchName", informations[11]);
            param.put("provinceName", informations[12]);
            param.put("cityName", informations[13]);
            param.put("paybankNo", informations[14]);

            String message = ReqMessage.getInstance().message(param, this.context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<BindingBankCardBean>> responseObservable = httpApi.api_016(message);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void submitCertification(String... informations) {

        try {
            HashMap<String, Object> param = new HashMap<>();
            // Only the stored customer id is sent, as a string with default 0.
            param.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");
            String message = ReqMessage.getInstance().message(param, this.context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean> responseObservable = httpApi.api_403(message);
            // Unlike the other requests, this observer hands the whole BaseHttpResultBean to the
            // view, not getBODY().
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean);
                    }
                }
            };

            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSettleCard(String... informations) {

        try {
            HashMap<String, Object> param = new HashMap<>();
            // Same mapping and positional layout as bindSettleCard; only the endpoint and response
            // type differ.
            if (informations[0].equals("1")) {
                param.put("accountType", 1);
            } else {
                param.put("accountType", 2);
            }
            param.put("type", informations[1]);
            param.put("accountName", informations[2]);
            param.put("account", informations[3]);
            param.put("bankMobile", informations[4]);
            // As in bindSettleCard, the id comes from preferences rather than from any argument.
            param.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");
            param.put("idCard", informations[6]);
            param.put("codeType", Integer.parseInt(informations[7]));
            param.put("isPublicAcc", informations[8]);
            param.put("kposBankFrontPath", informations[9]);
            param.put("kposBankOpenPermitPath", informations[10]);
            param.put("bankbranchName", informations[11]);
            param.put("provinceName", informations[12]);
            param.put("cityName", informations[13]);
            param.put("paybankNo", informations[14]);
            String message = ReqMessage.getInstance().message(param, this.context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<ResultActionBean>> responseObservable = httpApi.api_407(message);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestCertificationData(String... informations) {
        try {
            HashMap<String, Object> paramMap = new HashMap<>();
            // customerId is the raw string at index 0, neither parsed nor read from preferences;
            // an empty argument list throws and is printed by the catch.
            paramMap.put("customerId", informations[0]);
            String message = ReqMessage.getInstance().message(paramMap, this.context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<MerchantCertificationDataBean>> responseObservable = httpApi.api_402(message);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> responseBean) {
                    // On code "000" the examine state from the body is stored under
                    // SP_EXAMINE_STATE before the view check, so it is saved even after dropView;
                    // the view then gets the body only if still attached.
                    if (responseBean.getHEAD().getCODE().equals("000")) {
                        SPTool.put(MerchantPresenter.this.context, "SP_EXAMINE_STATE", responseBean.getBODY().getExamineState());
                        if (view != null) MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };

            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadFileWithMeta(File file, String accountType, String bizType, String imageType) {
        try {
            // The file is sent with media type image/jpg in the multipart field idPicture, using
            // the file's own name.
            RequestBody imgSud = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), imgSud);
            // The metadata travels as a second multipart part, REQ_MESSAGE, holding the ReqMessage
            // string built from accountType, the stored customer id, imageType and bizType.
            HashMap<String, Object> param = new HashMap<>();
            param.put("accountType", accountType);
            param.put("id", SPTool.getInt(this.context, "SP_CustomerId"));
            param.put("imageType", imageType);
            param.put("bizType", bizType);
            MultipartBody.Part message = MultipartBody.Part.createFormData("REQ_MESSAGE", ReqMessage.getInstance().message(param, this.context));
            // api_007 takes the image part and the message part, in that order.
            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> responseObservable = httpApi.api_007(body, message);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadFile(File file, String cmplCertType) {
        try {
            // Same image part as uploadFileWithMeta: image/jpg under idPicture with the file's
            // name.
            RequestBody imgSud = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), imgSud);
            // Goes through httpApi2.cst_014 with plain arguments instead of a ReqMessage string:
            // the stored customer id as a string, the certificate type and the image part.
            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> responseObservable = httpApi2.cst_014(String.valueOf(SPTool.getInt(this.context, "SP_CustomerId")),
                    cmplCertType,
                    body);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> responseBean) {
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        MerchantPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }

                // Only delegates to the base handler, so errors are handled as in the other
                // observers.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
