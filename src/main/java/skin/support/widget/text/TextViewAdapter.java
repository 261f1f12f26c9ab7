/*
 * Sets a TextView's text or hint from a string resource id, from a literal format string, or from
 * an "@...string/name" reference resolved by name. Every public overload leads into one of the two
 * setTextFormat methods, with a flag choosing text or hint. The id path resolves through
 * StringResources, and setViewStr makes the final assignment.
 */
package skin.support.widget.text;

import android.text.TextUtils;
import android.widget.TextView;

import com.dorratec.common.util.ExResources;
import com.dorratec.common.util.LocaleUtil;

public class TextViewAdapter {
    // 一个格式参数
    public static void setViewText(TextView view, int textResId, Object obj) {
        // A lone null argument is treated as no argument, so the text is shown unformatted instead
        // of formatting in "null".
        if (obj == null) {
            setTextFormat(view, textResId, true, (Object[]) null);
        } else {
            setTextFormat(view, textResId, true, obj);
        }
    }

    // 任意个格式参数
    public static void setViewText(TextView view, int textResId, Object... objects) {
        // Java prefers the fixed one- and two-argument overloads, so this runs for other counts or
        // an explicit array. An empty array also means no formatting.
        setTextFormat(view, textResId, true, objects);
    }

    // 两个格式参数
    public static void setViewText(TextView view, int textResId, Object obj1, Object obj2) {
        // Only both being null skips formatting; (null, 5) still formats, with the null filling
        // its placeholder as "null".
        if (obj1 == null && obj2 == null) {
            setTextFormat(view, textResId, true, (Object[]) null);
        } else {
            setTextFormat(view, textResId, true, obj1, obj2);
        }
    }

    // 任意个格式参数 字符串可用
    public static void setViewText(TextView view, String content, Object... objects) {
        setTextFormat(view, content, true, objects);
    }

    // 一个格式参数 字符串可用
    public static void setViewText(TextView view, String textFormat, Object obj) {
        if (obj == null) {
            setTextFormat(view, textFormat, true, (Object[]) null);
        } else {
            setTextFormat(view, textFormat, true, obj);
        }
    }

    // 两个格式参数 字符串可用
    public static void setViewText(TextView view, String textFormat, Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            setTextFormat(view, textFormat, true, (Object[]) null);
        } else {
            setTextFormat(view, textFormat, true, obj1, obj2);
        }
    }

    // 一个格式参数
    public static void setViewHint(TextView view, int hintResId, Object obj) {
        if (obj == null) {
            setTextFormat(view, hintResId, false, (Object[]) null);
        } else {
            setTextFormat(view, hintResId, false, obj);
        }
    }

    // 任意个格式参数
    public static void setViewHint(TextView view, int rawRes, Object... objects) {
        setTextFormat(view, rawRes, false, objects);
    }

    // 两个格式参数
    public static void setViewHint(TextView view, int rawRes, Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            setTextFormat(view, rawRes, false, (Object[]) null);
        } else {
            setTextFormat(view, rawRes, false, obj1, obj2);
        }
    }

    // 任意个格式参数 字符串可用
    public static void setViewHint(TextView view, String rawText, Object... objects) {
        setTextFormat(view, rawText, false, objects);
    }

    // 一个格式参数 字符串可用
    public static void setViewHint(TextView view, String textFormat, Object obj) {
        if (obj == null) {
            setTextFormat(view, textFormat, false, (Object[]) null);
        } else {
            setTextFormat(view, textFormat, false, obj);
        }
    }

    // 两个格式参数 字符串可用
    public static void setViewHint(TextView view, String textFormat, Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            setTextFormat(view, textFormat, false, (Object[]) null);
        } else {
            setTextFormat(view, textFormat, false, obj1, obj2);
        }
    }

    // 资源id
    private static void setTextFormat(TextView view, int textResId, boolean isText, Object... objects) {
        String rawText;
        // Without arguments the plain getter is used, so a literal '%' in the text is not parsed
        // as a format.
        if (objects != null && objects.length != 0) {
            rawText = StringResources.getString(view.getContext().getResources(), textResId, objects);
        } else {
            rawText = StringResources.getString(view.getContext().getResources(), textResId);
        }
        setViewStr(view, isText, rawText);
    }

    // 普通字符串
    // 以 @ 开头且含 string/ 的字符串按资源名处理
    private static void setTextFormat(TextView view, String textFormat, boolean isText, Object... objects) {
        // A null or empty string leaves the view untouched, while the id path sets "" for a
        // missing resource.
        if (TextUtils.isEmpty(textFormat)) return;
        // Only the text after the last slash is used: "@string/app_name" gives "app_name", and
        // "@android:string/ok" gives "ok" with the package ignored.
        if (textFormat.startsWith("@") && textFormat.contains("string/")) {
            String idName = textFormat.substring(textFormat.lastIndexOf("/") + 1);
            // 按名称查找资源id
            int textResId = ExResources.getStringResId(view.getContext(), idName);

            // 替换失败时
            if (textResId == 0) {
                // An unknown name has id 0, so the name itself is shown, formatted with the
                // arguments if any are given.
                if (objects != null && objects.length != 0) {
                    String re = String.format(LocaleUtil.getAppLocale(view.getResources()), idName, objects);
                    setViewStr(view, isText, re);
                } else {
                    setViewStr(view, isText, idName);
                }
            } else {
                // A resolved name continues through the id overload, so it gets the same
                // language-table lookup.
                setTextFormat(view, textResId, isText, objects);
            }
        } else {
            // A plain literal is shown as is without arguments and is otherwise formatted in the
            // app locale.
            if (objects == null || objects.length == 0) {
                setViewStr(view, isText, textFormat);
            } else {
                String re = String.format(LocaleUtil.getAppLocale(view.getResources()), textFormat, objects);
                setViewStr(view, isText, re);
            }
        }
    }

    private static void setViewStr(TextView view, boolean isText, String rawText) {
        // true sets the visible text and false sets the hint; every path ends here.
        if (isText) {
            view.setText(rawText);
        } else {
            view.setHint(rawText);
        }
    }
}
