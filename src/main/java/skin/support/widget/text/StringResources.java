/*
 * Resolves string and string-array resources from language tables held in memory, falling back to
 * the platform Resources when no table or entry matches. Each public getter first checks whether
 * any table is loaded. It then looks up the resource's entry name in the list picked for the app's
 * current language, unescapes the text it finds and otherwise calls res directly. Tables come in
 * through putDataList and are dropped by clear. getLag caches the chosen table key under the app's
 * first language in CURRENT_LAG_MAP, so repeated lookups skip the matching; both maps are shared
 * static state.
 */
package skin.support.widget.text;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dorratec.common.util.LocaleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StringResources {

    /**
     * Extra candidate key that getLag appends after the table keys; if no table is stored under
     * it, getListByLag still yields an empty list.
     */
    private static String defaultLag;

    /**
     * Maps a language key such as "zh_TW" to its entries; while it is empty, every getter
     * delegates straight to res.
     */
    private static final Map<String, List<StringsData>> DATA_MAP = new HashMap<>();

    /**
     * Cleared before each recompute and then given exactly one put, so it holds at most one entry:
     * first app language to matched key.
     */
    private static final Map<String, String> CURRENT_LAG_MAP = new HashMap<>();


    // ==============================string========================
    public static String getString(Resources res, int id) {
        // A NotFoundException from getResourceEntryName or res.getString for an unknown id ends
        // here, and the caller gets "".
        try {
            if (checkLagMap()) {
                return res.getString(id);
            }
            String extString = getExtString(res, id);
            // A table value that is null or empty counts as absent, so the platform string is used
            // instead.
            return !TextUtils.isEmpty(extString) ? replace(extString) : res.getString(id);
        } catch (Resources.NotFoundException e) {
            // 资源不存在时返回空字符串
        }
        return "";
    }

    public static String getString(Resources res, int id, Object... formatArgs) {
        try {
            if (checkLagMap()) {
                return res.getString(id, formatArgs);
            }
            String extString = getExtString(res, id);
            if (!TextUtils.isEmpty(extString)) {
                String text = replace(extString);
                // Formatting uses the app locale after unescaping; a table value "%1$d items" with
                // argument 3 gives "3 items".
                return String.format(LocaleUtil.getAppLocale(res), text, formatArgs);
            }
            return res.getString(id, formatArgs);
        } catch (Resources.NotFoundException e) {
            // 资源不存在时返回空字符串
        }
        return "";
    }

    // ==============================stringArray========================
    public static String[] getStringArray(Resources res, int id) {
        try {
            if (checkLagMap()) {
                return res.getStringArray(id);
            }
            String[] extArray = getExtStringArray(res, id);
            // Null means the table has no entry of that name; an entry with an empty list returns
            // an empty array rather than falling back.
            if (extArray != null) {
                return Arrays.stream(extArray)
                        .map(StringResources::replace)
                        .toArray(String[]::new);
            }
            return res.getStringArray(id);
        } catch (Resources.NotFoundException e) {
            // 资源不存在时返回空数组
        }
        return new String[0];
    }

    // ==============================string========================
    private static String getExtString(Resources res, int id) {
        // The entry name carries no package or type, for example "app_name" for R.string.app_name,
        // and it is compared with StringsData.name.
        String name = res.getResourceEntryName(id);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<StringsData> list = getListByLag(res);
        // Linear scan; when names repeat, the first matching entry wins.
        for (StringsData data : list) {
            if (name.equals(data.getName())) {
                return data.getValue();
            }
        }
        return null;
    }

    // ==============================stringArray========================
    private static String[] getExtStringArray(Resources res, int id) {
        String name = res.getResourceEntryName(id);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<StringsData> list = getListByLag(res);
        for (StringsData data : list) {
            if (name.equals(data.getName())) {
                return data.getValues().toArray(new String[0]);
            }
        }
        return null;
    }

    // ===============================lag================================
    private static List<StringsData> getListByLag(Resources res) {
        // An empty key, or a key with no stored table, gives an empty list, so the lookup returns
        // null and the caller falls back to res.
        String lag = getLag(res);
        if (TextUtils.isEmpty(lag)) {
            return Collections.emptyList();
        }

        List<StringsData> list = DATA_MAP.get(lag);
        return list == null ? Collections.emptyList() : list;
    }

    private static String getLag(Resources res) {
        // Index 0 is read below, so getAppLag must return at least one language.
        String[] applicationLags = LocaleUtil.getAppLag(res);
        // 拿到上一次的匹配名称
        List<String> cacheList = new ArrayList<>(CURRENT_LAG_MAP.keySet());
        // Because the cache holds at most one key, get(0) is that key; a hit needs it to equal the
        // current first language.
        if (!cacheList.isEmpty()
                && applicationLags[0].equals(cacheList.get(0))
                && CURRENT_LAG_MAP.get(applicationLags[0]) != null) {
            return CURRENT_LAG_MAP.get(applicationLags[0]);
        }
        // The first language changed or nothing is cached, so the old choice is dropped before
        // matching again.
        CURRENT_LAG_MAP.clear();

        List<String> keyList = new ArrayList<>(DATA_MAP.keySet());// en zh zh_TW ...
        if (!TextUtils.isEmpty(defaultLag)) keyList.add(defaultLag); // default
        String s = "";
        // Per language the order is exact key, then zh_TW for Traditional Chinese, then the bare
        // language, then a key starting with it. With languages ["fr_FR","en_US"] and keys
        // ["en","zh"], fr_FR fails all four, and en_US then matches "en", which is cached under
        // "fr_FR".
        for (String lag : applicationLags) { // 手机的系统语言列表
            // 完全匹配 从手机的系统语言列表中找到匹配的 存到内存中
            if (findMatchLag(keyList, lag, applicationLags[0])) return lag;

            // 繁体中文
            String[] strArr = lag.split("_");
            // Only two-part tags take this branch, so a three-part tag such as "zh_Hant_TW" skips
            // it.
            if (strArr.length == 2
                    && "zh".equals(strArr[0]) // 只匹配中文
                    && LocaleUtil.isTraditionalChinese(strArr[1]) // 繁体?
                    && findMatchLag(keyList, "zh_TW", applicationLags[0])) {
                return "zh_TW";
            }

            // 只比较语言部分  zh_CN -> zh
            String language = strArr[0];
            // 是否在内存中存在 找到了 则可以用
            if (findMatchLag(keyList, language, applicationLags[0])) return language;

            // 最后找一个前缀相似的
            s = keyList.stream().filter(item -> item.startsWith(language)).findFirst().orElse("");
            // A prefix hit such as "en" finding "en_GB" is stored here, because it bypasses
            // findMatchLag.
            if (!TextUtils.isEmpty(s)) {
                CURRENT_LAG_MAP.put(applicationLags[0], s);
                return s;
            }
        }
        // Reached only when nothing matched, so s is "". That non-null "" is cached and keeps
        // passing the check above until the first language changes or clear runs.
        CURRENT_LAG_MAP.put(applicationLags[0], s);
        return s;
    }


    /**
     * 是否有匹配的语言
     *
     * @param lagList     集合
     * @param realKey     请求语言
     * @param originalKey 内存中的对应
     * @return 是否有匹配的
     */
    private static boolean findMatchLag(List<String> lagList, String realKey, String originalKey) {
        // On a hit it records originalKey to realKey, so the caller can return without caching
        // again.
        for (String lag : lagList) {
            if (realKey.equals(lag)) {
                CURRENT_LAG_MAP.put(originalKey, realKey);
                return true;
            }
        }
        return false;
    }


    /**
     * 是否没有准备多语言
     *
     * @return 是否没有准备多语言
     */
    private static boolean checkLagMap() {
        return DATA_MAP.isEmpty();
    }

    /**
     * 保存某个语言的数据
     *
     * @param lag        多语言 zh    ...
     * @param dataLagMap 里面的内容
     */
    static void putDataList(String lag, List<StringsData> dataLagMap) {
        // Null lists and empty keys are ignored, and an existing list under the same key is
        // replaced. The cached choice in CURRENT_LAG_MAP is left as it is.
        if (TextUtils.isEmpty(lag) || dataLagMap == null) return;
        DATA_MAP.put(lag, dataLagMap);
    }

    /**
     * 清除
     */
    static void clear() {
        // Both maps are emptied together, so the getters go back to plain res lookups and the next
        // table load re-matches from scratch.
        DATA_MAP.clear();
        CURRENT_LAG_MAP.clear();
    }

    private StringResources() {
        // Throwing also blocks instantiation through reflection.
        throw new AssertionError("no instance");
    }

    public static void setDefaultLag(String lag) {
        // Takes part only when getLag next recomputes; a choice already cached is not reset.
        StringResources.defaultLag = lag;
    }


    private static String replace(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Two-character escapes become real characters, then every remaining backslash is removed,
        // so this step must run last. "Tom\'s" becomes "Tom's", and a lone "\\" pair becomes "".
        return text.replace("\\n", "\n")
                .replace("\\f", "\f")
                .replace("\\r", "\r")
                .replace("\\t", "\t")
                .replace("\\\"", "\"")
                .replace("\\", "");
    }
}
