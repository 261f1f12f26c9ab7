package com.dorratec.permission;

public final class R {
    public static final class layout {

        public static int dialog_tip_permission = 2131558459;
        public static int permission_frag_confirm = 2131558567;


        private layout() {
        }
    }

    public static final class string {

        public static int cancel = 2131951702;
        public static int permission_camera_denied = 2131952085;
        public static int permission_camera_denied_description = 2131952086;
        public static int permission_camera_rationale = 2131952087;
        public static int permission_camera_use_description = 2131952088;
        public static int permission_camera_use_explanation = 2131952089;
        public static int permission_location_denied = 2131952090;
        public static int permission_location_denied_description = 2131952091;
        public static int permission_location_rationale = 2131952092;
        public static int permission_location_use_description = 2131952093;
        public static int permission_location_use_explanation = 2131952094;
        public static int permission_mic_denied = 2131952095;
        public static int permission_mic_denied_description = 2131952096;
        public static int permission_mic_use_description = 2131952097;
        public static int permission_mic_use_explanation = 2131952098;
        public static int permission_near_device_denied = 2131952099;
        public static int permission_near_device_denied_description = 2131952100;
        public static int permission_near_device_description = 2131952101;
        public static int permission_near_device_explanation = 2131952102;
        public static int permission_phone_rationale = 2131952103;
        public static int permission_storage_denied = 2131952106;
        public static int permission_storage_denied_description = 2131952107;
        public static int permission_storage_rationale = 2131952108;
        public static int permission_storage_use_description = 2131952109;
        public static int permission_storage_use_explanation = 2131952110;
        public static int request_permission = 2131952125;
        public static int settings = 2131952184;
        public static int permission_audio_rationale = 2131952083;
        public static int permission_bluetooth_rationale = 2131952084;
        public static int permission_photo_video_rationale = 2131952104;
        public static int permission_record_rationale = 2131952105;


        private string() {
        }
    }

    public static final class style {
        public static int EasyPermissions = 2132017390;

        public static int EasyPermissions_Transparent = 2132017391;

        private style() {
        }
    }

    public static final class color {

        public static int com_color_transparent = 2131099729;
        public static int com_color_white = 2131099730;
        public static int com_color_white_F2F2F2 = 2131099744;
        public static int colorAccent = 2131099699;
        public static int colorPrimary = 2131099700;
        public static int colorPrimaryDark = 2131099701;
        public static int denied_permission_dialog_btn_color_negative = 2131099745;
        public static int denied_permission_dialog_btn_color_positive = 2131099746;

        private color() {
        }
    }

    public static final class drawable {

        public static int app_logo_tip = 2131230894;
        public static int shape_rectangle_white_14_corner = 2131231299;
        public static int shape_rectangle_white_10_corner_tip = 2131231297;

        private drawable() {
        }
    }

    public static final class id {

        public static int divider = 2131362018;
        public static int divider1 = 2131362019;
        public static int negative = 2131362352;
        public static int positive = 2131362391;
        public static int tv_description = 2131362590;
        public static int tv_info = 2131362605;
        public static int tv_message = 2131362610;
        public static int tv_title = 2131362643;

        private id() {
        }
    }

    private R() {
    }
}
