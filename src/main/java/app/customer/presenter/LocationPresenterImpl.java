/*
 * Queries and reports a customer's location for a PermissionView through two calls, api_411 and
 * api_410. Both read the customer id from shared preferences under "SP_CustomerId" and build the
 * request message with ReqMessage. Each passes the response body to the view only when the head
 * code is "000". Unlike the other presenters here, neither call adds a progress dialog. A view
 * must be attached with takeView before either call, because its context is read when the observer
 * is built.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.LocationResultBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.guide.PermissionPresenter;
import app.guide.PermissionView;
import io.reactivex.Observable;
import timber.log.Timber;

public class LocationPresenterImpl implements PermissionPresenter {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    /**
     * Set by takeView and cleared by dropView; each onNext checks it again because a response can
     * arrive after the view is detached.
     */
    public PermissionView view;

    @Inject
    public LocationPresenterImpl() {
    }

    @Override
    public void takeView(PermissionView permissionView) {
        view = permissionView;
    }

    @Override
    public void dropView() {
        view = null;

    }

    @Override
    public void queryLocation(String... agrs) {
        try {
            HashMap<String, Object> map = new HashMap<>(4);
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<LocationResultBean>> api_411 = httpApi.api_411(message);
            BaseObserver<BaseHttpResultBean<LocationResultBean>> observer = new BaseObserver<BaseHttpResultBean<LocationResultBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<LocationResultBean> bean) {
                    if (view != null && "000".equals(bean.getHEAD().getCODE())) {
                        view.setRequestReturn(bean.getBODY());
                    }
                }

                // Only delegates to the base handling, so the view is not told about errors.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            api_411.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportLocation(String... agrs) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));
            map.put("location", agrs[0]);
            map.put("address", agrs[1]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<Object>> api_410 = httpApi.api_410(message);
            BaseObserver<BaseHttpResultBean<Object>> observer = new BaseObserver<BaseHttpResultBean<Object>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<Object> bean) {
                    // The body type is Object here, so the view receives whatever api_410 returns
                    // through the same setRequestReturn that query results use.
                    if (view != null && "000".equals(bean.getHEAD().getCODE())) {
                        view.setRequestReturn(bean.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            api_410.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
