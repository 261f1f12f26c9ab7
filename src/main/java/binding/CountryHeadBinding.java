/*
 * Declares the header row's two views and three bindable values (group text, list position and
 * dark-list flag) for a generated subclass to bind. Callers change values only through the
 * abstract setters, whose implementations must mark the row dirty and request a rebind.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the me_country_head_item layout: a letter group header of the country list.
 */
public abstract class CountryHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView headText;
    @NonNull
    public final View divider;

    @Bindable
    protected String mSession;
    @Bindable
    protected int mPosition;
    @Bindable
    protected boolean mBlackBackground;

    /**
     * The views arrive already found by the subclass from the inflated layout; this constructor
     * only stores them.
     */
    protected CountryHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headText = headText;
        this.divider = divider;
    }

    public abstract void setSession(@Nullable String session);

    public abstract void setPosition(int position);

    public abstract void setBlackBackground(boolean blackBackground);
}
