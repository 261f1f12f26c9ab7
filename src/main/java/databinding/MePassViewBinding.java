/*
 * Gives typed access to the password layout's field and its show-password check box. A concrete
 * binding passes them in, together with the root view and the count of observed fields that
 * ViewDataBinding tracks.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the me_pass_view layout (MePassView: password field, show-password toggle).
 */
public abstract class MePassViewBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPass;
    @NonNull
    public final CheckBox cbShowPass;

    protected MePassViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPass, CheckBox cbShowPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPass = etPass;
        this.cbShowPass = cbShowPass;
    }
}
