/*
 * Exposes the layout's code field and get-code button as final typed fields. A concrete binding
 * subclass finds the views and passes them, with the root view, up through this constructor to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the me_get_code_view layout (MeGetCodeView: code field, get-code button).
 */
public abstract class MeGetCodeViewBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final Button getCodeButton;

    protected MeGetCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput, Button getCodeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.getCodeButton = getCodeButton;
    }
}
