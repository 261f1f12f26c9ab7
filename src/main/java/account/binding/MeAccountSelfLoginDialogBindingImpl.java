/*
 * Binds the self-login dialog, whose layout declares no variables, so the binding only looks up
 * its root LinearLayout and tvTitle once. Every override is empty or returns a constant: nothing
 * is ever scheduled, hasPendingBindings is always false and setVariable rejects every id.
 */
package account.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds me_account_self_login_dialog; the layout has no variables.
 */
public class MeAccountSelfLoginDialogBindingImpl extends MeAccountSelfLoginDialogBinding {
    @NonNull
    private final LinearLayout mboundView0;

    public MeAccountSelfLoginDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root at 0 and tvTitle at 1. The includes and the id map are null, so
        // every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private MeAccountSelfLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the base binding never watches any LiveData for this layout.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
