package com.pelletro.customview;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int svfade_in_center = 2130772036;
        public static final int svfade_out_center = 2130772037;
        public static final int svslide_in_bottom = 2130772038;
        public static final int svslide_in_top = 2130772039;
        public static final int svslide_out_bottom = 2130772040;
        public static final int svslide_out_top = 2130772041;

        private anim() {
        }
    }

    public static final class attr {
        public static final int max = 2130903709;
        public static final int roundColor = 2130903869;
        public static final int roundProgressColor = 2130903871;
        public static final int roundWidth = 2130903872;
        public static final int style = 2130903978;

        private attr() {
        }
    }

    public static final class color {
        public static final int bgColor_overlay = 2131034178;
        public static final int bgColor_overlay_black = 2131034179;
        public static final int bgColor_svprogressdefaultview = 2131034180;
        public static final int roundColor_svprogresshuddefault = 2131034383;
        public static final int roundProgressColor_svprogresshuddefault = 2131034384;
        public static final int textColor_svprogresshuddefault_msg = 2131034400;

        private color() {
        }
    }

    public static final class dimen {
        public static final int margintop_svprogresshuddefault_msg = 2131099805;
        public static final int padding_svprogresshuddefault = 2131100051;
        public static final int radius_svprogresshuddefault = 2131100052;
        public static final int size_image_bigloading = 2131100053;
        public static final int size_image_smallloading = 2131100054;
        public static final int size_minwidth_svprogresshuddefault = 2131100055;
        public static final int textSize_svprogresshuddefault_msg = 2131100069;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_circle_pressed = 2131165302;
        public static final int bg_menu_item = 2131165306;
        public static final int bg_overlay_gradient = 2131165307;
        public static final int bg_svprogresshuddefault = 2131165314;
        public static final int ic_svstatus_error = 2131165410;
        public static final int ic_svstatus_info = 2131165411;
        public static final int ic_svstatus_loading = 2131165412;
        public static final int ic_svstatus_success = 2131165413;
        public static final int shape1 = 2131165471;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FILL = 2131230726;
        public static final int STROKE = 2131230735;
        public static final int back_color_edit = 2131230820;
        public static final int block_radio_button = 2131230827;
        public static final int circleProgressBar = 2131230908;
        public static final int convert_button = 2131230927;
        public static final int flag_color_code = 2131231007;
        public static final int ivBigLoading = 2131231107;
        public static final int ivSmallLoading = 2131231108;
        public static final int main_iv = 2131231186;
        public static final int main_radio_group = 2131231187;
        public static final int seek_bar = 2131231359;
        public static final int seek_bar_text = 2131231360;
        public static final int select_file_button = 2131231362;
        public static final int sv_outmost_container = 2131231420;
        public static final int text_edit = 2131231447;
        public static final int text_radio_button = 2131231451;
        public static final int tvMsg = 2131231500;

        private id() {
        }
    }

    public static final class integer {
        public static final int anim_duration = 2131296258;
        public static final int enter_animation_duration = 2131296265;
        public static final int heart_anim_bezier_factor = 2131296266;
        public static final int svanimation_default_duration = 2131296288;

        private integer() {
        }
    }

    public static final class layout {
        public static final int flagview = 2131427440;
        public static final int layout_svprogresshud = 2131427451;
        public static final int pixelate = 2131427506;
        public static final int view_svprogressdefault = 2131427549;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int SVCircleProgressBar_max = 0;
        public static final int SVCircleProgressBar_roundColor = 1;
        public static final int SVCircleProgressBar_roundProgressColor = 2;
        public static final int SVCircleProgressBar_roundWidth = 3;
        public static final int SVCircleProgressBar_style = 4;
        public static final int[] SVCircleProgressBar = {
                R.attr.max,
                R.attr.roundColor,
                R.attr.roundProgressColor,
                R.attr.roundWidth,
                R.attr.style};

        private styleable() {
        }
    }
}
