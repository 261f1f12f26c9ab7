package com.dorratec.zyplayer;

public final class R {
  private R() {}

  public static final class drawable {
    public static int icon_loading_large = 0x7f0801a7;

    public static int icon_reload = 0x7f0801a8;

    public static int icon_reload_pressed = 0x7f0801a9;

    public static int selector_video_error = 0x7f0801fb;

    public static int video_loading_state = 0x7f080263;

    private drawable() {}
  }

  public static final class id {
    public static int gestureview = 0x7f0a0158;

    public static int iv_cover = 0x7f0a01a3;

    public static int iv_error = 0x7f0a01a5;

    public static int pb_loading = 0x7f0a024e;

    public static int player_view = 0x7f0a0252;

    public static int player_view_surface = 0x7f0a0253;

    public static int player_view_texture = 0x7f0a0254;

    public static int tv_error = 0x7f0a0323;

    private id() {}
  }

  public static final class layout {
    public static int exo_player_view = 0x7f0d0041;

    public static int playerview_surfaceview = 0x7f0d00a8;

    public static int playerview_textureview = 0x7f0d00a9;

    private layout() {}
  }
}
