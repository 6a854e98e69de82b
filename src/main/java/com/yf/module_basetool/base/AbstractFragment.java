/*
 * Base fragment for MVP screens that inflates a layout once, attaches the injected presenter to
 * the view, and listens for network changes. It also turns the scattered framework signals
 * (setUserVisibleHint, onHiddenChanged, onResume/onPause, onActivityCreated) into one visibility
 * state. Every signal goes through dispatchUserVisibleHint. That method updates
 * currentVisibleState only on a real change, fires onFragmentFirstVisible, onFragmentResume or
 * onFragmentPause, and pushes the same state down to visible child AbstractFragments. A child
 * refuses to become visible while its AbstractFragment parent is invisible, so nested pagers only
 * report what is actually on screen. Subclasses supply the layout, initView, initData and optional
 * bar setup.
 */
package com.yf.module_basetool.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import util.log.LogUtil;

import java.util.List;

import javax.inject.Inject;

public abstract class AbstractFragment<T extends BasePresenter>
        extends Fragment implements BaseViewRefactor,TitleBarHelper.OnBackListener{

    /**
     * Inflated once in onCreateView and never cleared, so a recreated view reuses the same
     * hierarchy and the same widget references.
     */
    public View rootView = null;
    /**
     * True until the first visible dispatch; reset in onDestroyView so the first-visible callback
     * fires again for each new view.
     */
    public boolean mIsFirstVisible = true;//记录Fragment是否时第一次可见;
    /**
     * Set in onActivityCreated and cleared in onDestroyView; while it is false, setUserVisibleHint
     * only stores hints and leaves the first dispatch to onActivityCreated.
     */
    public boolean isViewCreated = false;//View是否创建完成
    /**
     * The last state that was dispatched; new signals are compared against it so each transition
     * is reported only once.
     */
    public boolean currentVisibleState = false;//当前Fragment可见状态
    public NetChangeObserver mNetChangeObserver = null;
    public Activity mActivity;
    public TitleBarHelper.Builder mBarBuilder;

    /**
     * Filled by AndroidSupportInjection in onAttach; onCreateView and onResume call takeView on
     * it, and onPause and onDestroyView call dropView.
     */
    @Inject public T mPresenter;

    public String getClassName()
    {
        // Uses AbstractFragment itself, not the runtime subclass, so the onDestroyView log line
        // carries the same name for every subclass.
        return AbstractFragment.class.getSimpleName();
    }

    /**
     *  子类获取当前对象
     */
    public abstract AbstractFragment getFragment();


    @Override
    public void showLoading() {
        DialogLoading.getInstance(getActivity()).show(getActivity(), "正在请求，请稍等...");
    }

    @Override
    public void hideLoading() {
        DialogLoading.getInstance(getActivity()).close();
    }

    @Override
    public void showErrorPage(String msg){}
    /**
     * 显示内容页面
     */
    @Override
    public void showNormal() {
        hideLoading();
    }

    @Override
    public void showError(int errorResId) {
        // Resolves the string resource, then goes through the String overload, which also closes
        // the loading dialog.
        showError(getString(errorResId));
    }

    @Override
    public void showError(String errorMsg) {

        hideLoading();
        ToastTool.showToastShort(errorMsg);
    }

    /**
     *  获取布局
     */
    public abstract int getLayoutRes();

    /**
     *  初始化视图-即使用findViewById查找控件
     */
    public abstract void initView(View view);

    /**
     *  初始化数据-可以为数据,预配置,适配器设置数据
     */
    public abstract void initData();

    public void initBar() {

    }

    /**
     * 加载基本的UI信息栏
     */
    public void initBaseBar(View view) {

        // The host activity must be an AppCompatActivity or this cast throws; the builder is bound
        // to the fragment's root view and reports back clicks to onBackClick before subclasses
        // configure it in initBar.
        mBarBuilder = new TitleBarHelper.Builder((AppCompatActivity)getActivity());
        mBarBuilder.setView(view);
        mBarBuilder.setOnBackListener(this);
        initBar();
    }

    @Override
    public void onBackClick() {

    }

    /**
     * 子类重写处理是否可见状态的改变
     *
     * @param isFirstVisible 是否是第一次可见
     */
    public void onFragmentFirstVisible(boolean isFirstVisible) {

    }

    /**
     * 子类重写处理是否可见状态的改变
     *
     * @param isFirstVisible 是否是第一次可见
     */
    public void onFragmentResume(boolean isFirstVisible) {

    }
    /**
     * 子类重写处理是否可见状态的改变
     *
     */
    public void onFragmentPause() {

    }

    /**
     * 网络状态监听初始化
     */
    private void initNetWorkStatus()
    {
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType networkType) {
                AbstractFragment.this.onNetworkConnected(networkType);
            }

            @Override
            public void onNetDisConnect() {
                AbstractFragment.this.onNetworkDisConnected();
            }
        };

        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    public void onNetworkConnected(final NetWorkTool.NetworkType networkType) {}

    public void onNetworkDisConnected() {}

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so mPresenter and any routed fields are set
        // before the fragment's later callbacks run.
        AndroidSupportInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here on, setUserVisibleHint may dispatch. Example in a ViewPager:
        // setUserVisibleHint(true) arrives before the view exists and is ignored, then this method
        // sees the hint true and the fragment not hidden and sends the first visible dispatch.
        isViewCreated = true;
        //不可见->可见
        if (!currentVisibleState && isFragmentVisible(this)) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // 初始化layout
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }

        mPresenter.takeView(this);
        // A new observer is registered for each created view, and onDestroyView removes it again,
        // so registrations stay paired.
        initNetWorkStatus();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtil.print(getClassName()+"-> onDestroyView");

        if(mPresenter != null)
            mPresenter.dropView();
        this.isViewCreated = false;
        this.mIsFirstVisible = true;
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide transactions, where the user hint stays true but the fragment leaves or
        // enters the screen.
        if (hidden) {
            //可见->不可见
            dispatchUserVisibleHint(false);
        } else {
            //不可见->可见
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.dropView();
        // Only a fragment that was reported visible and is still the pager's current page reports
        // a pause here.
        if (currentVisibleState && getUserVisibleHint()) {
            //可见->不可见
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.takeView(this);
        // While mIsFirstVisible is still true, the first dispatch is left to onActivityCreated.
        // Afterwards, a resume after a pause re-dispatches true, so onFragmentResume(false) runs,
        // for example when returning from another activity.
        if (!mIsFirstVisible) {
            if (!currentVisibleState && isFragmentVisible(this)) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // rootView is the same object onCreateView returned; views are bound first, then the bar,
        // which may reference them, then data.
        initView(rootView);
        initBaseBar(rootView);
        initData();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, hints are only stored by super and picked up in
        // onActivityCreated; each branch fires only on a change of state.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * 统一处理显示隐藏
     * @param visible 可见还是不可见
     */
    private void dispatchUserVisibleHint(boolean visible) {
        // 父Fragment不可见时，子Fragment不分发可见（父可见时会再分发给它）
        if (visible && isParentInvisible()) {
            // The parent later calls dispatchChildVisibleState(true) when it becomes visible,
            // which delivers this fragment's visibility then; becoming invisible is never blocked.
            return;
        }
        //状态未变化时不再分发
        if (currentVisibleState == visible) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {

            if (mIsFirstVisible) {
                onFragmentFirstVisible(mIsFirstVisible);
            }

            onFragmentResume(mIsFirstVisible);
            // The flag is cleared only after both callbacks, so onFragmentResume also receives
            // true on the first appearance; children are then told after this fragment's own
            // callbacks.
            mIsFirstVisible = false;

            //所有子Fragment为可见
            dispatchChildVisibleState(true);
        } else {
            // Children are paused before this fragment's own onFragmentPause, the reverse of the
            // order used when becoming visible.
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    /**
     * 向可见的子Fragment分发可见状态
     * @param visible 可见还是不可见
     */
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Only children that are AbstractFragments, not hidden and with a true user hint
                // take part; a hidden child or a non-current page in a nested pager keeps its own
                // state.
                if (child instanceof AbstractFragment && isFragmentVisible(child)) {
                    ((AbstractFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     *  是否是显示状态
     */
    private boolean isFragmentVisible(Fragment fragment) {
        // A fragment counts as shown when no transaction has hidden it and its user hint, the
        // pager's current-page flag, is true.
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * 存在父Fragment且父Fragment不可见
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // With no parent, or a parent that is not an AbstractFragment, visibility is never
        // blocked.
        return parentFragment instanceof AbstractFragment && !((AbstractFragment) parentFragment).isSupportVisible();
    }


    /**
     * 返回当前Fragment是否显示
     */
    private boolean isSupportVisible() {
        return currentVisibleState;
    }
}
