/*
 * Chooses the first screen at start-up from stored user state: the guide on the first launch,
 * otherwise the login page or the main page. mView comes from AbstractPresenter and must be
 * attached before loadInitialScreen is called, since the method does nothing without it.
 */
package app.presenter;

import app.guide.NavigationPresenter;
import app.guide.NavigationView;

import com.yf.module_basetool.base.AbstractPresenter;
import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

public class AccountPresenter extends AbstractPresenter<NavigationView> implements NavigationPresenter {
    public UserRepository userRepository;

    @Inject
    public AccountPresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void loadInitialScreen() {
        if (mView == null) {
            return;
        }
        if (userRepository.isFirstIntoApp()) {
            mView.startGuide();
            // The first-launch flag is cleared only after the guide has started, so the next
            // launch goes to the login or main page.
            userRepository.setFirstIntoApp(false);
        } else {
            if (userRepository.needReLogin()) {
                mView.startLoginPage();
            } else {
                userRepository.setBuglyId();
                mView.startMainPage();
            }
        }
    }
}
