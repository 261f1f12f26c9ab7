/*
 * Input filter that hands every call unchanged to EditProfileFragment.stripNewlines and returns
 * its result; both constructors do nothing and the int argument is ignored.
 */
package ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.dorratec.remote.set.edit.EditProfileFragment;

public final class ProfileNameFilter implements InputFilter {

    public ProfileNameFilter() {
    }

    public ProfileNameFilter(int unused) {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return EditProfileFragment.stripNewlines(source, start, end, dest, dstart, dend);
    }
}
