package app.guide;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for reporting and querying the location, viewed through PermissionView.
 */
public interface PermissionPresenter extends BasePresenter<PermissionView> {
    /**
     * 上传位置
     */
    void reportLocation(String... params);

    /**
     * 查询位置
     */
    void queryLocation(String... params);
}
