package com.dorratec.accountcore;

public final class R {
    private R() {
    }

    public static final class array {
        public static int country_names_all = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int color_set_gray = 2131099709;
        public static int com_color_account_divider = 2131099710;
        public static int com_color_account_gray = 2131099711;
        public static int com_color_account_gray_light = 2131099712;
        public static int com_color_black = 2131099713;
        public static int com_color_black_10 = 2131099714;
        public static int com_color_black_20 = 2131099715;
        public static int com_color_black_25 = 2131099716;
        public static int com_color_black_30 = 2131099717;
        public static int com_color_black_40 = 2131099718;
        public static int com_color_black_50 = 2131099719;
        public static int com_color_black_60 = 2131099720;
        public static int com_color_black_70 = 2131099721;
        public static int com_color_black_75 = 2131099722;
        public static int com_color_black_80 = 2131099723;
        public static int com_color_black_85 = 2131099724;
        public static int com_color_black_90 = 2131099725;
        public static int com_color_blue_dark = 2131099726;
        public static int com_color_dialog_gray = 2131099727;
        public static int com_color_theme_to = 2131099728;
        public static int com_color_transparent = 2131099729;
        public static int com_color_white = 2131099730;
        public static int com_color_white_10 = 2131099731;
        public static int com_color_white_15 = 2131099732;
        public static int com_color_white_20 = 2131099733;
        public static int com_color_white_30 = 2131099734;
        public static int com_color_white_40 = 2131099735;
        public static int com_color_white_5 = 2131099736;
        public static int com_color_white_50 = 2131099737;
        public static int com_color_white_60 = 2131099738;
        public static int com_color_white_70 = 2131099739;
        public static int com_color_white_8 = 2131099740;
        public static int com_color_white_80 = 2131099741;
        public static int com_color_white_85 = 2131099742;
        public static int com_color_white_90 = 2131099743;
        public static int dialog_color_input_cursor = 2131099788;
        public static int zyui_bg_5 = 2131099972;
        public static int zyui_text_1 = 2131100013;
        public static int zyui_text_7 = 2131100019;

        private color() {
        }
    }

    public static final class dimen {
        public static int account_height = 2131165265;
        public static int dialog_radius = 2131165338;
        public static int publish_height = 2131165643;
        public static int set_margin = 2131165644;
        public static int zyui_bottom_dialog_dark_radius = 2131165688;
        public static int zyui_btn_big_radius = 2131165690;
        public static int zyui_text_16 = 2131165704;

        private dimen() {
        }
    }

    public static final class string {
        public static int account_code_login_hint = 2131951667;
        public static int account_get_code_text = 2131951670;
        public static int account_net_error = 2131951671;
        public static int account_pass_login = 2131951672;
        public static int account_perfect_information = 2131951673;
        public static int account_perfect_information_tip = 2131951674;
        public static int account_security_cancellation_net_error = 2131951675;
        public static int account_security_cancellation_no_binds = 2131951676;
        public static int account_send_mail_code_success = 2131951677;
        public static int account_send_phone_code_success = 2131951678;
        public static int agree_privacy_content = 2131951679;
        public static int agree_private_title = 2131951680;
        public static int api_server_error = 2131951682;
        public static int base_agreement_uri = 2131951687;
        public static int country_add = 2131951720;
        public static int device_replace = 2131951727;
        public static int dialog_confirm_negative = 2131951728;
        public static int dialog_confirm_positive = 2131951729;
        public static int me_account_existed_to_login = 2131951933;
        public static int me_account_no_auth_to_login = 2131951934;
        public static int me_account_not_register = 2131951935;
        public static int me_account_or_pass_error = 2131951936;
        public static int me_agree_dorratec = 2131951937;
        public static int me_agress_dorratec_please = 2131951939;
        public static int me_area = 2131951940;
        public static int me_bind_by_email = 2131951943;
        public static int me_bind_by_phone = 2131951944;
        public static int me_bind_email = 2131951945;
        public static int me_bind_phone = 2131951946;
        public static int me_code_error = 2131951951;
        public static int me_code_invalid = 2131951952;
        public static int me_code_send_failed = 2131951953;
        public static int me_code_send_frequently = 2131951954;
        public static int me_code_send_frequently_hour = 2131951955;
        public static int me_code_send_too_much = 2131951956;
        public static int me_confirm_reset = 2131951957;
        public static int me_confirm_revision = 2131951958;
        public static int me_content_illegal = 2131951959;
        public static int me_email_bound = 2131951961;
        public static int me_email_error = 2131951962;
        public static int me_email_location_error = 2131951963;
        public static int me_email_not_register = 2131951964;
        public static int me_error_net = 2131951965;
        public static int me_forget_by_email = 2131951966;
        public static int me_forget_by_phone = 2131951967;
        public static int me_forget_pass = 2131951968;
        public static int me_get_code = 2131951969;
        public static int me_input_code = 2131951970;
        public static int me_input_email = 2131951971;
        public static int me_input_more_pass = 2131951972;
        public static int me_input_pass = 2131951973;
        public static int me_input_phone = 2131951974;
        public static int me_input_set_pass = 2131951975;
        public static int me_login = 2131951979;
        public static int me_login_by_email = 2131951980;
        public static int me_login_by_phone = 2131951981;
        public static int me_login_now = 2131951982;
        public static int me_login_success = 2131951983;
        public static int me_login_dorratec = 2131951984;
        public static int me_logout = 2131951985;
        public static int me_logout_confirm = 2131951986;
        public static int me_next = 2131951988;
        public static int me_nickname_existed = 2131951991;
        public static int me_nickname_illegal_kw = 2131951992;
        public static int me_pass_error = 2131951993;
        public static int me_pass_not_equal = 2131951994;
        public static int me_pass_success_self_login = 2131951995;
        public static int me_phone_bound = 2131951996;
        public static int me_phone_error = 2131951997;
        public static int me_phone_not_register = 2131951998;
        public static int me_register = 2131952001;
        public static int me_register_by_email = 2131952002;
        public static int me_register_by_phone = 2131952003;
        public static int me_register_now = 2131952004;
        public static int me_register_success = 2131952005;
        public static int me_register_success_self_login = 2131952006;
        public static int me_register_dorratec = 2131952007;
        public static int me_reset_pass = 2131952008;
        public static int me_self_login_failed = 2131952009;
        public static int me_set_new_pass = 2131952010;
        public static int me_set_pass = 2131952011;
        public static int me_third_title = 2131952014;
        public static int privacy_policy = 2131952111;
        public static int privacy_policy_uri = 2131952113;
        public static int private_agree = 2131952114;
        public static int private_cancel = 2131952115;
        public static int request_error = 2131952124;
        public static int retry_network = 2131952126;
        public static int set_account_bound_retry = 2131952147;
        public static int set_bind = 2131952150;
        public static int set_bind_already_failed = 2131952151;
        public static int set_bind_cahnge_phone = 2131952152;
        public static int set_bind_change_email = 2131952153;
        public static int set_bind_change_success = 2131952154;
        public static int set_bind_commit = 2131952155;
        public static int set_bind_failed = 2131952156;
        public static int set_bind_private_third = 2131952157;
        public static int set_bind_success = 2131952158;
        public static int set_manage = 2131952162;
        public static int set_private = 2131952164;
        public static int set_private_account_bind = 2131952165;
        public static int set_private_account_bind_title = 2131952166;
        public static int set_private_email = 2131952167;
        public static int set_private_input_pass = 2131952168;
        public static int set_private_modify_by_email = 2131952169;
        public static int set_private_modify_by_phone = 2131952170;
        public static int set_private_more_input_pass = 2131952171;
        public static int set_private_phone = 2131952172;
        public static int set_private_reset_pass = 2131952173;
        public static int set_private_set_new_pass_success = 2131952174;
        public static int set_remove_bind = 2131952175;
        public static int set_remove_bind_confirm = 2131952176;
        public static int set_remove_bind_email = 2131952177;
        public static int set_remove_bind_failed = 2131952178;
        public static int set_remove_bind_phone = 2131952179;
        public static int set_remove_bind_success = 2131952180;
        public static int set_subscibe_dorratec = 2131952181;
        public static int set_un_bind = 2131952182;
        public static int share_app_uninstalled = 2131952185;
        public static int share_content = 2131952186;
        public static int share_facebook = 2131952188;
        public static int share_failed = 2131952189;
        public static int share_kwai = 2131952190;
        public static int share_moment = 2131952191;
        public static int share_qq = 2131952192;
        public static int share_qq_zone = 2131952193;
        public static int share_success = 2131952194;
        public static int share_title = 2131952195;
        public static int share_twitter = 2131952196;
        public static int share_we_chat = 2131952197;
        public static int share_weibo = 2131952198;
        public static int user_agreement = 2131952229;
        public static int user_agreement_uri = 2131952231;

        private string() {
        }
    }

    public static final class style {
        public static int ImageButtonStyle = 2132017432;
        public static int MeDivider = 2132017443;
        public static int SetTextViewStyle = 2132017477;
        public static int TitleTvStyle = 2132017726;

        private style() {
        }
    }
}
