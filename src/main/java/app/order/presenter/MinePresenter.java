/*
 * Loads the signed-in user's profile for a CardDeleteView and caches its fields locally through
 * SPTool. requestMineInfo builds a message from account type and id, calls api_006, and on a "000"
 * reply writes mobile, VIP flag, auth, bank, bind and examine states. It also writes the agreement
 * flag and sign time under keys that include the stored customer id, then hands the body to the
 * view if one is attached. takeView must come before the request, because the observer and the
 * progress dialog both use view.getContext().
 */
package app.order.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;

import io.reactivex.Observable;
import util.log.AppLogger;
import app.contract.card.CardDeleteContract;
import app.contract.card.CardDeleteView;

import java.util.HashMap;

import javax.inject.Inject;

public class MinePresenter implements CardDeleteContract {
    @Inject
    public HttpApi api;

    /**
     * Null until takeView and after dropView; the success path checks it, but building a request
     * does not.
     */
    public CardDeleteView view;
    @Inject
    public Context context;

    @Inject
    public MinePresenter() {
    }

    @Override
    public void takeView(CardDeleteView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }


    /**
     * Expects str[0] as accountType and str[1] as id; too few arguments or no attached view are
     * caught below and no request goes out.
     */
    @Override
    public void requestMineInfo(String... str) {
        try {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("accountType", str[0]);
            parms.put("id", str[1]);
            String message = ReqMessage.getInstance().message(parms, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<FragUserMineBean>> observable = api.api_006(message);

            BaseObserver<BaseHttpResultBean<FragUserMineBean>> observer = new BaseObserver<BaseHttpResultBean<FragUserMineBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<FragUserMineBean> bean) {

                    if (bean.getHEAD().getCODE().equals("000")) {
                        SPTool.put(context, "SP_LogonMobile", bean.getBODY().getMobile());
                        SPTool.put(context, "SP_USER_ISVip", bean.getBODY().isVip());

                        SPTool.put(context, "SP_authState", bean.getBODY().getAuthState());
                        SPTool.put(context, "SP_BANK_STATE", bean.getBODY().getBankState());
                        SPTool.put(context, "SP_BIND_DEVICE_STATUS", bean.getBODY().getBindState());
                        SPTool.put(context, "SP_EXAMINE_STATE", bean.getBODY().getExamineState());
                        // The customer id stored earlier scopes the agreement keys per user, e.g.
                        // id 42 gives "personal_author_42" and "personal_author_time_42".
                        int id = SPTool.getInt(context, "SP_CustomerId");
                        // Stored as a boolean that is true only when the agreement state is
                        // exactly 1; 0 or 2 both store false.
                        SPTool.put(context, "personal_author_" + id, bean.getBODY().getAgreementState() == 1);
                        SPTool.put(context, "personal_author_time_" + id, bean.getBODY().getSignTime());
                        // All cached values are written before this check, so they persist even if
                        // the view was dropped mid-request.
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };

            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
