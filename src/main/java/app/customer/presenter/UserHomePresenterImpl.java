/*
 * Loads a user's profile and home data for a ProfileView, caches profile fields in shared
 * preferences, and turns the popup list from the home response into dialogs. requestHome passes
 * any popups to showPopups, which shows one PostDialogFragment per notice, records it in
 * postDialogs and reports the notice through sendNoticeAction. The dialog buttons remove their own
 * dialog from postDialogs, and dropView dismisses whatever is still visible. takeView must come
 * before any request, because each request builds its observer from the view's context, and
 * showPopups also opens fragment transactions on it.
 */
package app.customer.presenter;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.dialog.PostDialogFragment;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.publicbean.Notice;
import com.yf.module_bean.publicbean.ResultActionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.contract.account.ProfileContract;
import app.contract.account.ProfileView;
import io.reactivex.Observable;
import timber.log.Timber;

public class UserHomePresenterImpl implements ProfileContract {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    /**
     * Also receives the sendNoticeAction results, so setRequestReturn gets FragUserMineBean,
     * UserHomeBean and ResultActionBean bodies from this presenter.
     */
    public ProfileView view;

    /**
     * Dialogs opened by showPopups that no button has closed yet; showPopups, the button listeners
     * and dropView all share this list.
     */
    public List<PostDialogFragment> postDialogs = new ArrayList<>();

    @Inject
    public UserHomePresenterImpl() {}

    @Override
    public void takeView(ProfileView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
        // The view is cleared first, so responses that arrive during or after this loop no longer
        // reach it. Only visible dialogs need dismissing, and clearing the list drops the
        // references to the rest.
        for (PostDialogFragment tempdialog : postDialogs) {
            if (tempdialog != null && tempdialog.isVisible()) {
                tempdialog.dismiss();
            }
        }
        postDialogs.clear();
    }


    @Override
    public void requestProfile(String... agrs) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", agrs[0]);
            map.put("id", agrs[1]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<FragUserMineBean>> api_006 = httpApi.api_006(message);
            BaseObserver<BaseHttpResultBean<FragUserMineBean>> observer = new BaseObserver<BaseHttpResultBean<FragUserMineBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<FragUserMineBean> bean) {
                    // Preferences are written whenever the code is "000", even if the view has
                    // since been detached; only the final callback checks the view.
                    if (bean.getHEAD().getCODE().equals("000")) {
                        SPTool.put(context, "SP_LogonMobile", bean.getBODY().getMobile());
                        SPTool.put(context, "SP_USER_ISVip", bean.getBODY().isVip());
                        SPTool.put(context, "SP_authState", bean.getBODY().getAuthState());
                        SPTool.put(context, "SP_BANK_STATE", bean.getBODY().getBankState());
                        SPTool.put(context, "SP_BIND_DEVICE_STATUS", bean.getBODY().getBindState());
                        SPTool.put(context, "SP_EXAMINE_STATE", bean.getBODY().getExamineState());
                        // Agreement flags are stored per customer. For stored id 42 the keys
                        // become "personal_author_42", which holds true when agreementState is 1,
                        // and "personal_author_time_42".
                        int customerid = SPTool.getInt(context, "SP_CustomerId");
                        SPTool.put(context, "personal_author_" + customerid, bean.getBODY().getAgreementState() == 1);
                        SPTool.put(context, "personal_author_time_" + customerid, bean.getBODY().getSignTime());
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            api_006.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestHome(String... agrs) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", agrs[0]);
            map.put("id", agrs[1]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<UserHomeBean>> api_005 = httpApi.api_005(message);
            BaseObserver<BaseHttpResultBean<UserHomeBean>> observer = new BaseObserver<BaseHttpResultBean<UserHomeBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<UserHomeBean> bean) {
                    // No head-code check here: the body goes to the view whatever the code, and
                    // popups are shown only when the list has at least one entry.
                    if (view != null) view.setRequestReturn(bean.getBODY());
                    if(view != null && bean.getBODY().getPopupList().size() > 0) {
                        showPopups(bean.getBODY().getPopupList());
                    }
                }
            };
            api_005.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each notice gets its own transaction with a fade transition, because a fragment transaction
     * can be committed only once. Dialogs are shown in list order under the same tag.
     */
    public final void showPopups(final List<Notice> noticeList) {
        for (final Notice notice : noticeList) {
            FragmentTransaction ft = view.getContext().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            final PostDialogFragment dialog = PostDialogFragment.newInstance(
                    notice.getTitle(), notice.getContent(), notice.getCreateTime());
            postDialogs.add(dialog);
            dialog.setOnDialogClickListener(new PostDialogFragment.OnDialogClickListener() {
                @Override
                public void DialogCancel() {
                    // Closing the dialog removes it from postDialogs, so dropView will not try to
                    // dismiss it again.
                    if (dialog != null) {
                        dialog.dismiss();
                        postDialogs.remove(dialog);
                    }
                    // Reports the notice a second time, with the same arguments as the report sent
                    // when the dialog was shown.
                    sendNoticeAction(SPTool.getInt(context, "SP_CustomerId") + "", "1", notice.getMessageId());
                }

                @Override
                public void DialogOKNext() {
                    if (dialog != null) {
                        dialog.dismiss();
                        postDialogs.remove(dialog);
                    }
                    // Opens the news detail screen with the notice's content, title, time, id and
                    // read state; the logon type falls back to 1 when none is stored.
                    ARouter.getInstance()
                            .build("/common/ActCommonNewsDetail")
                            .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                            .withInt("LOGON_TYPE", SPTool.getInt(AppUtil.getContext(), "LOGON_TYPE", 1))
                            .withString("COMMON_NEWS_DETAIL", notice.getContent())
                            .withString("COMMON_NEWS_DETAIL_TITLE", notice.getTitle())
                            .withString("COMMON_NEWS_DETAIL_TIME", notice.getCreateTime())
                            .withString("COMMON_NEWS_DETAIL_TYPE", "1")
                            .withString("COMMON_NEWS_DETAIL_MESSAGE_ID", notice.getMessageId())
                            .withInt("COMMON_NEWS_READ_STATUS", notice.getState())
                            .navigation();
                }
            });
            dialog.show(ft, "userpostdialog");
            // Sent as soon as each dialog is shown, before the user presses anything, with the
            // stored customer id as target and type "1".
            sendNoticeAction(SPTool.getInt(context, "SP_CustomerId") + "", "1", notice.getMessageId());
        }

    }

    /**
     * Expects agrs[0] as target id, agrs[1] as type and agrs[2] as message id. It runs without a
     * progress dialog, and when a view is attached the result is passed to it whatever the head
     * code.
     */
    public void sendNoticeAction(String... agrs) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("targetId", agrs[0]);
            map.put("type", agrs[1]);
            map.put("messageId", agrs[2]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<ResultActionBean>> api_070 = httpApi.api_070(message);
            BaseObserver<BaseHttpResultBean<ResultActionBean>> observer = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ResultActionBean> bean) {
                    if (view != null) view.setRequestReturn(bean.getBODY());
                }
            };
            api_070.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
