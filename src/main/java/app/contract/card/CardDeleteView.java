package app.contract.card;

import android.support.v4.app.FragmentActivity;

import app.order.presenter.MinePresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * View for the mine page's account information, typed to MinePresenter.
 */
public interface CardDeleteView<T> extends BaseView<MinePresenter, T> {
    FragmentActivity getContext();

    @Override
    void setRequestReturn(T t);
}
