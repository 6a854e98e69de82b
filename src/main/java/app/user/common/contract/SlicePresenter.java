package app.user.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 活体认证页面的 presenter（只绑定视图）
 */
public interface SlicePresenter extends BasePresenter<SliceView> {
}
