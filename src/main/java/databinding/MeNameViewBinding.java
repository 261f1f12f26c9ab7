/*
 * Gives typed access to the name layout's dialling-code label, name field and clear icon, plus a
 * bindable handler variable. setHandler is abstract, so the concrete binding decides how the
 * handler is stored and pushed to the layout. Until it is called, mHandler stays null.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dorratec.accountcoreui.widget.MeNameView.MeNameViewHandler;

/**
 * Views and variables of the me_name_view layout (MeNameView: dialling code, name field, clear icon).
 */
public abstract class MeNameViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivDelete;
    @Bindable
    protected MeNameViewHandler mHandler;

    protected MeNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCountryCode, EditText etName, ImageView ivDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCountryCode = tvCountryCode;
        this.etName = etName;
        this.ivDelete = ivDelete;
    }

    public abstract void setHandler(@Nullable MeNameViewHandler handler);
}
