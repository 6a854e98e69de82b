package app.guide;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for runtime permissions, bound to a PermissionView as its view type.
 */
public interface PermissionPresenter extends BasePresenter<PermissionView> {
    /**
     * 请求权限
     */
    void requestPermissions(String... permissions);

    /**
     * 检查权限
     */
    void checkPermissions(String... permissions);
}
