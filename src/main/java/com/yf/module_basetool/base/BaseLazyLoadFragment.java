/*
 * Lazy-loading base fragment with the same visibility dispatch as AbstractFragment. Every
 * framework signal funnels into dispatchUserVisibleHint, which records currentVisibleState, calls
 * the first-visible, resume and pause hooks, and forwards the state to visible child
 * BaseLazyLoadFragments. A child stays invisible while its parent is invisible. It differs from
 * AbstractFragment in how the presenter arrives and when views are bound: the presenter is handed
 * in through setPresenter, only detachView is called on it, and initView and initBaseBar run
 * inside onCreateView. Network changes go to abstract callbacks that subclasses must implement.
 */
package com.yf.module_basetool.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import util.log.LogUtil;

import java.util.List;

public abstract class BaseLazyLoadFragment<T extends IPresenter>
        extends Fragment implements TitleBarHelper.OnBackListener{

    /**
     * Kept across onDestroyView, so on recreation onCreateView skips inflation but still runs
     * initView and initBaseBar on the same hierarchy.
     */
    public View rootView = null;
    /**
     * Cleared by the first visible dispatch and reset in onDestroyView.
     */
    public boolean mIsFirstVisible = true;//记录Fragment是否时第一次可见;
    /**
     * Hints that arrive while this is false are only stored; onActivityCreated delivers them.
     */
    public boolean isViewCreated = false;//View是否创建完成
    public boolean currentVisibleState = false;//当前Fragment可见状态
    public NetChangeObserver mNetChangeObserver = null;
    public TitleBarHelper.Builder mBarBuilder;

    /**
     * Not injected here; set through setPresenter and detached in onDestroyView when non-null.
     */
    public T mPresenter;

    public String getClassName()
    {
        // Runtime subclass name, used to tag the onDestroyView log line.
        return getClass().getSimpleName();
    }

    public void setPresenter(T presenter)
    {
        mPresenter = presenter;
    }

    public abstract T getPresenter();

    /**
     *  子类获取当前对象
     */
    public abstract BaseLazyLoadFragment getFragment();

    /**
     *  获取布局
     */
    public abstract int getLayoutRes();

    /**
     *  初始化视图-即使用findViewById查找控件
     */
    public abstract void initView(View view);

    public abstract void initBar();

    /**
     * 加载基本的UI信息栏
     */
    public void initBaseBar(View view) {

        // The host activity must be a BaseActivity or this cast throws.
        mBarBuilder = new TitleBarHelper.Builder((BaseActivity)getActivity());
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

    public abstract void onNetworkConnected(final NetWorkTool.NetworkType networkType);

    public abstract void onNetworkDisConnected();

    /**
     * 网络状态监听初始化
     */
    private void initNetWorkStatus()
    {
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType networkType) {
                BaseLazyLoadFragment.this.onNetworkConnected(networkType);
            }

            @Override
            public void onNetDisConnect() {
                BaseLazyLoadFragment.this.onNetworkDisConnected();
            }
        };

        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach so injected and routed fields are ready for the rest
        // of the lifecycle.
        AndroidSupportInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: a pager sets the hint to true before the view exists, and setUserVisibleHint
        // ignores it; the check below then sends the first visible dispatch.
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

        // Each view creation registers a fresh observer, and onDestroyView removes it.
        initNetWorkStatus();
        // Views are bound before the bar so initBar can reach them; both run on every view
        // creation, including when rootView is reused.
        initView(rootView);
        initBaseBar(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtil.print(getClassName()+"-> onDestroyView");

        if(mPresenter != null)
            mPresenter.detachView();
        this.isViewCreated = false;
        // The next view's first visibility triggers onFragmentFirstVisible again.
        this.mIsFirstVisible = true;
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions keep the user hint but change what is on screen, so they are
        // dispatched here.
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

        // Only the current page that was reported visible reports a pause.
        if (currentVisibleState && getUserVisibleHint()) {
            //可见->不可见
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first visible dispatch belongs to onActivityCreated; later resumes re-dispatch true
        // after a pause, which calls onFragmentResume(false).
        if (!mIsFirstVisible) {
            if (!currentVisibleState && isFragmentVisible(this)) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each branch fires only on a state change, so repeated identical hints do nothing.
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
            // The parent pushes visibility to this child once it becomes visible itself; becoming
            // invisible is never blocked.
            return;
        }
        //状态未变化时不再分发
        if (currentVisibleState == visible) {
            // Stops duplicate reports, for example onHiddenChanged(false) arriving while the
            // fragment is already visible.
            return;
        }
        currentVisibleState = visible;
        if (visible) {

            // Cleared only after both callbacks, so the first onFragmentResume also receives true.
            if (mIsFirstVisible) {
                onFragmentFirstVisible(mIsFirstVisible);
            }

            onFragmentResume(mIsFirstVisible);
            mIsFirstVisible = false;

            //所有子Fragment为可见
            dispatchChildVisibleState(true);
        } else {
            // Children pause before this fragment's own onFragmentPause runs.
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
                // Hidden children and non-current pages of a nested pager keep their own state.
                if (child instanceof BaseLazyLoadFragment && isFragmentVisible(child)) {
                    ((BaseLazyLoadFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     *  是否是显示状态
     */
    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * 存在父Fragment且父Fragment不可见
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // With no parent, or a parent of another type, nothing is blocked.
        return parentFragment instanceof BaseLazyLoadFragment && !((BaseLazyLoadFragment) parentFragment).isSupportVisible();
    }


    /**
     * 返回当前Fragment是否显示
     */
    private boolean isSupportVisible() {
        return currentVisibleState;
    }



}
