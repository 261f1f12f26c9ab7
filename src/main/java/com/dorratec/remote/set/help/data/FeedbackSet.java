/*
 * Groups the fixed option sets used by the help and feedback screens: deal status, language,
 * feedback type, advice type and frequency rate. Each constant pairs the string sent to or read
 * from the API with a string resource, and DealStatus also carries a "#RRGGBB" color string. Every
 * enum offers getAll, which returns a new array in declaration order, and from, a linear scan that
 * matches the API string exactly. The fields have public setters, so a change to one constant is
 * seen everywhere that constant is used, including later from lookups.
 */
package com.dorratec.remote.set.help.data;

import com.dorratec.remote.R;

public class FeedbackSet {

    public enum DealStatus {

        TO_BE_CONFIRM("1", R.string.help_deal_to_be_confirm, "#FD3854"),
        TO_BE("2", R.string.help_deal_to_be, "#F7BD3C"),
        ING("3", R.string.help_deal_ing, "#007AFF"),
        CLOSE("4", R.string.help_deal_close, "#606060");

        /**
         * Codes are the strings "1" to "4", kept apart from the ordinal.
         */
        private String apiName;
        private int stringRes;
        private String colorStr;

        DealStatus(String apiName, int stringRes, String colorStr) {
            this.apiName = apiName;
            this.stringRes = stringRes;
            this.colorStr = colorStr;
        }

        public static DealStatus[] getAll() {
            return new DealStatus[]{TO_BE_CONFIRM, TO_BE, ING, CLOSE};
        }

        /**
         * Matching uses equals on the stored code, so "1" gives TO_BE_CONFIRM, while null or an
         * unknown code such as "5" returns null, which callers must handle.
         */
        public static DealStatus from(String name) {
            for (DealStatus type : values()) {
                if (type.getApiName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getApiName() {
            return apiName;
        }

        public String getColorStr() {
            return colorStr;
        }

        public int getStringRes() {
            return stringRes;
        }

        /**
         * Changing the code alters what from matches for every caller, since each enum constant is
         * a single shared instance.
         */
        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setColorStr(String colorStr) {
            this.colorStr = colorStr;
        }

        public void setStringRes(int stringRes) {
            this.stringRes = stringRes;
        }
    }

    public enum Lang {

        /**
         * Codes are lowercased at construction, so ZH_CN holds "zh_cn" and PT_BR holds "pt_br";
         * PT_BR and PT share one display string.
         */
        ZH_CN("zh_CN".toLowerCase(), R.string.lang_zh_cn),
        ZH_TW("zh_TW".toLowerCase(), R.string.lang_zh_tw),
        EN("en".toLowerCase(), R.string.lang_en),
        DE("de".toLowerCase(), R.string.lang_de),
        PT_BR("pt_BR".toLowerCase(), R.string.lang_pt),
        PT("pt".toLowerCase(), R.string.lang_pt),
        JA("ja".toLowerCase(), R.string.lang_ja),
        KO("ko".toLowerCase(), R.string.lang_ko),
        FR("fr".toLowerCase(), R.string.lang_fr),
        ES("es".toLowerCase(), R.string.lang_es),
        RU("ru".toLowerCase(), R.string.lang_ru),
        IT("it".toLowerCase(), R.string.lang_it);

        private String lang;
        private int stringRes;

        Lang(String lang, int stringRes) {
            this.lang = lang;
            this.stringRes = stringRes;
        }

        public static Lang[] getAll() {
            return new Lang[]{ZH_CN, ZH_TW, EN, DE, PT_BR, PT, JA, KO, FR, ES, RU, IT};
        }

        /**
         * Unlike the other enums, an unmatched or null name falls back to EN instead of null.
         * Because the match is case-sensitive, "zh_CN" also falls back to EN, and only "zh_cn"
         * finds ZH_CN.
         */
        public static Lang from(String name) {
            for (Lang type : values()) {
                if (type.getLang().equals(name)) {
                    return type;
                }
            }
            return EN;
        }

        public String getLang() {
            return lang;
        }

        public int getStringRes() {
            return stringRes;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setStringRes(int stringRes) {
            this.stringRes = stringRes;
        }
    }

    public enum Type {

        /**
         * SOFTWARE and FIRMWARE codes carry a "feedback_" prefix, while ADVICE and OTHER use bare
         * words.
         */
        SOFTWARE("feedback_software", R.string.help_software),
        FIRMWARE("feedback_firmware", R.string.help_firmware),
        ADVICE("advice", R.string.help_advice),
        OTHER("other", R.string.help_other);

        private String apiName;
        private int stringRes;

        Type(String apiName, int stringRes) {
            this.apiName = apiName;
            this.stringRes = stringRes;
        }

        public static Type[] getAll() {
            return new Type[]{SOFTWARE, FIRMWARE, ADVICE, OTHER};
        }

        public static Type from(String name) {
            for (Type type : values()) {
                if (type.getApiName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getApiName() {
            return apiName;
        }

        public int getStringRes() {
            return stringRes;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setStringRes(int stringRes) {
            this.stringRes = stringRes;
        }
    }

    public enum AdviceType {

        /**
         * OTHER reuses the code "other" and the string resource help_other of Type.OTHER, so the
         * two differ only in which enum parses them.
         */
        FIRMWARE("firmware", R.string.help_type_fireware_device),
        ZYREMOTE("zyremote", R.string.help_type_app),
        PC("pc", R.string.help_type_pc),
        OTHER("other", R.string.help_other);

        private String apiName;
        private int stringRes;

        AdviceType(String apiName, int stringRes) {
            this.apiName = apiName;
            this.stringRes = stringRes;
        }

        public static AdviceType[] getAll() {
            return new AdviceType[]{FIRMWARE, ZYREMOTE, PC, OTHER};
        }

        public static AdviceType from(String name) {
            for (AdviceType type : values()) {
                if (type.getApiName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getApiName() {
            return apiName;
        }

        public int getStringRes() {
            return stringRes;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setStringRes(int stringRes) {
            this.stringRes = stringRes;
        }
    }

    public enum Rate {

        ONCE("1", R.string.help_rate_once),
        FEW("2", R.string.help_rate_few),
        OFTEN("3", R.string.help_rate_often);

        private String apiName;
        private int stringRes;

        Rate(String apiName, int stringRes) {
            this.apiName = apiName;
            this.stringRes = stringRes;
        }

        public static Rate[] getAll() {
            return new Rate[]{ONCE, FEW, OFTEN};
        }

        /**
         * Codes "1" to "3" map to ONCE, FEW and OFTEN; anything else gives null.
         */
        public static Rate from(String name) {
            for (Rate type : values()) {
                if (type.getApiName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getApiName() {
            return apiName;
        }

        public int getStringRes() {
            return stringRes;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setStringRes(int stringRes) {
            this.stringRes = stringRes;
        }
    }
}
