/*
 * Puts resource text into a TextView by resolving the id through ResourceUtil.getText against the
 * context's resources.
 */
package app.account.ui;

import android.content.Context;
import android.widget.TextView;

import app.textbinding.ResourceUtil;

public final class TextViewUtils {

    public static void setTextFromResource(Context context, int i, TextView textView) {

        CharSequence fromId = ResourceUtil.getText(context.getResources(), i);
        textView.setText(fromId);
    }
}
