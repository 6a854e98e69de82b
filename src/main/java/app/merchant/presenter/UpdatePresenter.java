/*
 * Compares the server's latest version with the installed one, and at login it blocks the login
 * when a forced update is pending. checkVersion and login both start from
 * userRepository.fetchVersion, run on the io scheduler, observe on the ui scheduler, register
 * through addSubscribe and report to mView. isNeedUpdate, isForced and buildUpdateRecord hold the
 * decisions and the release-note text that both paths share. userRepository also stores the saved
 * version number, the policy-read flag and the local user data.
 */
package app.merchant.presenter;

import app.merchant.contract.UpdatePresenterContract;
import app.merchant.contract.UpdateView;

import com.yf.module_basetool.base.AbstractPresenter;
import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseObserverRefactor;
import com.yf.module_basetool.utils.RxUtil;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.UpdateApkBean;
import com.yf.module_bean.main.logon.CommonLogonBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Checks for app updates and logs the user in when no forced update is pending.
 */

public class UpdatePresenter extends AbstractPresenter<UpdateView> implements UpdatePresenterContract {

    public final UserRepository userRepository;

    public final SchedulerProvider schedulerProvider;

    @Inject
    public UpdatePresenter(SchedulerProvider schedulerProvider, UserRepository userRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
    }


    public void checkVersion() {
        addSubscribe(userRepository.fetchVersion().subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).compose(RxUtil.loadingHelper(mView))
                .subscribeWith(new BaseObserverRefactor<UpdateApkBean, UpdateView>(mView) {
                    @Override
                    public void onNext(UpdateApkBean updateApk) {
                        // A disposed subscription skips all work, so a late reply neither saves
                        // the version nor calls the view.
                        if (isDisposed()) return;
                        if (isNeedUpdate(updateApk)) {
                            StringBuilder builder = buildUpdateRecord(updateApk);
                            userRepository.saveNewsVersionNumber(updateApk.getIntVersionNum());//保存最新的版本号
                            mView.startUpdateVersion(updateApk.getUrl(), StringUtils.nullStrToEmpty(builder), isForced(updateApk));
                        } else {
                            boolean personPolicyRead = userRepository.personPolicyRead();
                            if (!personPolicyRead) mView.showPolicy();
                        }
                    }
                })
        );
    }

    public CommonLogonBean.UserInfo getUserInfo() {
        return userRepository.getLocalUserData();
    }


    public void setPolicyRead(boolean personPolicyRead) {
        userRepository.setPersonPolicyRead(personPolicyRead);
    }

    public void login(String name, String pass, boolean rememberPass) {
        // Without an attached view nothing is subscribed, because the observer and the loading
        // helper both take mView.
        if (mView == null) return;
        addSubscribe(userRepository.fetchVersion().flatMap(updateApk -> {
            // Login is blocked only when both checks hold. With current version 3 and latest 4, a
            // forced flag of 1 emits the version bean and skips login. A flag of 0, or no newer
            // version, goes on to userRepository.login.
            if (isNeedUpdate(updateApk) && isForced(updateApk))
                return Observable.just(updateApk);
            else return userRepository.login(name, pass);
        }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .compose(RxUtil.loadingHelper(mView))
                .subscribeWith(new BaseObserverRefactor<Object, UpdateView>(mView) {
                    @Override
                    public void onNext(Object result) {
                        if (isDisposed()) return;
                        // The stream emits either the version bean or the login reply, so the
                        // runtime type picks the branch. The update started here is always forced,
                        // and any other result type is ignored.
                        if (result instanceof UpdateApkBean) {
                            UpdateApkBean updateApk = (UpdateApkBean) result;
                            StringBuilder builder = buildUpdateRecord(updateApk);
                            userRepository.saveNewsVersionNumber(updateApk.getIntVersionNum());//保存最新的版本号
                            mView.startUpdateVersion(updateApk.getUrl(), builder.toString(), true);
                        } else if (result instanceof CommonLogonBean) {
                            CommonLogonBean bean = (CommonLogonBean) result;
                            userRepository.saveLocalLoginData(bean);
                            mView.requestBack(name);
                        }
                    }
                }));
    }

    /**
     * 当前版本是否小于要更新的版本
     */
    public final boolean isNeedUpdate(UpdateApkBean updateApk) {
        // A null bean counts as no update. With current version 5, a latest number of 6 gives true
        // and 5 gives false.
        return updateApk != null && userRepository.getCurrentVersion() < updateApk.getIntVersionNum();

    }

    public final boolean isForced(UpdateApkBean updateApk) {
        // Only a flag of exactly 1 forces the update; 0, 2 or a null bean give false.
        return updateApk != null && 1 == updateApk.getIsForced();
    }

    public final StringBuilder buildUpdateRecord(UpdateApkBean updateApk) {
        StringBuilder builder = new StringBuilder();
        // Both callers reach this only after isNeedUpdate returned true, so updateApk is not null
        // here. A null record list yields an empty builder.
        List<String> record = updateApk.getRecord();
        if (record == null)
            return builder;
        for (int i = 0; i < record.size(); i++) {
            // Entries are joined with a newline between them and none after the last, so ["a",
            // "b", "c"] becomes "a\nb\nc" and an empty list stays empty.
            if (i == (record.size() - 1))
                builder.append(record.get(i));
            else {
                builder.append(record.get(i));
                builder.append("\n");
            }
        }
        return builder;
    }
}
