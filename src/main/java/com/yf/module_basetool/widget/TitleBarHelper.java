/*
 * Configures an activity's Toolbar-based title bar from values gathered by the nested Builder.
 * build() hands every field to the constructor, which does all the work at once and keeps no
 * state. It finds views inside the given mView, or in the activity when mView is null. It installs
 * the toolbar as the support action bar and routes navigation clicks to OnBackListener. It then
 * styles the title, shows either a right icon or right text that both forward clicks to
 * OnNextListener, and applies the background. Zero resource ids select built-in defaults, and a
 * null activity or missing toolbar leaves everything untouched.
 */
package com.yf.module_basetool.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.R;

import util.log.LogUtil;

public class TitleBarHelper {

    public TitleBarHelper(final AppCompatActivity activity, final OnBackListener onBackListener
            , final OnNextListener onNextListener, View mView, String mTitle, Builder.BarTextStyle barTextStyle
            , int titleColor, int backgroundResource, int titlePosition, int iconResource
            , boolean isBack, int rightIcon, String setFontTypeStr, String mRight
            , int rightTextColor, boolean isBottomLineShow) {
        // With no activity nothing is configured, and the returned object has no effect.
        if (activity == null) {
            return;
        }
        // This branch searches only inside the supplied view; the else branch repeats the same
        // steps against the activity's hierarchy, so any change must be made in both.
        if (mView != null) {
            Toolbar toolbar = mView.findViewById(R.id.toolbar_id);
            if (toolbar == null) {
                return;
            }
            // The title must be cleared and title display disabled so the framework's title does
            // not show beside toolbar_tv_title. setSupportActionBar must run before
            // getSupportActionBar, which would otherwise return no action bar.
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false); // 控制toolbar显示标题

            //手动设置返回键监听点击事件
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBackListener != null) {
                        onBackListener.onBackClick();
                    }
                }
            });

            TextView tvTitle = mView.findViewById(R.id.toolbar_tv_title);
            // 设置字体颜色
            if (titleColor != 0) {
                tvTitle.setTextColor(ContextCompat.getColor(activity, titleColor));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.public_title_text_color_black));
            }
            // 设置字体样式
            if (barTextStyle == Builder.BarTextStyle.normal) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (barTextStyle == Builder.BarTextStyle.italic) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            } else { // 加粗
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            RelativeLayout re = mView.findViewById(R.id.relative);
            LinearLayout bgc = mView.findViewById(R.id.bgc);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT);
            // 设置标题位置
            if (titlePosition == 0) {
                re.setGravity(Gravity.LEFT);
                re.setLayoutParams(layoutParams);
            }
            tvTitle.setText(mTitle == null ? "" : mTitle);
            // This title-based divider visibility is overwritten at the end of the branch by
            // isBottomLineShow, so only that flag decides the final state.
            mView.findViewById(R.id.view_line).setVisibility(mTitle == null || mTitle.equals("") ? View.GONE : View.VISIBLE);
            // 设置标题字体
            if (setFontTypeStr != null) {
                TextView titleun = mView.findViewById(R.id.toolbar_tv_title_bttom);
                titleun.setVisibility(View.VISIBLE);
                titleun.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/hwcy.ttf"));
                tvTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/hwcy.ttf"));
            }
            // toolbar的左侧默认的是一个三短线，默认他是不显示的，你可以单将箭头显示出来，或者将标题和箭头一起显示出来
            // 是否设置返回箭头（不设置默认）
            if (isBack) { // 设置
                // 显示返回键
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // 设置返回键图标
                if (iconResource != 0) {
                    toolbar.setNavigationIcon(iconResource);
                } else {
                    toolbar.setNavigationIcon(R.drawable.img_public_top_left_return);
                }
            } else { // 默认none
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            // Icon and text exclude each other: the icon needs mRight null and the text needs
            // rightIcon 0. If both are set, neither is shown.
            if (rightIcon != 0 && mRight == null) { // 设置右边的icon
                ImageView iv = mView.findViewById(R.id.toolbar_iv_right);
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(AppCompatResources.getDrawable(activity, rightIcon));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNextListener != null) {
                            onNextListener.onNextClick();
                        }
                    }
                });
            }

            // Right text is shown only with no right icon; a zero colour id falls back to black.
            if (rightIcon == 0 && mRight != null) { //设置右边文字
                TextView tv = mView.findViewById(R.id.toolbar_tv_right_title);
                tv.setText(mRight);
                tv.setVisibility(View.VISIBLE);
                // 判断颜色是否有值
                if (rightTextColor != 0) {
                    tv.setTextColor(ContextCompat.getColor(activity, rightTextColor));
                } else {
                    tv.setTextColor(Color.rgb(0, 0, 0));
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNextListener != null) {
                            onNextListener.onNextClick();
                        }
                    }
                });
            }
            // A backgroundResource of 0 applies shape_status_color to the bgc container; any other
            // id is used as given.
            if (backgroundResource == 0) {
                bgc.setBackgroundResource(R.drawable.shape_status_color);
            } else {
                bgc.setBackgroundResource(backgroundResource);
            }
            // title 下面是否显示分割线
            mView.findViewById(R.id.view_line).setVisibility(isBottomLineShow ? View.VISIBLE : View.GONE);

        } else {
            // Views are looked up across the whole activity, so its layout must contain these ids.
            // Only the toolbar is checked for null; the other views are used without checks.
            Toolbar toolbar = activity.findViewById(R.id.toolbar_id);
            if (toolbar == null) {
                return;
            }
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false); // 控制toolbar显示标题
            //手动设置返回键监听点击事件
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBackListener != null) {
                        onBackListener.onBackClick();
                    }
                }
            });
            TextView tvTitle = activity.findViewById(R.id.toolbar_tv_title);
            // 设置字体颜色
            if (titleColor != 0) {
                tvTitle.setTextColor(ContextCompat.getColor(activity, titleColor));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.public_title_text_color_black));
            }
            // 设置字体样式
            if (barTextStyle == Builder.BarTextStyle.normal) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (barTextStyle == Builder.BarTextStyle.italic) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            } else { // 加粗
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            RelativeLayout re = activity.findViewById(R.id.relative);
            LinearLayout bgc = activity.findViewById(R.id.bgc);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT);
            // 设置标题位置
            if (titlePosition == 0) {
                re.setGravity(Gravity.LEFT);
                re.setLayoutParams(layoutParams);
            }
            tvTitle.setText(mTitle == null ? "" : mTitle);
            activity.findViewById(R.id.view_line).setVisibility(mTitle == null || mTitle.equals("") ? View.GONE : View.VISIBLE);
            // 设置标题字体
            if (setFontTypeStr != null) {
                TextView titleun = activity.findViewById(R.id.toolbar_tv_title_bttom);
                titleun.setVisibility(View.VISIBLE);
                titleun.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/hwcy.ttf"));
                tvTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/hwcy.ttf"));
            }
            // toolbar的左侧默认的是一个三短线，默认他是不显示的，你可以单将箭头显示出来，或者将标题和箭头一起显示出来
            // 是否设置返回箭头（不设置默认）
            if (isBack) { // 设置
                // 显示返回键
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // 设置返回键图标
                if (iconResource != 0) {
                    toolbar.setNavigationIcon(iconResource);
                } else {
                    toolbar.setNavigationIcon(R.drawable.img_public_top_left_return);
                }
            } else { // 默认none
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            if (rightIcon != 0 && mRight == null) { // 设置右边的icon
                ImageView iv = activity.findViewById(R.id.toolbar_iv_right);
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(AppCompatResources.getDrawable(activity, rightIcon));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNextListener != null) {
                            onNextListener.onNextClick();
                        }
                    }
                });
            }
            // Same rule as the view branch: text needs no right icon, its colour falls back to black.
            if (rightIcon == 0 && mRight != null) { //设置右边文字
                TextView tv = activity.findViewById(R.id.toolbar_tv_right_title);
                tv.setText(mRight);
                tv.setVisibility(View.VISIBLE);
                // 判断颜色是否有值
                if (rightTextColor != 0) {
                    tv.setTextColor(ContextCompat.getColor(activity, rightTextColor));
                } else {
                    tv.setTextColor(Color.rgb(0, 0, 0));
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNextListener != null) {
                            onNextListener.onNextClick();
                        }
                    }
                });
            }
            if (backgroundResource == 0) {
                bgc.setBackgroundResource(R.drawable.shape_status_color);
            } else {
                bgc.setBackgroundResource(backgroundResource);
            }
            // title 下面是否显示分割线
            activity.findViewById(R.id.view_line).setVisibility(isBottomLineShow ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Invoked from the toolbar's navigation icon click.
     */
    public interface OnBackListener {
        void onBackClick();
    }

    /**
     * Shared by the right icon and the right text, whichever one is shown.
     */
    public interface OnNextListener {
        void onNextClick();
    }

    /**
     * Collects options in public fields and applies nothing until build(), except
     * setStatusBarTintResource. Int fields default to 0, which the constructor reads as use the
     * default. titlePosition defaults to 1 (no repositioning) and the title style to bold.
     */
    public static class Builder {

        /** 标题字体样式 **/
        public enum BarTextStyle {
            bold, // 加粗字体
            normal, // 正常
            italic // 斜体
        }

        public AppCompatActivity activity;
        public OnBackListener onBackListener;
        public OnNextListener onNextListener;
        public View mView;
        public String title;
        public int titleColor;
        /**
         * A drawable or colour resource id, passed to setBackgroundResource; 0 selects the
         * default.
         */
        public int backgroundResource;
        /**
         * Only 0 changes the title layout; 1 and every other value leave it as inflated.
         */
        public int titlePosition = 1;
        /**
         * Passed as iconResource and used only when isBack is true; 0 keeps the default arrow.
         */
        public int iconLeft;
        public BarTextStyle titleTextStyle = BarTextStyle.bold;
        public boolean isBack;
        public int iconRight;
        /**
         * Its content is never read; setting any non-null string switches both title views to the
         * bundled font.
         */
        public String fontTypeStr;
        public String rightText;
        /**
         * A colour resource id; 0 makes the right text plain black.
         */
        public int rightTextColor;
        public boolean isBottomLineShow; // 是否显示分割线

        /**
         * The activity is needed later for action bar setup, resource lookups and the status bar
         * call.
         */
        public Builder(AppCompatActivity context) {
            this.activity = context;
        }

        public Builder setView(View mView) {
            this.mView = mView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public Builder setTitlePosition(int titlePosition) {
            this.titlePosition = titlePosition;
            return this;
        }

        public Builder setIconLeft(int iconLeft) {
            this.iconLeft = iconLeft;
            return this;
        }

        public Builder setTitleStyle(BarTextStyle titleTextStyle) {
            this.titleTextStyle = titleTextStyle;
            return this;
        }

        public Builder setBack(boolean isBack) {
            this.isBack = isBack;
            return this;
        }

        public Builder setIconRight(int iconRight) {
            this.iconRight = iconRight;
            return this;
        }

        public Builder setFontTypeStr(String fontTypeStr) {
            this.fontTypeStr = fontTypeStr;
            return this;
        }

        /** 自动添加的右边的文字 用于回调callback **/
        public Builder setIsRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        /** 右边文字颜色 用于回调callback **/
        public Builder setIsRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setOnBackListener(OnBackListener onBackListener) {
            this.onBackListener = onBackListener;
            return this;
        }

        public Builder setOnNextListener(OnNextListener onNextListener) {
            this.onNextListener = onNextListener;
            return this;
        }

        // 是否显示分割线
        public Builder setBottomLineShow(boolean isBottomLine) {
            this.isBottomLineShow = isBottomLine;
            return this;
        }

        // 设置状态栏颜色
        public Builder setStatusBarTintResource(int resource) {
            LogUtil.debug("-----设置状态栏被调用----：" + resource);
            ImmersionBar.with(activity).statusBarColor(resource) // 状态栏背景颜色
                .statusBarDarkFont(true).init(); //状态栏字体是深色不是默认的白色,需要这个设置为true
            return this;
        }

        /**
         * All view work happens inside the constructor here, so call this after the activity's
         * content or mView is inflated; the returned object holds nothing further.
         */
        public TitleBarHelper build() {
            return new TitleBarHelper(this.activity, this.onBackListener
                    , this.onNextListener, this.mView, this.title, this.titleTextStyle
                    , this.titleColor, this.backgroundResource, this.titlePosition, this.iconLeft
                    , this.isBack, this.iconRight, this.fontTypeStr, this.rightText
                    , this.rightTextColor, this.isBottomLineShow);
        }
    }
}
