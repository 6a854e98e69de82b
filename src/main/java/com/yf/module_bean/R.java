package com.yf.module_bean;

public final class R {
    public static final class anim {
        public static final int pickerview_dialog_scale_in = 0x7f010013;
        public static final int pickerview_dialog_scale_out = 0x7f010014;
        public static final int pickerview_slide_in_bottom = 0x7f010015;
        public static final int pickerview_slide_out_bottom = 0x7f010016;
    }
    public static final class attr {
        public static final int wheelview_dividerColor = 0x7f040311;
        public static final int wheelview_gravity = 0x7f040312;
        public static final int wheelview_lineSpacingMultiplier = 0x7f040313;
        public static final int wheelview_textColorCenter = 0x7f040314;
        public static final int wheelview_textColorOut = 0x7f040315;
        public static final int wheelview_textSize = 0x7f040316;
    }
    public static final class color {
        public static final int pickerview_bgColor_default = 0x7f060121;
        public static final int pickerview_bgColor_overlay = 0x7f060122;
        public static final int pickerview_bg_topbar = 0x7f060123;
        public static final int pickerview_timebtn_nor = 0x7f060124;
        public static final int pickerview_timebtn_pre = 0x7f060125;
        public static final int pickerview_topbar_title = 0x7f060126;
        public static final int pickerview_wheelview_textcolor_center = 0x7f060127;
        public static final int pickerview_wheelview_textcolor_divider = 0x7f060128;
        public static final int pickerview_wheelview_textcolor_out = 0x7f060129;
    }
    public static final class dimen {
        public static final int def_height = 0x7f07005e;
        public static final int dp_10 = 0x7f070091;
        public static final int dp_4 = 0x7f0701bc;
        public static final int dp_40 = 0x7f0701bd;
        public static final int pickerview_textsize = 0x7f07029c;
        public static final int pickerview_topbar_btn_textsize = 0x7f07029d;
        public static final int pickerview_topbar_height = 0x7f07029e;
        public static final int pickerview_topbar_padding = 0x7f07029f;
        public static final int pickerview_topbar_title_textsize = 0x7f0702a0;
        public static final int sp_14 = 0x7f0702b1;
    }
    public static final class drawable {
        public static final int brvah_sample_footer_loading = 0x7f080064;
        public static final int brvah_sample_footer_loading_progress = 0x7f080065;
        public static final int selector_pickerview_btn = 0x7f080131;
    }
    public static final class id {
        public static final int BaseQuickAdapter_databinding_support = 0x7f090001;
        public static final int BaseQuickAdapter_dragging_support = 0x7f090002;
        public static final int BaseQuickAdapter_swiping_support = 0x7f090003;
        public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;
        public static final int btnCancel = 0x7f090053;
        public static final int btnSubmit = 0x7f090054;
        public static final int center = 0x7f09007a;
        public static final int content_container = 0x7f090096;
        public static final int day = 0x7f0900a0;
        public static final int hour = 0x7f090110;
        public static final int left = 0x7f090175;
        public static final int load_more_load_end_view = 0x7f090192;
        public static final int load_more_load_fail_view = 0x7f090193;
        public static final int load_more_loading_view = 0x7f090194;
        public static final int loading_progress = 0x7f090195;
        public static final int loading_text = 0x7f090196;
        public static final int min = 0x7f090228;
        public static final int month = 0x7f09022a;
        public static final int options1 = 0x7f09023c;
        public static final int options2 = 0x7f09023d;
        public static final int options3 = 0x7f09023e;
        public static final int optionspicker = 0x7f09023f;
        public static final int outmost_container = 0x7f090242;
        public static final int right = 0x7f090288;
        public static final int rv_topbar = 0x7f0902aa;
        public static final int second = 0x7f0902dc;
        public static final int timepicker = 0x7f09031c;
        public static final int tvTitle = 0x7f090346;
        public static final int tv_prompt = 0x7f090374;
        public static final int year = 0x7f0903c3;
    }
    public static final class integer {
        public static final int animation_default_duration = 0x7f0a0002;
    }
    public static final class layout {
        public static final int brvah_quick_view_load_more = 0x7f0c0058;
        public static final int include_pickerview_topbar = 0x7f0c0088;
        public static final int layout_basepickerview = 0x7f0c0090;
        public static final int pickerview_options = 0x7f0c00ac;
        public static final int pickerview_time = 0x7f0c00ad;
    }
    public static final class string {
        public static final int app_name = 0x7f0f00a6;
        public static final int brvah_app_name = 0x7f0f00b8;
        public static final int brvah_load_end = 0x7f0f00b9;
        public static final int brvah_load_failed = 0x7f0f00ba;
        public static final int brvah_loading = 0x7f0f00bb;
        public static final int pickerview_cancel = 0x7f0f01d0;
        public static final int pickerview_day = 0x7f0f01d1;
        public static final int pickerview_hours = 0x7f0f01d2;
        public static final int pickerview_minutes = 0x7f0f01d3;
        public static final int pickerview_month = 0x7f0f01d4;
        public static final int pickerview_seconds = 0x7f0f01d5;
        public static final int pickerview_submit = 0x7f0f01d6;
        public static final int pickerview_year = 0x7f0f01d7;
    }
    public static final class style {
        public static final int custom_dialog2 = 0x7f10020b;
        public static final int picker_view_scale_anim = 0x7f100213;
        public static final int picker_view_slide_anim = 0x7f100214;
    }
    public static final class styleable {
        public static final int[] pickerview = { 0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316 };
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_gravity = 1;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 2;
        public static final int pickerview_wheelview_textColorCenter = 3;
        public static final int pickerview_wheelview_textColorOut = 4;
        public static final int pickerview_wheelview_textSize = 5;
    }
}
