/*
 * Splash screen that leaves the choice of next screen to the presenter: initData asks
 * AccountPresenter to load the initial screen, and the NavigationView callbacks either build a
 * three-page image guide or route to the main or login page through ARouter and close this
 * activity. In the guide, the ViewPager and the bottom RadioGroup mirror each other. Swiping
 * checks the matching radio button, and checking a button moves the pager. The start button is
 * shown only on the last page and repeats the presenter call.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.guide.NavigationView;
import app.presenter.AccountPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.adapter.MyViewPagerAdapter;
import com.yf.module_basetool.base.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSplashActivity extends AbstractActivity<AccountPresenter> implements NavigationView, ViewPager.OnPageChangeListener
{

	/**
	 * Assigned only in startGuide; onPageSelected and the check listener dereference it, so
	 * neither may fire before startGuide has run.
	 */
	public RadioGroup bottomTabs;
	public Button startButton;

	/**
	 * Assigned in initGuidePages, which runs after startGuide has found the tabs and the start
	 * button.
	 */
	public ViewPager viewPager;

	/**
	 * 图片资源集合
	 */
	public static final int[] guideImages = {
			R.drawable.user_guide1,
			R.drawable.user_guide2,
			R.drawable.user_guide3
	};

	@Override
	public int getLayoutId()
	{
		return R.layout.user_activity_splash;
	}

	@Override
	public void initBar()
	{
		// Status and navigation bars take the app status bar color with dark status icons, and
		// fitsSystemWindows(false) leaves the layout unpadded beneath them.
		ImmersionBar.with(this)
				.fitsSystemWindows(false)
				.statusBarColor(com.yf.module_basetool.R.color.app_status_bar_color)
				.navigationBarColor(com.yf.module_basetool.R.color.app_status_bar_color)
				.statusBarDarkFont(true, 0.2f)
				.init();
	}

	@Override
	public void initView()
	{}

	@Override
	public void initData(){
		// No views are touched here; the presenter alone decides which navigation callback comes
		// next.
		action.loadInitialScreen();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Bar styling follows super.onCreate, which must run first for the Activity to be set up.
		initBar();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position)
	{
		// Keeps the tabs in step with a swipe: pages 0 and 1 show the tabs and hide the start
		// button, while page 2 hides the tabs and shows the button. Case 2 needs no break because
		// it is the last case.
		switch (position){
			case 0: bottomTabs.check(R.id.rbt_main_bottom1); bottomTabs.setVisibility(View.VISIBLE); startButton.setVisibility(View.GONE); break;
			case 1: bottomTabs.setVisibility(View.VISIBLE); bottomTabs.check(R.id.rbt_main_bottom2); startButton.setVisibility(View.GONE); break;
			case 2: bottomTabs.setVisibility(View.GONE); bottomTabs.check(R.id.rbt_main_bottom3); startButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void startGuide()
	{
		bottomTabs = findViewById(R.id.rdg_user_home_bottom);
		startButton = findViewById(R.id.btn_main_guide_start);
		// The start button repeats the same presenter call as initData, so leaving the guide again
		// depends on what the presenter chooses.
		startButton.setOnClickListener(view -> action.loadInitialScreen());
		// These views must be looked up before initGuidePages, because the listener it installs
		// uses both of them.
		bottomTabs.setVisibility(View.VISIBLE);
		initGuidePages();
	}

	@Override
	public void startMainPage()
	{
		// Opens the user main route with slide transitions and LOGON_TYPE 1, then finishes so Back
		// does not return to the splash.
		ARouter.getInstance()
				.build("/user/ActUserMain")
				.withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
				.withInt("LOGON_TYPE",1)
				.navigation();
		this.finish();
	}

	@Override
	public void startLoginPage()
	{
		// Same routing pattern as startMainPage, but to the common login route, also with
		// LOGON_TYPE 1.
		ARouter.getInstance()
				.build("/common/ActCommonLogon")
				.withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
				.withInt("LOGON_TYPE", 1)
				.navigation();
		this.finish();
	}

	/**
	 * 初始化引导图片
	 */
	public final void initGuidePages()
	{
		viewPager = findViewById(R.id.vpg_main_guide);
		List<ImageView> images = createGuideImages();

		MyViewPagerAdapter adapter = new MyViewPagerAdapter(images);
		viewPager.setAdapter(adapter);
		// Registering this activity as the page listener is what links swipes to onPageSelected.
		viewPager.addOnPageChangeListener(this);

		// Works like onPageSelected from the tab side: each button moves the pager to its own page
		// and sets the same visibility that page's swipe case sets.
		bottomTabs.setOnCheckedChangeListener((group, checkedId) -> {
			if (checkedId == R.id.rbt_main_bottom1)
			{
				bottomTabs.check(R.id.rbt_main_bottom1);
				bottomTabs.setVisibility(View.VISIBLE);
				startButton.setVisibility(View.GONE);
				viewPager.setCurrentItem(0);
			}
			else if (checkedId == R.id.rbt_main_bottom2)
			{
				bottomTabs.setVisibility(View.VISIBLE);
				startButton.setVisibility(View.GONE);
				viewPager.setCurrentItem(1);
				bottomTabs.check(R.id.rbt_main_bottom2);
			}
			else if (checkedId == R.id.rbt_main_bottom3)
			{
				bottomTabs.setVisibility(View.GONE);
				bottomTabs.check(R.id.rbt_main_bottom3);
				viewPager.setCurrentItem(2);
				startButton.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 根据图片资源创建图片控件集合，并初始返回结果
	 *
	 * @return 图片集合
	 */
	public final List<ImageView> createGuideImages()
	{
		List<ImageView> images = new ArrayList<>();
		// One LayoutParams object is shared by every image, so each one fills its pager page.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Images are built in array order, so page i shows guideImages[i]; onPageSelected and the
		// tab listener handle only pages 0 to 2.
		for (int imageResource : guideImages)
		{
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(lp);
			image.setImageDrawable(ContextCompat.getDrawable(this, imageResource));
			images.add(image);
		}
		return images;
	}
}
