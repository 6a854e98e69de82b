package app.presenter.customer;

import app.contract.account.ProfileSubContract;
import app.contract.account.ProfileSubView;

import javax.inject.Inject;

/**
 * Presenter of the main screen; it only holds the view between takeView and dropView.
 */
public class ProfileSubPresenterImpl implements ProfileSubContract {

    public ProfileSubView view;

    @Inject
    public ProfileSubPresenterImpl() {
    }

    @Override
    public void takeView(ProfileSubView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
