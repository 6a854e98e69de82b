/*
 * Integer handles for Android resources (animations, attributes, colors, dimensions, drawables,
 * view ids, an integer, layouts, strings and styles), grouped into one nested class per resource
 * kind so code can write R.layout.pickerview_time or R.id.btnSubmit. All members are static final
 * constants with no logic. The styleable group is the one place where constants depend on each
 * other, because its index constants address positions in its array.
 */
package com.yf.module_bean;

/**
 * Final, with only static nested classes, so nothing here is instantiated or subclassed. Every
 * member is a compile-time constant, so Java inlines its value into each class that reads it. A
 * caller compiled against different numbers keeps its old values until it is recompiled.
 */
public final class R {

    /**
     * Animation handles. Each number is only a key; the animation itself is loaded from the
     * resources at run time.
     */
    public static final class anim {
        public static final int pickerview_dialog_scale_in = 2130771987;
        public static final int pickerview_dialog_scale_out = 2130771988;
        public static final int pickerview_slide_in_bottom = 2130771989;
        public static final int pickerview_slide_out_bottom = 2130771990;
    }

    /**
     * Attribute handles for the wheel view. These six values reappear, in the same order, as the
     * entries of styleable.pickerview.
     */
    public static final class attr {
        public static final int wheelview_dividerColor = 2130969361;
        public static final int wheelview_gravity = 2130969362;
        public static final int wheelview_lineSpacingMultiplier = 2130969363;
        public static final int wheelview_textColorCenter = 2130969364;
        public static final int wheelview_textColorOut = 2130969365;
        public static final int wheelview_textSize = 2130969366;
    }

    /**
     * Color handles. A number here only names a color resource; the actual color is read from the
     * resources when it is looked up.
     */
    public static final class color {
        public static final int pickerview_bgColor_default = 2131099930;
        public static final int pickerview_bgColor_overlay = 2131099931;
        public static final int pickerview_bg_topbar = 2131099932;
        public static final int pickerview_timebtn_nor = 2131099933;
        public static final int pickerview_timebtn_pre = 2131099934;
        public static final int pickerview_topbar_title = 2131099935;
        public static final int pickerview_wheelview_textcolor_center = 2131099936;
        public static final int pickerview_wheelview_textcolor_divider = 2131099937;
        public static final int pickerview_wheelview_textcolor_out = 2131099938;
    }

    /**
     * Dimension handles. Names such as dp_10 or sp_14 are only names; the size a lookup returns
     * comes from the resources, not from these numbers.
     */
    public static final class dimen {
        public static final int def_height = 2131165278;
        public static final int dp_10 = 2131165329;
        public static final int dp_4 = 2131165628;
        public static final int dp_40 = 2131165629;
        public static final int pickerview_textsize = 2131165852;
        public static final int pickerview_topbar_btn_textsize = 2131165853;
        public static final int pickerview_topbar_height = 2131165854;
        public static final int pickerview_topbar_padding = 2131165855;
        public static final int pickerview_topbar_title_textsize = 2131165856;
        public static final int sp_14 = 2131165873;
    }

    /**
     * Drawable handles. A lookup resolves each one to a drawable resource at run time.
     */
    public static final class drawable {
        public static final int brvah_sample_footer_loading = 2131230819;
        public static final int brvah_sample_footer_loading_progress = 2131230820;
        public static final int selector_pickerview_btn = 2131231022;
    }

    /**
     * View id handles for findViewById and similar lookups. An id finds a view only if a loaded
     * layout assigns that id to one of its views.
     */
    public static final class id {
        public static final int BaseQuickAdapter_databinding_support = 2131296257;
        public static final int BaseQuickAdapter_dragging_support = 2131296258;
        public static final int BaseQuickAdapter_swiping_support = 2131296259;
        public static final int BaseQuickAdapter_viewholder_support = 2131296260;
        public static final int btnCancel = 2131296339;
        public static final int btnSubmit = 2131296340;
        public static final int center = 2131296378;
        public static final int content_container = 2131296406;
        public static final int day = 2131296416;
        public static final int hour = 2131296527;
        public static final int left = 2131296630;
        public static final int load_more_load_end_view = 2131296653;
        public static final int load_more_load_fail_view = 2131296654;
        public static final int load_more_loading_view = 2131296655;
        public static final int loading_progress = 2131296656;
        public static final int loading_text = 2131296657;
        public static final int min = 2131296761;
        public static final int month = 2131296763;
        public static final int options1 = 2131296781;
        public static final int options2 = 2131296782;
        public static final int options3 = 2131296783;
        public static final int optionspicker = 2131296784;
        public static final int outmost_container = 2131296787;
        public static final int right = 2131296857;
        public static final int rv_topbar = 2131296888;
        public static final int second = 2131296938;
        public static final int timepicker = 2131297001;
        public static final int tvTitle = 2131297030;
        public static final int tv_prompt = 2131297075;
        public static final int year = 2131297181;
    }

    /**
     * The duration itself is stored in the resources. This constant is only its key, so reading
     * the value needs a Resources.getInteger call or an equivalent.
     */
    public static final class integer {
        public static final int animation_default_duration = 2131361794;
    }

    /**
     * Layout handles passed to inflation. Each number picks a whole layout resource.
     */
    public static final class layout {
        public static final int brvah_quick_view_load_more = 2131492947;
        public static final int include_pickerview_topbar = 2131492995;
        public static final int layout_basepickerview = 2131493003;
        public static final int pickerview_options = 2131493029;
        public static final int pickerview_time = 2131493030;
    }

    /**
     * String handles. The text is resolved from the resources, so it can differ by locale without
     * any change here.
     */
    public static final class string {
        public static final int app_name = 2131689633;
        public static final int brvah_app_name = 2131689651;
        public static final int brvah_load_end = 2131689652;
        public static final int brvah_load_failed = 2131689653;
        public static final int brvah_loading = 2131689654;
        public static final int pickerview_cancel = 2131689913;
        public static final int pickerview_day = 2131689914;
        public static final int pickerview_hours = 2131689915;
        public static final int pickerview_minutes = 2131689916;
        public static final int pickerview_month = 2131689917;
        public static final int pickerview_seconds = 2131689918;
        public static final int pickerview_submit = 2131689919;
        public static final int pickerview_year = 2131689920;
    }

    /**
     * Style handles. A style is applied by passing its number to a dialog or view.
     */
    public static final class style {
        public static final int custom_dialog2 = 2131755530;
        public static final int picker_view_scale_anim = 2131755538;
        public static final int picker_view_slide_anim = 2131755539;
    }

    /**
     * Attribute set for the wheel view. The array lists the attributes, and each index constant
     * gives one attribute's position in that array.
     */
    public static final class styleable {
        /**
         * Must list exactly the attr.wheelview_* values, in this order. obtainStyledAttributes
         * returns a TypedArray whose positions follow this array, and the index constants below
         * depend on that order.
         */
        public static final int[] pickerview = {2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366};
        /**
         * Worked example: index 0 reads position 0, which is 2130969361, the value of
         * attr.wheelview_dividerColor. Likewise, gravity = 1 reads 2130969362, which is
         * attr.wheelview_gravity. Reordering the array without renumbering these indexes would
         * read the wrong attribute.
         */
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_gravity = 1;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 2;
        public static final int pickerview_wheelview_textColorCenter = 3;
        public static final int pickerview_wheelview_textColorOut = 4;
        public static final int pickerview_wheelview_textSize = 5;
    }
}
