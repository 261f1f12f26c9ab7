/*
 * Abstract base binding for a layout with a title bar, back icon, title text, RecyclerView and
 * SideBar, plus a click handler and a dark-mode flag. A concrete subclass implements the two
 * setters.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.widget.SideBar;

/**
 * Views and variables of the me_country_act layout (the country chooser).
 */
public abstract class MeCountryActBinding extends ViewDataBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final SideBar sideBar;

    /**
     * Holds the value last passed to setClickHandler. It may be null.
     */
    @Bindable
    protected CountryChooseActivity.BackClickListener mClickHandler;
    /**
     * Holds the value last passed to setDarkMode; false until that setter is called.
     */
    @Bindable
    protected boolean mDarkMode;

    /**
     * Stores the view references handed in by the caller. The binding component, root and local
     * field count go to ViewDataBinding.
     */
    protected MeCountryActBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleBar,
            ImageView backIcon, TextView titleText, RecyclerView countryList, SideBar sideBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.countryList = countryList;
        this.sideBar = sideBar;
    }

    /**
     * Accepts null, which clears the handler.
     */
    public abstract void setClickHandler(@Nullable CountryChooseActivity.BackClickListener clickHandler);

    public abstract void setDarkMode(boolean darkMode);
}
