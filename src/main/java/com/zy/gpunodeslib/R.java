package com.zy.gpunodeslib;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int morpha_fragment = 2131952037;
        public static int morpha_setup = 2131952038;
        public static int morpha_vertex = 2131952039;
        public static int effect_link_decription_demo_str = 2131951730;
    }
}
