package com.welbeno.deer.foundation.recorder.add;

public final class R {

    private R() {
    }


    public static final class drawable {
        public static int bg_external_info = 2131165312;
        public static int icon_arrow_left_brown = 2131165374;
        public static int icon_arrow_right_brown = 2131165376;
        public static int icon_paper_selected = 2131165388;
        public static int icon_shape_black = 2131165392;
        public static int icon_shape_brown = 2131165393;
        public static int icon_shape_gold = 2131165394;
        public static int icon_shape_green = 2131165395;
        public static int icon_shape_khaki = 2131165396;
        public static int icon_shape_off_white = 2131165397;
        public static int icon_shape_red = 2131165398;
        public static int icon_shape_yellow_green = 2131165399;
        public static int shape_cursor = 2131165481;

        private drawable() {
        }
    }


    public static final class layout {
        public static int activity_recorder_add = 2131427360;
        public static int view_record_add_option = 2131427494;
        public static int view_record_add_option_for_image = 2131427495;
        public static int view_recorder_add_external_info = 2131427496;
        public static int view_recorder_add_show_time = 2131427497;

        private layout() {
        }
    }


    public static final class id {
        public static int cv_option = 2131230855;

        public static int et_external_content = 2131230899;

        public static int iv_content = 2131230960;
        public static int iv_option = 2131230968;

        public static int ll_btn = 2131230991;
        public static int recorder_add = 2131231115;
        public static int recorder_add_container = 2131231116;
        public static int tv_cancel = 2131231330;
        public static int tv_confirm = 2131231332;
        public static int tv_external_title = 2131231341;
        public static int tv_option = 2131231357;
        public static int tv_show_time_content = 2131231362;
        public static int tv_show_time_title = 2131231363;

        private id() {
        }
    }
}
