/*
 * Two requests, one for profile data and one for home data, both taking positional strings and
 * answered through ProfileView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface ProfileContract extends BasePresenter<ProfileView> {

    void requestProfile(String... strings);
    void requestHome(String... strings);
}
