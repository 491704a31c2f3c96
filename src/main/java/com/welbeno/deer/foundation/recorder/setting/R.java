package com.welbeno.deer.foundation.recorder.setting;

public final class R {
    private R() {}

    public static final class layout {
        public static int activity_recorder_setting = 2131427364;
        public static int recorder_setting_content_view = 2131427464;

        private layout() {}
    }

    public static final class id {
        public static int card_content = 2131230820;
        public static int fl_content_bottom = 2131230919;
        public static int fl_content_top = 2131230920;
        public static int fl_head = 2131230923;
        public static int ll_content = 2131230993;
        public static int ns_content = 2131231086;
        public static int rl_page_setting = 2131231125;
        public static int tv_logout = 2131231349;

        private id() {}
    }
}
