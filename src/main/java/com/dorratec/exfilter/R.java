package com.dorratec.exfilter;

/**
 * R 辅助定位资源
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static int AuxiliaryLineColor = 2130968576;              // 辅助线颜色
        public static int AuxiliaryLineStrokeWidth = 2130968577;        // 辅助线线宽
        public static int GuideFrameColor = 2130968578;                 // 导引框颜色
        public static int SafetyBoxColor = 2130968579;                  // 安全框颜色
        public static int SafetyBoxStrokeWidth = 2130968580;            // 安全框线宽
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131951683;                        // 应用名称
    }

    public static final class style {
        private style() {}

        public static int customAuxiliaryLineStyle = 2132017947;        // 辅助线自定义样式
    }

    public static final class styleable {

        private styleable() {}

        public static int[] AuxiliaryLine = {
                2130968576, 2130968577, 2130968578, 2130968579, 2130968580
        };

        public static int AuxiliaryLine_AuxiliaryLineColor = 0;
        public static int AuxiliaryLine_AuxiliaryLineStrokeWidth = 1;
        public static int AuxiliaryLine_GuideFrameColor = 2;
        public static int AuxiliaryLine_SafetyBoxColor = 3;
        public static int AuxiliaryLine_SafetyBoxStrokeWidth = 4;
    }
}
