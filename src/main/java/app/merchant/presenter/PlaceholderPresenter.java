/*
 * Meets the news presenter contract with empty view hooks. takeView keeps no reference to the view
 * and dropView has nothing to clear, so attaching or detaching a view changes no state here.
 */
package app.merchant.presenter;

import android.content.Context;

import app.merchant.contract.NewsPresenter;
import app.merchant.contract.NewsView;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Inject;

/**
 * Presenter without behaviour; it ignores the attached view.
 */

public class PlaceholderPresenter implements NewsPresenter {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public PlaceholderPresenter() {

    }

    @Override
    public void takeView(NewsView view) {
    }

    @Override
    public void dropView() {
    }

}
