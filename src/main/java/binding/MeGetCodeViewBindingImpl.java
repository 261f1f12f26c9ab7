/*
 * Wraps the code-entry layout's root, input field and button for the code that inflates it. The
 * layout binds no values, so every binding hook does nothing: nothing is ever pending, no variable
 * is accepted, and all state comes from the code that uses the views.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.MeGetCodeViewBinding;

/**
 * Binds me_get_code_view; the layout has no variables, its view sets it up.
 */
public class MeGetCodeViewBindingImpl extends MeGetCodeViewBinding {
    @NonNull
    private final LinearLayout mboundView0;

    public MeGetCodeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Unlike the bindings that have variables, this constructor does not call invalidateAll,
     * because there is nothing to write.
     */
    private MeGetCodeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (Button) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeInput.setTag(null);
        this.getCodeButton.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Every variable id is refused, so setting a variable through the generic path always returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
