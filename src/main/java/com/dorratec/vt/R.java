package com.dorratec.vt;

public final class R {

    public static final class attr {
        public static int aspectRatio = 2130968648;

        private attr() {
        }
    }

    public static final class string {
        public static int N_A = 2131951616;
        public static int TrackType_audio = 2131951617;
        public static int TrackType_metadata = 2131951618;
        public static int TrackType_subtitle = 2131951619;
        public static int TrackType_timedtext = 2131951620;
        public static int TrackType_unknown = 2131951621;
        public static int TrackType_video = 2131951622;
        public static int VideoView_ar_16_9_fit_parent = 2131951623;
        public static int VideoView_ar_4_3_fit_parent = 2131951624;
        public static int VideoView_ar_aspect_fill_parent = 2131951625;
        public static int VideoView_ar_aspect_fit_parent = 2131951626;
        public static int VideoView_ar_aspect_wrap_content = 2131951627;
        public static int VideoView_ar_match_parent = 2131951628;
        public static int VideoView_error_button = 2131951629;
        public static int VideoView_error_text_invalid_progressive_playback = 2131951630;
        public static int VideoView_error_text_unknown = 2131951631;
        public static int VideoView_player_AndroidMediaPlayer = 2131951632;
        public static int VideoView_player_IjkExoMediaPlayer = 2131951633;
        public static int VideoView_player_IjkMediaPlayer = 2131951634;
        public static int VideoView_player_none = 2131951635;
        public static int VideoView_render_none = 2131951636;
        public static int VideoView_render_surface_view = 2131951637;
        public static int VideoView_render_texture_view = 2131951638;
        public static int a_cache = 2131951639;
        public static int app_name = 2131951683;
        public static int bit_rate = 2131951688;
        public static int close = 2131951711;
        public static int exit = 2131951732;
        public static int fps = 2131951791;
        public static int load_cost = 2131951912;
        public static int media_information = 2131952016;
        public static int mi__selected_audio_track = 2131952017;
        public static int mi__selected_subtitle_track = 2131952018;
        public static int mi__selected_video_track = 2131952019;
        public static int mi_bit_rate = 2131952020;
        public static int mi_channels = 2131952021;
        public static int mi_codec = 2131952022;
        public static int mi_frame_rate = 2131952023;
        public static int mi_language = 2131952024;
        public static int mi_length = 2131952025;
        public static int mi_media = 2131952026;
        public static int mi_pixel_format = 2131952027;
        public static int mi_player = 2131952028;
        public static int mi_profile_level = 2131952029;
        public static int mi_resolution = 2131952030;
        public static int mi_sample_rate = 2131952031;
        public static int mi_stream_fmt1 = 2131952032;
        public static int mi_type = 2131952033;
        public static int recent = 2131952119;
        public static int sample = 2131952127;
        public static int seek_cost = 2131952129;
        public static int seek_load_cost = 2131952130;
        public static int settings = 2131952184;
        public static int show_info = 2131952199;
        public static int tcp_speed = 2131952203;
        public static int toggle_player = 2131952206;
        public static int toggle_ratio = 2131952207;
        public static int toggle_render = 2131952208;
        public static int tracks = 2131952209;
        public static int v_cache = 2131952232;
        public static int vdec = 2131952233;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] VtView1 = {2130968648};
        public static int VtView1_aspectRatio = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
