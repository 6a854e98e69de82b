/*
 * Presenter contract for navigation, tied to NavigationView through BasePresenter.
 */
package app.guide;

import com.yf.module_basetool.base.BasePresenter;

public interface NavigationPresenter extends BasePresenter<NavigationView> {
}
