package com.dorratec.ui;

public final class R {

  private R() {}

  public static final class anim {
    public static int fragment_slide_in_bottom = 2130772002;

    public static int fragment_slide_out_bottom = 2130772003;

    private anim() {}
  }

  public static final class attr {
    public static int barThumbRadius = 2130968674;

    public static int maxHeight = 2130969251;

    public static int progressHeight = 2130969395;

    public static int progressHintColor = 2130969396;

    public static int progressHintSize = 2130969397;

    public static int progressHintVisible = 2130969398;

    public static int shadowColor = 2130969470;

    public static int shadowRadius = 2130969471;

    public static int shadowVisible = 2130969472;

    private attr() {}
  }

  public static final class color {
    public static int color_set_gray = 2131099709;

    public static int dialog_color_divider = 2131099785;

    public static int dialog_color_divider_dark = 2131099786;

    public static int dialog_color_input = 2131099787;

    public static int dialog_color_input_cursor = 2131099788;

    public static int dialog_color_input_hint = 2131099789;

    public static int dialog_color_input_num = 2131099790;

    public static int dialog_color_message = 2131099791;

    public static int dialog_color_message_dark = 2131099792;

    public static int dialog_color_negative = 2131099793;

    public static int dialog_color_negative_dark = 2131099794;

    public static int dialog_color_positive = 2131099795;

    public static int dialog_color_positive_dark = 2131099796;

    public static int dialog_color_positive_unable = 2131099797;

    public static int dialog_color_text_fb = 2131099798;

    public static int dialog_color_title = 2131099799;

    public static int selector_btn_text_dark_color = 2131099927;

    public static int zyui_bg_1 = 2131099967;

    public static int zyui_bg_10 = 2131099968;

    public static int zyui_bg_2 = 2131099969;

    public static int zyui_bg_3 = 2131099970;

    public static int zyui_bg_4 = 2131099971;

    public static int zyui_bg_5 = 2131099972;

    public static int zyui_bg_6 = 2131099973;

    public static int zyui_bg_8 = 2131099974;

    public static int zyui_bg_9 = 2131099975;

    public static int zyui_bottom_dialog_bg_color = 2131099976;

    public static int zyui_bottom_dialog_bg_dark_color = 2131099977;

    public static int zyui_bottom_dialog_divider_color = 2131099978;

    public static int zyui_bottom_dialog_divider_dark_color = 2131099979;

    public static int zyui_bottom_dialog_item_pressed_bg_dark_color = 2131099980;

    public static int zyui_btn_blue_disable = 2131099981;

    public static int zyui_btn_blue_gradients_end_disable = 2131099982;

    public static int zyui_btn_blue_gradients_end_normal = 2131099983;

    public static int zyui_btn_blue_gradients_start_disable = 2131099984;

    public static int zyui_btn_blue_gradients_start_normal = 2131099985;

    public static int zyui_btn_blue_normal = 2131099986;

    public static int zyui_btn_pressed_bg = 2131099987;

    public static int zyui_btn_white_disable = 2131099988;

    public static int zyui_btn_white_normal = 2131099989;

    public static int zyui_color_9_15 = 2131099990;

    public static int zyui_color_transparent = 2131099991;

    public static int zyui_colour_1 = 2131099992;

    public static int zyui_colour_10 = 2131099993;

    public static int zyui_colour_11 = 2131099994;

    public static int zyui_colour_12 = 2131099995;

    public static int zyui_colour_2 = 2131099996;

    public static int zyui_colour_3 = 2131099997;

    public static int zyui_colour_4 = 2131099998;

    public static int zyui_colour_5 = 2131099999;

    public static int zyui_colour_6 = 2131100000;

    public static int zyui_colour_7 = 2131100001;

    public static int zyui_colour_8 = 2131100002;

    public static int zyui_colour_9 = 2131100003;

    public static int zyui_icon_1 = 2131100004;

    public static int zyui_icon_2 = 2131100005;

    public static int zyui_icon_3 = 2131100006;

    public static int zyui_icon_4 = 2131100007;

    public static int zyui_icon_5 = 2131100008;

    public static int zyui_sliders_bg = 2131100009;

    public static int zyui_state_1 = 2131100010;

    public static int zyui_state_2 = 2131100011;

    public static int zyui_state_3 = 2131100012;

    public static int zyui_text_1 = 2131100013;

    public static int zyui_text_2 = 2131100014;

    public static int zyui_text_3 = 2131100015;

    public static int zyui_text_4 = 2131100016;

    public static int zyui_text_5 = 2131100017;

    public static int zyui_text_6 = 2131100018;

    public static int zyui_text_7 = 2131100019;

    public static int zyui_text_8 = 2131100020;

    public static int zyui_text_9 = 2131100021;

    private color() {}
  }

  public static final class dimen {
    public static int dialog_button_text_size = 2131165329;

    public static int dialog_dimen_button_height = 2131165330;

    public static int dialog_dimen_divider = 2131165331;

    public static int dialog_dimen_input = 2131165332;

    public static int dialog_dimen_input_num = 2131165333;

    public static int dialog_dimen_message = 2131165334;

    public static int dialog_dimen_title = 2131165335;

    public static int dialog_horizontal_edge = 2131165336;

    public static int dialog_input_height = 2131165337;

    public static int dialog_radius = 2131165338;

    public static int dialog_vertical_edge = 2131165339;

    public static int dialog_vertical_gap = 2131165340;

    public static int dialog_width = 2131165341;

    public static int zyui_bottom_dialog_dark_radius = 2131165688;

    public static int zyui_bottom_dialog_radius = 2131165689;

    public static int zyui_btn_big_radius = 2131165690;

    public static int zyui_btn_capsule_radius = 2131165691;

    public static int zyui_btn_middle_radius = 2131165692;

    public static int zyui_btn_small_radius = 2131165693;

    public static int zyui_btn_white_stroke = 2131165694;

    public static int zyui_dialog_radius = 2131165695;

    public static int zyui_sliders_1_height = 2131165696;

    public static int zyui_sliders_4_height = 2131165697;

    public static int zyui_sliders_radius = 2131165698;

    public static int zyui_sliders_thumb_inner = 2131165699;

    public static int zyui_sliders_thumb_out = 2131165700;

    public static int zyui_text_10 = 2131165701;

    public static int zyui_text_12 = 2131165702;

    public static int zyui_text_14 = 2131165703;

    public static int zyui_text_16 = 2131165704;

    public static int zyui_text_18 = 2131165705;

    public static int zyui_text_20 = 2131165706;

    public static int zyui_tooltip_guide_radius = 2131165707;

    private dimen() {}
  }

  public static final class drawable {
    public static int anim_list_loading = 2131230892;

    public static int com_bottom_dialog_list_bg = 2131230906;

    public static int com_bottom_dialog_list_dark_bg = 2131230907;

    public static int com_bottom_dialog_list_dark_pressed_bg = 2131230908;

    public static int com_dialog_bg = 2131230909;

    public static int com_dialog_cursor = 2131230911;

    public static int com_dialog_dark_bg = 2131230912;

    public static int com_dialog_input_bg = 2131230913;

    public static int ic_dialog_small_deletion = 2131231019;

    public static int ic_loading_00000 = 2131231028;

    public static int ic_loading_00001 = 2131231029;

    public static int ic_loading_00002 = 2131231030;

    public static int ic_loading_00003 = 2131231031;

    public static int ic_loading_00004 = 2131231032;

    public static int ic_loading_00005 = 2131231033;

    public static int ic_loading_00006 = 2131231034;

    public static int ic_loading_00007 = 2131231035;

    public static int ic_loading_00008 = 2131231036;

    public static int ic_loading_00009 = 2131231037;

    public static int ic_loading_00010 = 2131231038;

    public static int ic_loading_00011 = 2131231039;

    public static int ic_loading_00012 = 2131231040;

    public static int ic_loading_00013 = 2131231041;

    public static int ic_loading_00014 = 2131231042;

    public static int ic_loading_00015 = 2131231043;

    public static int ic_loading_00016 = 2131231044;

    public static int ic_loading_00017 = 2131231045;

    public static int ic_loading_00018 = 2131231046;

    public static int ic_loading_00019 = 2131231047;

    public static int ic_loading_00020 = 2131231048;

    public static int ic_loading_00021 = 2131231049;

    public static int ic_loading_00022 = 2131231050;

    public static int ic_loading_00023 = 2131231051;

    public static int ic_loading_00024 = 2131231052;

    public static int ic_loading_00025 = 2131231053;

    public static int ic_loading_00026 = 2131231054;

    public static int ic_loading_00027 = 2131231055;

    public static int ic_loading_00028 = 2131231056;

    public static int ic_loading_00029 = 2131231057;

    public static int ic_loading_00030 = 2131231058;

    public static int ic_loading_00031 = 2131231059;

    public static int ic_zf_xj_back_white = 2131231089;

    public static int ic_zf_zhxt_return_black = 2131231131;

    public static int layer_list_seekbar_white_trans = 2131231148;

    public static int pop_guide_down = 2131231193;

    public static int pop_guide_left = 2131231194;

    public static int pop_guide_right = 2131231195;

    public static int pop_guide_text_bg = 2131231196;

    public static int pop_guide_up = 2131231197;

    public static int selector_bottom_list_btn_dark_color = 2131231209;

    public static int selector_bottom_list_item_dark_bg = 2131231210;

    public static int selector_btn_big_blue = 2131231211;

    public static int selector_btn_big_blue_gradients = 2131231212;

    public static int selector_btn_big_white = 2131231213;

    public static int selector_btn_middle_blue = 2131231214;

    public static int selector_btn_middle_blue_gradients = 2131231215;

    public static int selector_btn_middle_white = 2131231216;

    public static int selector_btn_small_blue = 2131231218;

    public static int selector_btn_small_blue_gradients = 2131231219;

    public static int selector_btn_small_white = 2131231220;

    public static int shape_btn_big_blue_disabled = 2131231229;

    public static int shape_btn_big_blue_gradients_disabled = 2131231230;

    public static int shape_btn_big_blue_gradients_normal = 2131231231;

    public static int shape_btn_big_blue_gradients_pressed = 2131231232;

    public static int shape_btn_big_blue_normal = 2131231233;

    public static int shape_btn_big_blue_pressed = 2131231234;

    public static int shape_btn_big_white_disabled = 2131231235;

    public static int shape_btn_big_white_normal = 2131231236;

    public static int shape_btn_big_white_pressed = 2131231237;

    public static int shape_btn_capsule = 2131231238;

    public static int shape_btn_middle_blue_disabled = 2131231239;

    public static int shape_btn_middle_blue_gradients_disabled = 2131231240;

    public static int shape_btn_middle_blue_gradients_normal = 2131231241;

    public static int shape_btn_middle_blue_gradients_pressed = 2131231242;

    public static int shape_btn_middle_blue_normal = 2131231243;

    public static int shape_btn_middle_blue_pressed = 2131231244;

    public static int shape_btn_middle_white_disabled = 2131231245;

    public static int shape_btn_middle_white_normal = 2131231246;

    public static int shape_btn_middle_white_pressed = 2131231247;

    public static int shape_btn_small_blue_disabled = 2131231248;

    public static int shape_btn_small_blue_gradients_disabled = 2131231249;

    public static int shape_btn_small_blue_gradients_normal = 2131231250;

    public static int shape_btn_small_blue_gradients_pressed = 2131231251;

    public static int shape_btn_small_blue_normal = 2131231252;

    public static int shape_btn_small_blue_pressed = 2131231253;

    public static int shape_btn_small_white_disabled = 2131231254;

    public static int shape_btn_small_white_normal = 2131231255;

    public static int shape_btn_small_white_pressed = 2131231256;

    public static int shape_dark_divider = 2131231261;

    public static int shape_divider = 2131231262;

    public static int shape_divider_confirm = 2131231263;

    public static int shape_divider_confirm_dark = 2131231264;

    public static int shape_oval_white_10_blue_6_r_bg = 2131231272;

    public static int zyui_gradients_1 = 2131231332;

    public static int zyui_gradients_2 = 2131231333;

    public static int zyui_gradients_3 = 2131231334;

    public static int zyui_gradients_4 = 2131231335;

    public static int zyui_gradients_5 = 2131231336;

    private drawable() {}
  }

  public static final class id {
    public static int cl_root_view = 2131361972;

    public static int divider = 2131362018;

    public static int et_input = 2131362047;

    public static int fl_container = 2131362123;

    public static int fl_message_container = 2131362124;

    public static int forehead = 2131362129;

    public static int group_clear = 2131362143;

    public static int guideline2 = 2131362163;

    public static int iv_left = 2131362220;

    public static int iv_right = 2131362225;

    public static int iv_right_2 = 2131362226;

    public static int ll_container = 2131362252;

    public static int negative = 2131362352;

    public static int pb_loading = 2131362382;

    public static int positive = 2131362391;

    public static int rl_title_bar = 2131362415;

    public static int tv_cancel = 2131362580;

    public static int tv_message = 2131362610;

    public static int tv_num_input = 2131362613;

    public static int tv_right = 2131362623;

    public static int tv_title = 2131362643;

    public static int view_clear_hot_area = 2131362668;

    public static int view_down = 2131362670;

    public static int view_input_clear = 2131362671;

    public static int view_left = 2131362672;

    public static int view_right = 2131362676;

    public static int view_up = 2131362683;

    public static int waiting_tv = 2131362688;

    private id() {}
  }

  public static final class layout {
    public static int zyui_appbars = 2131558611;

    public static int zyui_dialog_waiting = 2131558612;

    public static int zyui_frag_bottom_list_dialog = 2131558613;

    public static int zyui_frag_confirm = 2131558614;

    public static int zyui_item_bottom_list = 2131558615;

    public static int zyui_pop_guide_layout = 2131558616;

    private layout() {}
  }

  public static final class string {
    public static int cancel = 2131951702;

    public static int confirm = 2131951714;

    private string() {}
  }

  public static final class style {
    public static int app_bar_title = 2132017934;

    public static int btn_big_blue = 2132017935;

    public static int btn_big_blue_gradients = 2132017936;

    public static int btn_big_white = 2132017937;

    public static int btn_capsule = 2132017938;

    public static int btn_middle_blue = 2132017939;

    public static int btn_middle_blue_gradients = 2132017940;

    public static int btn_middle_white = 2132017941;

    public static int btn_small_blue = 2132017942;

    public static int btn_small_blue_gradients = 2132017943;

    public static int btn_small_white = 2132017944;

    public static int dialogBottomAnim = 2132017949;

    public static int text_regular_10 = 2132017953;

    public static int text_regular_12 = 2132017954;

    public static int text_regular_14 = 2132017955;

    public static int text_regular_16 = 2132017956;

    public static int text_regular_18 = 2132017957;

    public static int text_regular_20 = 2132017958;

    public static int zyui_sliders_1 = 2132017967;

    public static int zyui_sliders_4 = 2132017968;

    private style() {}
  }

  public static final class styleable {
    public static int[] MaxHeightScrollView = {
      2130969251
    };

    public static int MaxHeightScrollView_maxHeight = 0;

    public static int[] ShadowSeekBar = {
      2130968674, 2130969395, 2130969396, 2130969397, 2130969398, 2130969470, 2130969471, 2130969472
    };

    public static int ShadowSeekBar_barThumbRadius = 0;

    public static int ShadowSeekBar_progressHeight = 1;

    public static int ShadowSeekBar_progressHintColor = 2;

    public static int ShadowSeekBar_progressHintSize = 3;

    public static int ShadowSeekBar_progressHintVisible = 4;

    public static int ShadowSeekBar_shadowColor = 5;

    public static int ShadowSeekBar_shadowRadius = 6;

    public static int ShadowSeekBar_shadowVisible = 7;

    private styleable() {}
  }
}
