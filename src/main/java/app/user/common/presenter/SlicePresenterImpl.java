/*
 * Holds only the liveness screen's view, through the AbstractPresenter base, and sends no
 * requests; the @Inject constructor lets Dagger supply it.
 */
package app.user.common.presenter;

import app.user.common.contract.SlicePresenter;
import app.user.common.contract.SliceView;

import com.yf.module_basetool.base.AbstractPresenter;

import javax.inject.Inject;

/**
 * 活体检测由云从 LiveActivity 完成，这里只持有视图
 */
public class SlicePresenterImpl extends AbstractPresenter<SliceView> implements SlicePresenter {

    @Inject
    public SlicePresenterImpl() {
    }
}
