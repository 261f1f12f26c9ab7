/*
 * Routes taps on the back icon and on three option rows to the current AccountClickHandlers.
 * setClick and invalidateAll record pending work in dirtyFlags under the object lock and request a
 * rebind. executeBindings later snapshots and clears those flags and attaches listeners. Bit 0x1
 * marks a changed handler and bit 0x2 a full invalidation. The back icon gets one adapter that
 * looks up mClick at tap time, while each option row gets a cached listener whose handler is
 * refreshed on each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listener.ClickListenerAdapter;

import com.dorratec.remote.set.edit.SetAccountSecurityFragment;

public class FragmentSetAccountSecurityBindingImpl extends FragmentSetAccountSecurityBinding implements ClickListenerAdapter.ItemClickListener {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView tvOption3;

    @NonNull
    public final TextView tvOption2;

    @NonNull
    public final TextView tvOption1;

    @Nullable
    public final View.OnClickListener backClickListener;

    public OptionOneClickListener optionOneListener;

    public OptionTwoClickListener optionTwoListener;

    public OptionThreeClickListener optionThreeListener;

    /**
     * Starts as -1, but the constructor's invalidateAll overwrites it with 0x2. The first pass
     * therefore sees only the full-invalidation bit until setClick adds 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    public FragmentSetAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects five views into the array read by the other constructor: index 0 is
        // the root ConstraintLayout, 1 the back icon, and 2, 3 and 4 option rows three, two and
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public FragmentSetAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        this.ivBack.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.tvOption3 = (android.widget.TextView) bindings[2];
        this.tvOption3.setTag(null);
        this.tvOption2 = (android.widget.TextView) bindings[3];
        this.tvOption2.setTag(null);
        this.tvOption1 = (android.widget.TextView) bindings[4];
        this.tvOption1.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickListenerAdapter(this, 1);
        // Marks everything dirty so the back listener is attached on the first pass even if no
        // handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings still rebuilds
            // the option listeners, because its 0x3 checks also accept 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id accepted here, matching the id setClick announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setClick((SetAccountSecurityFragment.AccountClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable SetAccountSecurityFragment.AccountClickHandlers Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORs in 0x1 so an earlier 0x2 from invalidateAll is kept. The lock keeps
            // executeBindings from clearing the flags mid-update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so there is never a
        // field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock. A setClick arriving after this point sets a fresh bit
            // and causes another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetAccountSecurityFragment.AccountClickHandlers click = mClick;
        FragmentSetAccountSecurityBindingImpl.OptionOneClickListener optionOneClickListenerOnClickAndroidViewViewClickListener = null;
        FragmentSetAccountSecurityBindingImpl.OptionTwoClickListener optionTwoClickListenerOnClickAndroidViewViewClickListener = null;
        FragmentSetAccountSecurityBindingImpl.OptionThreeClickListener optionThreeClickListenerOnClickAndroidViewViewClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the three locals stay null, so the later setOnClickListener
                // calls detach the option listeners. Example: setClick(null) leaves the flags at
                // 0x1, which clears the options and leaves the back listener alone.
                if (click != null) {
                    {
                        // Reuses one cached listener per option across passes and only swaps its
                        // handler.
                        optionOneClickListenerOnClickAndroidViewViewClickListener = optionOneListener;
                        if (optionOneClickListenerOnClickAndroidViewViewClickListener == null) {
                            optionOneClickListenerOnClickAndroidViewViewClickListener = new FragmentSetAccountSecurityBindingImpl.OptionOneClickListener();
                            optionOneListener = optionOneClickListenerOnClickAndroidViewViewClickListener;
                        }
                        optionOneClickListenerOnClickAndroidViewViewClickListener = optionOneClickListenerOnClickAndroidViewViewClickListener.setValue(click);
                    }
                    {
                        optionTwoClickListenerOnClickAndroidViewViewClickListener = optionTwoListener;
                        if (optionTwoClickListenerOnClickAndroidViewViewClickListener == null) {
                            optionTwoClickListenerOnClickAndroidViewViewClickListener = new FragmentSetAccountSecurityBindingImpl.OptionTwoClickListener();
                            optionTwoListener = optionTwoClickListenerOnClickAndroidViewViewClickListener;
                        }
                        optionTwoClickListenerOnClickAndroidViewViewClickListener = optionTwoClickListenerOnClickAndroidViewViewClickListener.setValue(click);
                    }
                    {
                        optionThreeClickListenerOnClickAndroidViewViewClickListener = optionThreeListener;
                        if (optionThreeClickListenerOnClickAndroidViewViewClickListener == null) {
                            optionThreeClickListenerOnClickAndroidViewViewClickListener = new FragmentSetAccountSecurityBindingImpl.OptionThreeClickListener();
                            optionThreeListener = optionThreeClickListenerOnClickAndroidViewViewClickListener;
                        }
                        optionThreeClickListenerOnClickAndroidViewViewClickListener = optionThreeClickListenerOnClickAndroidViewViewClickListener.setValue(click);
                    }
                }

        }
        // Only a full invalidation reattaches the back listener, which never changes because it
        // reads mClick itself when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvOption3.setOnClickListener(optionThreeClickListenerOnClickAndroidViewViewClickListener);
            this.tvOption2.setOnClickListener(optionTwoClickListenerOnClickAndroidViewViewClickListener);
            this.tvOption1.setOnClickListener(optionOneClickListenerOnClickAndroidViewViewClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int childId, View view){
        // Reads mClick at tap time, so a newly set handler takes effect for the back icon without
        // a rebind. With no handler the tap is ignored.
        SetAccountSecurityFragment.AccountClickHandlers click = mClick;

        if (click != null) {
            click.onBackClick(view);
        }
    }
    /**
     * Forwards taps on tvOption1 to onCancelAccountClick of the stored handler.
     */
    public static class OptionOneClickListener implements android.view.View.OnClickListener{
        public SetAccountSecurityFragment.AccountClickHandlers value;

        @Override
        public void onClick(View arg0) {
            value.onCancelAccountClick(arg0);
        }

        public OptionOneClickListener setValue(SetAccountSecurityFragment.AccountClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller attach no listener at all, instead
            // of one with no handler.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on tvOption2 to onBindPhoneClick.
     */
    public static class OptionTwoClickListener implements android.view.View.OnClickListener{
        public SetAccountSecurityFragment.AccountClickHandlers value;

        @Override
        public void onClick(View arg0) {
            value.onBindPhoneClick(arg0);
        }

        public OptionTwoClickListener setValue(SetAccountSecurityFragment.AccountClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on tvOption3 to onModifyPasswordClick.
     */
    public static class OptionThreeClickListener implements android.view.View.OnClickListener{
        public SetAccountSecurityFragment.AccountClickHandlers value;

        @Override
        public void onClick(View arg0) {
            value.onModifyPasswordClick(arg0);
        }

        public OptionThreeClickListener setValue(SetAccountSecurityFragment.AccountClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
