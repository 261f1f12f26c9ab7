/*
 * Data-binding adapters that set the text or hint of a TextView from a string resource id or a
 * string, optionally formatted with arguments. Every adapter reaches setTextRes or setTextString,
 * which choose between resource lookup and String.format and then end in applyText, where the
 * isText flag selects setText or setHint. The one- and two-argument overloads turn all-null
 * arguments into a null varargs array, so no formatting happens.
 */
package app.textbinding;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.BindingAdapter;

import com.dorratec.common.util.ExResources;
import com.dorratec.common.util.LocaleUtil;

/**
 * 资源绑定适配器
 */
public class TextBindingAdapters {

    /**
     * When isText is true the visible text is written; when false only the hint is set and the
     * current text is left as it is.
     */
    public static void applyText(TextView tv, boolean isText, String text) {
        if (isText) {
            tv.setText(text);
        } else
            tv.setHint(text);
    }

    /**
     * Formatting through ResourceUtil.formatString happens only when at least one parameter
     * exists; a null or empty array reads the plain resource string.
     */
    public static void setTextRes(final TextView tv, @StringRes int stringRes, final boolean isText, Object... paras) {
        final String text;
        if (paras != null && paras.length != 0) {
            text = ResourceUtil.formatString(tv.getContext().getResources(), stringRes, paras);
        } else {
            text = ResourceUtil.getString(tv.getContext().getResources(), stringRes);
        }
        applyText(tv, isText, text);
    }

    /**
     * A null or empty str leaves the view untouched.
     */
    public static void setTextString(final TextView tv, String str, final boolean isText, Object... paras) {
        if (TextUtils.isEmpty(str))
            return;

        // A string such as "@string/title" is treated as a resource reference: the part after the
        // last slash, "title", is looked up by name.
        if (str.startsWith("@") && str.contains("string/")) {
            str = str.substring(str.lastIndexOf("/") + 1);
            int id = ExResources.getStringResId(tv.getContext(), str);
            // An id of 0 means no resource has that name; the bare name is then used as the
            // literal text or format pattern.
            if (id != 0) {
                setTextRes(tv, id, isText, paras);
            } else {
                if (paras != null && paras.length != 0) {
                    applyText(tv, isText, String.format(LocaleUtil.getAppLocale(tv.getResources()), str, paras));
                } else
                    tv.setText(str);
            }
        } else {
            // A plain string becomes a format pattern only when parameters exist, using the app
            // locale; for example "%s%%" with 50 gives "50%", while without parameters a literal
            // "%" stays untouched.
            if (paras != null && paras.length != 0) {
                applyText(tv, isText, String.format(LocaleUtil.getAppLocale(tv.getResources()), str, paras));
            } else
                applyText(tv, isText, str);
        }
    }


    /**
     * Pass-through to setTextString with the same flag and parameters.
     */
    public static void bindText(final TextView tv, String str, final boolean isText, Object... paras) {
        setTextString(tv, str, isText, paras);
    }

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextResWithArg(TextView tv, @StringRes int stringRes, Object arg) {
        // A null single argument becomes a null varargs array, so the resource is read without
        // formatting rather than formatted with a null value.
        if (arg == null)
            setTextRes(tv, stringRes, true,null);
        else
            setTextRes(tv, stringRes, true, arg);
    }

    @BindingAdapter(value = {"text", "args", "args2"}, requireAll = false)
    public static void setTextResWithArgs(TextView tv, @StringRes int stringRes, Object arg, Object arg2) {
        // Formatting runs when either argument is non-null, and the null one is passed on as a
        // null element.
        if (arg == null && arg2 == null)
            setTextRes(tv, stringRes, true,null);
        else
            setTextRes(tv, stringRes, true, arg, arg2);
    }

    /**
     * The array is passed on as is; a null or empty array yields the unformatted resource.
     */
    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextResVarargs(TextView tv, @StringRes int id, Object... arg) {
        setTextRes(tv, id, true, arg);
    }

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextStringWithArg(TextView tv, String text, Object arg) {
        // Same null handling as the resource overload, but the input may be a literal, a
        // "@string/" reference or a pattern.
        if (arg == null)
            setTextString(tv, text, true,null);
        else
            setTextString(tv, text, true, arg);
    }

    @BindingAdapter(value = {"text", "args", "args2"}, requireAll = false)
    public static void setTextStringWithArgs(TextView tv, String text, Object arg, Object arg2) {
        // With text "%d/%s", arg 5 and arg2 null, String.format produces "5/null".
        if (arg == null && arg2 == null)
            setTextString(tv, text, true,null);
        else
            setTextString(tv, text, true, arg, arg2);
    }

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextStringVarargs(TextView tv, String format, Object... arg) {
        // The string is used as a format pattern only when arg holds at least one element.
        setTextString(tv, format, true, arg);
    }

    /******************************** hint ********************************************/

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintResWithArg(TextView tv, @StringRes int stringRes, Object arg) {
        // The hint adapters mirror the text adapters with isText false, so only the hint changes
        // in applyText.
        if (arg == null)
            setTextRes(tv, stringRes, false, null);
        else
            setTextRes(tv, stringRes, false, arg);
    }

    @BindingAdapter(value = {"hint", "args", "args2"}, requireAll = false)
    public static void setHintResWithArgs(TextView tv, @StringRes int stringRes, Object arg, Object arg2) {
        // The hint stays unformatted only when both arguments are null.
        if (arg == null && arg2 == null)
            setTextRes(tv, stringRes, false, null);
        else
            setTextRes(tv, stringRes, false, arg, arg2);
    }

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintResVarargs(TextView tv, @StringRes int id, Object... arg) {
        setTextRes(tv, id, false, arg);
    }

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintStringWithArg(TextView tv, String text, Object arg) {
        // A string reference or literal is written as a hint; a null arg skips formatting.
        if (arg == null)
            setTextString(tv, text, false, null);
        else
            setTextString(tv, text, false, arg);
    }

    @BindingAdapter(value = {"hint", "args", "args2"}, requireAll = false)
    public static void setHintStringWithArgs(TextView tv, String text, Object arg, Object arg2) {
        if (arg == null && arg2 == null)
            setTextString(tv, text, false, null);
        else
            setTextString(tv, text, false, arg, arg2);
    }

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintStringVarargs(TextView tv, String format, Object... arg) {
        setTextString(tv, format, false, arg);
    }

}
