package com.dorratec.accountui;

public final class R {
  private R() {}

  public static final class color {
    public static int color_get_code_btn = 2131099703;
    public static int selector_black_2_30 = 2131099926;
    public static int selector_private_btn_bg = 2131099929;
    public static int selector_private_btn_dark_bg = 2131099930;
    public static int selector_white_2_30 = 2131099931;

    private color() {}
  }

  public static final class dimen {
    public static int account_margin = 2131165266;
    public static int publish_height = 2131165643;
    public static int set_margin = 2131165644;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_zf_sq_home_input_go = 2131231085;
    public static int ic_zf_xj_back_white = 2131231089;
    public static int ic_zf_zhxt_agreement_not_selected = 2131231120;
    public static int ic_zf_zhxt_big_logo = 2131231121;
    public static int ic_zf_zhxt_facebook = 2131231125;
    public static int ic_zf_zhxt_logo = 2131231128;
    public static int ic_zf_zhxt_protocol_selection = 2131231129;
    public static int ic_zf_zhxt_qq = 2131231130;
    public static int ic_zf_zhxt_return_black = 2131231131;
    public static int ic_zf_zhxt_return_white = 2131231132;
    public static int ic_zf_zhxt_twitter = 2131231135;
    public static int ic_zf_zhxt_weibo = 2131231138;
    public static int ic_zf_zhxt_weixin = 2131231139;
    public static int pic_emptypage_wuwangluo_white = 2131231185;
    public static int pic_logon_bg = 2131231191;
    public static int selector_account_agree_btn = 2131231201;
    public static int selector_btn_white_register = 2131231221;
    public static int shape_rectangle_blue_6_corner = 2131231283;
    public static int shape_rectangle_register_white_corner = 2131231293;
    public static int shape_rectangle_register_white_corner_4 = 2131231294;
    public static int shape_rectangle_register_white_pressed_corner = 2131231295;

    private drawable() {}
  }

  public static final class id {
    public static int accountFragment = 2131361840;
    public static int action_accountFragment_to_loginFragment = 2131361845;
    public static int action_accountFragment_to_registerFragment = 2131361846;
    public static int action_accountFragment_to_thirdBindFragment = 2131361847;
    public static int action_bindChangeFirstFragment_to_bindChangeSecondFragment = 2131361855;
    public static int action_bindChangeSecondFragment_to_bindSuccessFragment = 2131361856;
    public static int action_bindNormalFragment_to_bindSuccessFragment = 2131361857;
    public static int action_bindSuccessFragment_to_bindChangeFragment = 2131361858;
    public static int action_bindSuccessFragment_to_bindNormalFragment = 2131361859;
    public static int action_chooseModifyPassFragment_to_modifyPassFragment = 2131361860;
    public static int action_forgetPassFragment_to_setPassFragment = 2131361870;
    public static int action_loginFragment_to_forgetPassFragment = 2131361873;
    public static int action_loginFragment_to_registerFragment = 2131361874;
    public static int action_loginQuickFragment_to_loginFragment = 2131361875;
    public static int action_loginQuickFragment_to_registerFragment = 2131361876;
    public static int action_modifyPassFragment_to_setNewPassFragment = 2131361882;
    public static int action_privateBindFragment_to_bindSuccessFragment = 2131361883;
    public static int action_privateBindFragment_to_bindThirdFragment = 2131361884;
    public static int action_registerFragment_to_loginFragment = 2131361885;
    public static int action_registerFragment_to_setPassFragment = 2131361886;
    public static int action_setPassFragment_to_loginFragment = 2131361891;
    public static int action_thirdBindFragment_to_setPassFragment = 2131361894;
    public static int action_visitorBindFragment_to_setPassFragment = 2131361895;
    public static int bindChangeFirstFragment = 2131361923;
    public static int bindChangeSecondFragment = 2131361924;
    public static int bindNormalFragment = 2131361925;
    public static int bindSuccessFragment = 2131361926;
    public static int bindThirdFragment = 2131361927;
    public static int bt_error = 2131361935;
    public static int bt_get_code = 2131361936;
    public static int cb_agree_dorratec = 2131361950;
    public static int cb_change = 2131361951;
    public static int cb_receive_dorratec = 2131361952;
    public static int chooseModifyPassFragment = 2131361967;
    public static int cl_me_account = 2131361970;
    public static int cv_code = 2131361996;
    public static int fl_status = 2131362125;
    public static int forgetPassFragment = 2131362131;
    public static int fragment_container = 2131362132;
    public static int iv_back = 2131362202;
    public static int iv_bg = 2131362205;
    public static int iv_title = 2131362229;
    public static int iv_title_left = 2131362230;
    public static int ll_error = 2131362254;
    public static int ll_third = 2131362258;
    public static int ll_third_title = 2131362259;
    public static int loginFragment = 2131362264;
    public static int loginQuickFragment = 2131362265;
    public static int login_facebook = 2131362266;
    public static int login_qq = 2131362267;
    public static int login_twitter = 2131362268;
    public static int login_weibo = 2131362269;
    public static int login_weixin = 2131362270;
    public static int mnv_name = 2131362303;
    public static int mnv_pass_first = 2131362304;
    public static int modifyPassFragment = 2131362305;
    public static int mpv_get_code = 2131362313;
    public static int mpv_pass = 2131362314;
    public static int mpv_pass_second = 2131362315;
    public static int nav_graph = 2131362341;
    public static int nav_graph_account = 2131362342;
    public static int nav_host_fragment = 2131362343;
    public static int nav_set_private = 2131362345;
    public static int nav_set_private_no_third_bind = 2131362346;
    public static int pb_loading = 2131362382;
    public static int privateBindFragment = 2131362395;
    public static int registerFragment = 2131362401;
    public static int setNewPassFragment = 2131362457;
    public static int setPassFragment = 2131362458;
    public static int sv_status = 2131362510;
    public static int thirdBindFragment = 2131362552;
    public static int tv_commit = 2131362582;
    public static int tv_email = 2131362593;
    public static int tv_empty = 2131362594;
    public static int tv_error = 2131362595;
    public static int tv_facebook = 2131362596;
    public static int tv_forget_pass = 2131362597;
    public static int tv_get_code = 2131362598;
    public static int tv_login = 2131362608;
    public static int tv_login_code = 2131362609;
    public static int tv_password_tip = 2131362614;
    public static int tv_phone = 2131362619;
    public static int tv_qq = 2131362620;
    public static int tv_register = 2131362621;
    public static int tv_success = 2131362627;
    public static int tv_third = 2131362639;
    public static int tv_third_login = 2131362640;
    public static int tv_title = 2131362643;
    public static int tv_title_center = 2131362644;
    public static int tv_title_content = 2131362645;
    public static int tv_top_right = 2131362648;
    public static int tv_wechat = 2131362649;
    public static int tv_weibo = 2131362650;
    public static int video_bg = 2131362665;
    public static int view_title = 2131362677;
    public static int visitorBindFragment = 2131362686;
    public static int web = 2131362689;

    private id() {}
  }

  public static final class layout {
    public static int activity_account_cancellation = 2131558428;
    public static int base_status_view = 2131558434;
    public static int fragment_account_cancellation = 2131558470;
    public static int me_account_act = 2131558498;
    public static int me_account_get_code_frag = 2131558499;
    public static int me_account_login_frag = 2131558500;
    public static int me_account_login_quick_frag = 2131558501;
    public static int me_account_main_frag = 2131558502;
    public static int me_account_self_login_dialog = 2131558503;
    public static int me_acoount_set_pass_frag = 2131558504;
    public static int me_visitor_bind_act = 2131558522;
    public static int set_private_bind_act = 2131558575;
    public static int set_private_bind_frag = 2131558576;
    public static int set_private_bind_success_frag = 2131558577;
    public static int set_private_bind_third_frag = 2131558578;
    public static int set_private_choose_modify_pass = 2131558579;
    public static int set_private_get_code_frag = 2131558580;
    public static int set_private_modify_pass_act = 2131558581;
    public static int set_private_no_third_bind_act = 2131558582;
    public static int set_private_set_new_pass_frag = 2131558583;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_account = 2131755008;
    public static int nav_set_private_bind = 2131755010;
    public static int nav_set_private_modify = 2131755011;
    public static int nav_set_private_no_third_bind = 2131755012;
    public static int nav_visitor_bind = 2131755013;

    private navigation() {}
  }

  public static final class style {
    public static int SetTextArrowStyle = 2132017476;
    public static int SetTextViewStyle = 2132017477;
    public static int TitleTvStyle = 2132017726;

    private style() {}
  }
}
