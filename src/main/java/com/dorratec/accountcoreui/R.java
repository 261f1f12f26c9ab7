package com.dorratec.accountcoreui;

public final class R {

    private R() {
    }

    public static final class array {
        public static int country_names_all = 0x7f030000;

        private array() {
        }
    }

    public static final class attr {
        public static int codeBackground = 0x7f0400e0;
        public static int codeColor = 0x7f0400e1;
        public static int codeLength = 0x7f0400e2;
        public static int codeSize = 0x7f0400e3;
        public static int meAutoSizeMaxTextSize = 0x7f0402a8;
        public static int meAutoSizeMinTextSize = 0x7f0402a9;
        public static int meBackground = 0x7f0402aa;
        public static int meCodePaddingEnd = 0x7f0402ab;
        public static int meDeleteVisible = 0x7f0402ac;
        public static int meDrawablePadding = 0x7f0402ad;
        public static int meDrawableRight = 0x7f0402ae;
        public static int meEditable = 0x7f0402af;
        public static int meGetCodeBtnBackground = 0x7f0402b0;
        public static int meGetCodeBtnTextColor = 0x7f0402b1;
        public static int meGetCodeBtnTextSize = 0x7f0402b2;
        public static int meIsBlackBg = 0x7f0402b3;
        public static int meNameCodeTextSize = 0x7f0402b4;
        public static int meNameShowCode = 0x7f0402b5;
        public static int meSeeDrawable = 0x7f0402b6;
        public static int meTextColor = 0x7f0402b7;
        public static int meTextColorHint = 0x7f0402b8;
        public static int meTextHint = 0x7f0402b9;
        public static int meTextSize = 0x7f0402ba;
        public static int meTextSizeHint = 0x7f0402bb;

        private attr() {
        }
    }

    public static final class color {
        public static int color_get_code_btn = 0x7f060037;
        public static int color_get_code_dark_btn = 0x7f060038;
        public static int color_set_gray = 0x7f06003d;
        public static int com_color_account_divider = 0x7f06003e;
        public static int com_color_account_gray = 0x7f06003f;
        public static int com_color_account_gray_light = 0x7f060040;
        public static int com_color_black = 0x7f060041;
        public static int com_color_black_10 = 0x7f060042;
        public static int com_color_black_20 = 0x7f060043;
        public static int com_color_black_25 = 0x7f060044;
        public static int com_color_black_30 = 0x7f060045;
        public static int com_color_black_40 = 0x7f060046;
        public static int com_color_black_50 = 0x7f060047;
        public static int com_color_black_60 = 0x7f060048;
        public static int com_color_black_70 = 0x7f060049;
        public static int com_color_black_75 = 0x7f06004a;
        public static int com_color_black_80 = 0x7f06004b;
        public static int com_color_black_85 = 0x7f06004c;
        public static int com_color_black_90 = 0x7f06004d;
        public static int com_color_blue_dark = 0x7f06004e;
        public static int com_color_dialog_gray = 0x7f06004f;
        public static int com_color_theme_to = 0x7f060050;
        public static int com_color_transparent = 0x7f060051;
        public static int com_color_white = 0x7f060052;
        public static int com_color_white_10 = 0x7f060053;
        public static int com_color_white_15 = 0x7f060054;
        public static int com_color_white_20 = 0x7f060055;
        public static int com_color_white_30 = 0x7f060056;
        public static int com_color_white_40 = 0x7f060057;
        public static int com_color_white_5 = 0x7f060058;
        public static int com_color_white_50 = 0x7f060059;
        public static int com_color_white_60 = 0x7f06005a;
        public static int com_color_white_70 = 0x7f06005b;
        public static int com_color_white_8 = 0x7f06005c;
        public static int com_color_white_80 = 0x7f06005d;
        public static int com_color_white_85 = 0x7f06005e;
        public static int com_color_white_90 = 0x7f06005f;
        public static int dialog_color_input_cursor = 0x7f06008c;
        public static int zyui_bg_5 = 0x7f060144;
        public static int zyui_text_1 = 0x7f06016d;
        public static int zyui_text_7 = 0x7f060173;

        private color() {
        }
    }

    public static final class dimen {
        public static int account_height = 0x7f070051;
        public static int dialog_radius = 0x7f07009a;
        public static int publish_height = 0x7f0701cb;
        public static int set_margin = 0x7f0701cc;
        public static int zyui_bottom_dialog_dark_radius = 0x7f0701f8;
        public static int zyui_btn_big_radius = 0x7f0701fa;
        public static int zyui_text_16 = 0x7f070208;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int com_dialog_bg = 0x7f0800bd;
        public static int com_dialog_bg_dark = 0x7f0800be;
        public static int com_dialog_cursor = 0x7f0800bf;
        public static int ic_zf_sq_home_input_go = 0x7f08016d;
        public static int ic_zf_zhxt_delete = 0x7f080192;
        public static int ic_zf_zhxt_expand = 0x7f080193;
        public static int ic_zf_zhxt_expand_white = 0x7f080194;
        public static int ic_zf_zhxt_invisible = 0x7f080196;
        public static int ic_zf_zhxt_invisible_dark = 0x7f080197;
        public static int ic_zf_zhxt_return_black = 0x7f08019b;
        public static int ic_zf_zhxt_return_white = 0x7f08019c;
        public static int ic_zf_zhxt_success = 0x7f08019d;
        public static int ic_zf_zhxt_success_dark = 0x7f08019e;
        public static int ic_zf_zhxt_visible = 0x7f0801a0;
        public static int ic_zf_zhxt_visible_dark = 0x7f0801a1;
        public static int icon_delete_bg = 0x7f0801a6;
        public static int input_get_code_bg = 0x7f0801aa;
        public static int selector_account_see_btn = 0x7f0801e2;
        public static int selector_account_see_btn_dark = 0x7f0801e3;
        public static int shape_et_cursor = 0x7f080223;

        private drawable() {
        }
    }

    public static final class id {
        public static int bt_get_code = 0x7f0a0090;
        public static int cb_see = 0x7f0a00a1;
        public static int et_code = 0x7f0a00fa;
        public static int et_name = 0x7f0a0101;
        public static int et_pass = 0x7f0a0103;
        public static int iv_back = 0x7f0a019a;
        public static int iv_delete = 0x7f0a01a4;
        public static int rv_country = 0x7f0a0278;
        public static int sb_indicator = 0x7f0a027e;
        public static int tv_code = 0x7f0a0315;
        public static int tv_country_code = 0x7f0a031a;
        public static int tv_country_name = 0x7f0a031b;
        public static int tv_head = 0x7f0a032b;
        public static int tv_title = 0x7f0a0353;
        public static int view_divider = 0x7f0a036d;
        public static int view_title = 0x7f0a0375;
        public static int web = 0x7f0a0381;

        private id() {
        }
    }

    public static final class layout {
        public static int me_country_act = 0x7f0d0069;
        public static int me_country_head_item = 0x7f0d006a;
        public static int me_country_layout_item = 0x7f0d006b;
        public static int me_get_code_view = 0x7f0d0077;
        public static int me_name_view = 0x7f0d0078;
        public static int me_pass_view = 0x7f0d0079;
        public static int simple_webview_act = 0x7f0d00b8;

        private layout() {
        }
    }

    public static final class string {
        public static int account_code_login_hint = 0x7f130033;
        public static int account_exception_login_disable = 0x7f130034;
        public static int account_exception_unbind_disable = 0x7f130035;
        public static int account_get_code_text = 0x7f130036;
        public static int account_net_error = 0x7f130037;
        public static int account_pass_login = 0x7f130038;
        public static int account_perfect_information = 0x7f130039;
        public static int account_perfect_information_tip = 0x7f13003a;
        public static int account_security_cancellation_net_error = 0x7f13003b;
        public static int account_security_cancellation_no_binds = 0x7f13003c;
        public static int account_send_mail_code_success = 0x7f13003d;
        public static int account_send_phone_code_success = 0x7f13003e;
        public static int agree_privacy_content = 0x7f13003f;
        public static int agree_private_title = 0x7f130040;
        public static int api_server_error = 0x7f130042;
        public static int base_agreement_uri = 0x7f130047;
        public static int country_add = 0x7f130068;
        public static int device_replace = 0x7f13006f;
        public static int dialog_confirm_negative = 0x7f130070;
        public static int dialog_confirm_positive = 0x7f130071;
        public static int me_account_existed_to_login = 0x7f13013d;
        public static int me_account_no_auth_to_login = 0x7f13013e;
        public static int me_account_not_register = 0x7f13013f;
        public static int me_account_or_pass_error = 0x7f130140;
        public static int me_agree_dorratec = 0x7f130141;
        public static int me_agree_dorratec_request = 0x7f130142;
        public static int me_agress_dorratec_please = 0x7f130143;
        public static int me_area = 0x7f130144;
        public static int me_bind_by_email = 0x7f130147;
        public static int me_bind_by_phone = 0x7f130148;
        public static int me_bind_email = 0x7f130149;
        public static int me_bind_phone = 0x7f13014a;
        public static int me_cancellation_protect = 0x7f13014c;
        public static int me_code_error = 0x7f13014f;
        public static int me_code_invalid = 0x7f130150;
        public static int me_code_send_failed = 0x7f130151;
        public static int me_code_send_frequently = 0x7f130152;
        public static int me_code_send_frequently_hour = 0x7f130153;
        public static int me_code_send_too_much = 0x7f130154;
        public static int me_confirm_reset = 0x7f130155;
        public static int me_confirm_revision = 0x7f130156;
        public static int me_content_illegal = 0x7f130157;
        public static int me_email_bound = 0x7f130159;
        public static int me_email_error = 0x7f13015a;
        public static int me_email_location_error = 0x7f13015b;
        public static int me_email_not_register = 0x7f13015c;
        public static int me_error_net = 0x7f13015d;
        public static int me_forget_by_email = 0x7f13015e;
        public static int me_forget_by_phone = 0x7f13015f;
        public static int me_forget_pass = 0x7f130160;
        public static int me_get_code = 0x7f130161;
        public static int me_input_code = 0x7f130162;
        public static int me_input_email = 0x7f130163;
        public static int me_input_more_pass = 0x7f130164;
        public static int me_input_pass = 0x7f130165;
        public static int me_input_phone = 0x7f130166;
        public static int me_input_set_pass = 0x7f130167;
        public static int me_login = 0x7f13016b;
        public static int me_login_by_email = 0x7f13016c;
        public static int me_login_by_phone = 0x7f13016d;
        public static int me_login_now = 0x7f13016e;
        public static int me_login_success = 0x7f13016f;
        public static int me_login_dorratec = 0x7f130170;
        public static int me_logout = 0x7f130171;
        public static int me_logout_confirm = 0x7f130172;
        public static int me_next = 0x7f130174;
        public static int me_nickname_existed = 0x7f130177;
        public static int me_nickname_illegal_kw = 0x7f130178;
        public static int me_pass_error = 0x7f130179;
        public static int me_pass_not_equal = 0x7f13017a;
        public static int me_pass_success_self_login = 0x7f13017b;
        public static int me_phone_bound = 0x7f13017c;
        public static int me_phone_error = 0x7f13017d;
        public static int me_phone_not_register = 0x7f13017e;
        public static int me_register = 0x7f130181;
        public static int me_register_by_email = 0x7f130182;
        public static int me_register_by_phone = 0x7f130183;
        public static int me_register_now = 0x7f130184;
        public static int me_register_success = 0x7f130185;
        public static int me_register_success_self_login = 0x7f130186;
        public static int me_register_dorratec = 0x7f130187;
        public static int me_reset_pass = 0x7f130188;
        public static int me_self_login_failed = 0x7f130189;
        public static int me_set_new_pass = 0x7f13018a;
        public static int me_set_pass = 0x7f13018b;
        public static int me_third_title = 0x7f13018e;
        public static int privacy_policy = 0x7f1301ef;
        public static int privacy_policy_uri = 0x7f1301f1;
        public static int private_agree = 0x7f1301f2;
        public static int private_cancel = 0x7f1301f3;
        public static int request_error = 0x7f1301fc;
        public static int retry_network = 0x7f1301fe;
        public static int set_account_bound_retry = 0x7f130213;
        public static int set_bind = 0x7f130216;
        public static int set_bind_already_failed = 0x7f130217;
        public static int set_bind_cahnge_phone = 0x7f130218;
        public static int set_bind_change_email = 0x7f130219;
        public static int set_bind_change_success = 0x7f13021a;
        public static int set_bind_commit = 0x7f13021b;
        public static int set_bind_failed = 0x7f13021c;
        public static int set_bind_private_third = 0x7f13021d;
        public static int set_bind_success = 0x7f13021e;
        public static int set_manage = 0x7f130222;
        public static int set_private = 0x7f130224;
        public static int set_private_account_bind = 0x7f130225;
        public static int set_private_account_bind_title = 0x7f130226;
        public static int set_private_email = 0x7f130227;
        public static int set_private_input_pass = 0x7f130228;
        public static int set_private_modify_by_email = 0x7f130229;
        public static int set_private_modify_by_phone = 0x7f13022a;
        public static int set_private_more_input_pass = 0x7f13022b;
        public static int set_private_phone = 0x7f13022c;
        public static int set_private_reset_pass = 0x7f13022d;
        public static int set_private_set_new_pass_success = 0x7f13022e;
        public static int set_remove_bind = 0x7f13022f;
        public static int set_remove_bind_confirm = 0x7f130230;
        public static int set_remove_bind_email = 0x7f130231;
        public static int set_remove_bind_failed = 0x7f130232;
        public static int set_remove_bind_phone = 0x7f130233;
        public static int set_remove_bind_success = 0x7f130234;
        public static int set_subscibe_dorratec = 0x7f130235;
        public static int set_un_bind = 0x7f130236;
        public static int share_app_uninstalled = 0x7f130239;
        public static int share_content = 0x7f13023a;
        public static int share_facebook = 0x7f13023c;
        public static int share_failed = 0x7f13023d;
        public static int share_kwai = 0x7f13023e;
        public static int share_moment = 0x7f13023f;
        public static int share_qq = 0x7f130240;
        public static int share_qq_zone = 0x7f130241;
        public static int share_success = 0x7f130242;
        public static int share_title = 0x7f130243;
        public static int share_twitter = 0x7f130244;
        public static int share_we_chat = 0x7f130245;
        public static int share_weibo = 0x7f130246;
        public static int user_agreement = 0x7f130265;
        public static int user_agreement_uri = 0x7f130267;

        private string() {
        }
    }

    public static final class style {
        public static int AccountEditTextStyle = 0x7f140000;
        public static int ImageButtonStyle = 0x7f140118;
        public static int MeDivider = 0x7f140123;
        public static int SetTextArrowStyle = 0x7f140144;
        public static int SetTextViewStyle = 0x7f140145;
        public static int TitleTvStyle = 0x7f14023e;

        private style() {
        }
    }

    public static final class styleable {
        public static int InputCodeView_codeBackground;
        public static int InputCodeView_codeColor = 1;
        public static int InputCodeView_codeLength = 2;
        public static int InputCodeView_codeSize = 3;
        public static int MeView_meAutoSizeMaxTextSize;
        public static int MeView_meAutoSizeMinTextSize = 1;
        public static int MeView_meBackground = 2;
        public static int MeView_meCodePaddingEnd = 3;
        public static int MeView_meDeleteVisible = 4;
        public static int MeView_meDrawablePadding = 5;
        public static int MeView_meDrawableRight = 6;
        public static int MeView_meEditable = 7;
        public static int MeView_meGetCodeBtnBackground = 8;
        public static int MeView_meGetCodeBtnTextColor = 9;
        public static int MeView_meGetCodeBtnTextSize = 10;
        public static int MeView_meIsBlackBg = 11;
        public static int MeView_meNameCodeTextSize = 12;
        public static int MeView_meNameShowCode = 13;
        public static int MeView_meSeeDrawable = 14;
        public static int MeView_meTextColor = 15;
        public static int MeView_meTextColorHint = 16;
        public static int MeView_meTextHint = 17;
        public static int MeView_meTextSize = 18;
        public static int MeView_meTextSizeHint = 19;
        public static int[] InputCodeView = {0x7f0400e0, 0x7f0400e1, 0x7f0400e2, 0x7f0400e3};
        public static int[] MeView = {0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f0402af, 0x7f0402b0, 0x7f0402b1, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb};

        private styleable() {
        }
    }
}
