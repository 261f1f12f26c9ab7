package com.dorratec.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_center_pop_in = 2130771980;

        public static int anim_center_pop_out = 2130771981;

        public static int cycle_2 = 2130771994;

        public static int shake_error = 2130772011;

        private anim() {
        }
    }

    public static final class drawable {
        public static int shape_rectangle_dark_gray_16_corner = 2131231284;

        public static int shape_rectangle_toast = 2131231296;

        private drawable() {
        }
    }

    public static final class id {
        public static int toast_iv = 2131362557;

        public static int toast_tv = 2131362558;

        private id() {
        }
    }

    public static final class layout {
        public static int toast_layout = 2131558602;

        private layout() {
        }
    }

    public static final class string {
        public static int channelID = 2131951705;

        public static int date_by_lang = 2131951723;

        public static int day = 2131951724;

        public static int hour = 2131951890;

        public static int hour_ago = 2131951891;

        public static int minute = 2131952034;

        public static int minute_ago = 2131952035;

        public static int today = 2131952205;

        public static int yesterday = 2131952235;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148225;

        private xml() {
        }
    }
}
