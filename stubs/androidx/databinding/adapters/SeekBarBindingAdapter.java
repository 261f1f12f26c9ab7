// Stand-in for the androidx.databinding runtime (not served by any registry), written from its callers.
package androidx.databinding.adapters;

import android.widget.SeekBar;

/** Binding adapters for SeekBar attributes. */
public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
