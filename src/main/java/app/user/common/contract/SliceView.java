package app.user.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * 活体认证页面
 */
public interface SliceView extends BaseView<Object, Object> {
}
