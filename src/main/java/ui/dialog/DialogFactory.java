package ui.dialog;

import android.content.Context;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.ui.ConfirmDialog;

public class DialogFactory {
    public static ConfirmDialog.ConfirmDialogBuilder createDialog(Context context) {
        // Whether the dialog is sized is read from the account config on every call, not cached.
        return createSizedDialog(context, AccountConfig.isFixedWidthDialog());
    }

    // A sized dialog gets a fixed 300dp width and a single button.
    public static ConfirmDialog.ConfirmDialogBuilder createSizedDialog(Context context, boolean sized) {
        if (sized) {
            // The sized variant also uses the dark look, centres the text, keeps both button labels plain, and
            // cannot be dismissed by touching outside.
            return new ConfirmDialog.ConfirmDialogBuilder(context, 0).setDark(true).setCenterGravity(true).setNegativeBold(false).setPositiveBold(false)
                    .setSingleButton().setWindowSize(DensityUtil.dpToPx(300.0f), -1);
        }
        // Otherwise the builder keeps all of its own defaults.
        return new ConfirmDialog.ConfirmDialogBuilder(context, 0);
    }
}
