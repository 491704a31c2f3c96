package com.welbeno.deer.foundation.basic;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int transport = 2131034867;
        public static int white = 2131034877;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_sample_background = 2131165367;
        public static int ic_sample_foreground = 2131165368;
        public static int shape_button_negative = 2131165478;
        public static int shape_button_positive = 2131165479;
        public static int shape_card_privacy = 2131165480;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_sample = 2131558401;
        public static int ic_sample_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class id {
        public static int iv_back = 2131230956;
        public static int iv_splash = 2131230973;
        public static int ll_container = 2131230992;
        public static int ll_root = 2131231002;
        public static int pb_load = 2131231100;
        public static int splash_container = 2131231239;
        public static int tv_content = 2131231333;
        public static int tv_negative = 2131231352;
        public static int tv_positive = 2131231360;
        public static int tv_title = 2131231368;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_activity_basic = 2131427389;
        public static int layout_activity_splash = 2131427390;
        public static int layout_activity_webview = 2131427391;
        public static int layout_dialog_privacy = 2131427394;
        public static int layout_fragment_basic = 2131427395;

        private layout() {
        }
    }
}
