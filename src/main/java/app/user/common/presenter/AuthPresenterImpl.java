/*
 * Runs the two real-name verification requests and reports through the view held by the
 * AbstractPresenter base as mView. The upload sends the image file and the parameter message as
 * two multipart parts. The submit sends eleven ordered fields as one message. Both use
 * AuthObserver, which hands the result body to the view and, on failure, forwards the error text.
 * The submit first stores the returned auth state. Dependencies arrive through the constructor,
 * not by field injection.
 */
package app.user.common.presenter;

import android.app.Activity;
import android.content.Context;

import base.presenter.user.contract.AuthPresenter;

import com.yf.module_basetool.base.AbstractPresenter;
import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import util.log.AppLogger;
import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 实名认证：证件照片走 api_007（文件 idPicture 和 REQ_MESSAGE 两个 part），提交认证走 api_019
 */
public class AuthPresenterImpl extends AbstractPresenter<BaseView> implements AuthPresenter {

    public HttpApi httpApi;
    public Context context;

    @Inject
    public AuthPresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void uploadIdCardImage(File file, String accountType, int imageType) {
        try {
            // The part is labelled image/jpg whatever the file's actual format, and it goes under
            // the form field idPicture.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", accountType);
            // Here the customer id is read with the two-argument getInt and put as a number, while
            // the bank-card presenter sends it as a string.
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));
            map.put("imageType", imageType);
            String message = ReqMessage.getInstance().message(map, context);
            // The wrapped parameters travel as a second form part named REQ_MESSAGE next to the
            // file part.
            MultipartBody.Part body2 = MultipartBody.Part.createFormData("REQ_MESSAGE", message);
            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = httpApi.api_007(body, body2);
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(mView.getContext(), "正在上传，请稍等..."))
                    .subscribe(new AuthObserver<AuthUploadIDCardBean>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitAuth(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // params[i] is stored under names[i], so the caller must follow this order; for
            // example, params[6] becomes id. With 11 names, extra params are ignored, and fewer
            // make params[i] throw, which the catch below swallows, so no request is sent.
            String[] names = {"accountType", "realName", "idCard", "frontPath", "backPath", "address", "id",
                    "facePath", "holdPath", "expiryDateBegin", "expiryDateEnd"};
            for (int i = 0; i < names.length; i++) {
                map.put(names[i], params[i]);
            }
            String message = ReqMessage.getInstance().message(map, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<AuthBean>> observable = httpApi.api_019(message);
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(mView.getContext(), "正在提交，请稍等..."))
                    .subscribe(new AuthObserver<AuthBean>() {
                        @Override
                        public void onNext(BaseHttpResultBean<AuthBean> bean) {
                            // 页面从 SP_authState 读取状态
                            SPTool.put(context, "SP_authState", bean.getBODY().getAuthState());
                            // The state is saved before super.onNext, so it is already stored when
                            // the view handles the result.
                            super.onNext(bean);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 成功时把 BODY 交给视图，出错时提示之外再把消息交给 setError
     */
    public class AuthObserver<T> extends BaseObserver<BaseHttpResultBean<T>> {

        public AuthObserver() {
            // The base observer takes an Activity, so the view's context is cast; an AuthObserver
            // can only be created while a view is attached.
            super((Activity) mView.getContext());
        }

        @Override
        public void onNext(BaseHttpResultBean<T> bean) {
            if (mView != null) {
                mView.setRequestReturn(bean.getBODY());
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs first, then the message that RetrofitException extracts goes
            // to setError.
            super.onError(e);
            if (mView != null) {
                mView.setError(RetrofitException.retrofitException(e).message);
            }
        }
    }
}
