/*
 * Declares the country row's name and code views plus two bindable values, the country and the
 * dark-list flag, for a generated subclass to bind. Callers change values only through the
 * abstract setters, whose implementations must mark the row dirty.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.country.CountryInfo;

/**
 * Views and variables of the me_country_layout_item layout: one country and its dialling code.
 */
public abstract class CountryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView codeText;

    @Bindable
    protected CountryInfo mCountryInfo;
    @Bindable
    protected boolean mBlackBackground;

    /**
     * The views are already found by the subclass from the inflated layout; this constructor only
     * stores them.
     */
    protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
    }

    public abstract void setCountryInfo(@Nullable CountryInfo countryInfo);

    public abstract void setBlackBackground(boolean blackBackground);
}
