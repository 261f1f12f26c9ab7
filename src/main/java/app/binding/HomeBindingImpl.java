/*
 * Binds the home screen's three views (root, avatar image and title) and turns a click handler
 * into two listeners. Clicking the avatar calls onLoginClick, and clicking the title calls
 * onConnectClick. setActions and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and reattaches both listeners, or clears them
 * when no handler is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.HomeFragment;

public class HomeBindingImpl extends HomeFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, only the tagged views are mapped: root in slot 0, avatar in slot 1 and
        // title in slot 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    // listeners
    public LoginClickListener loginClickListener;
    public ConnectClickListener connectClickListener;

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, matching slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes only the avatar view; the root and title are held in this class's
        // own fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.userAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit from the flag mapping at the bottom.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 5 is the click handler; any other id returns false.
            if (5 == variableId) {
                setActions((HomeFragment.HomeClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable HomeFragment.HomeClickHandler Click) {
        this.mActions = Click;
        synchronized(this) {
            // Bit 0x1 records a new handler before the rebind request, so executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a handler set mid-bind schedule a fresh pass instead
            // of being swallowed.
            mDirtyFlags = 0;
        }
        HomeFragment.HomeClickHandler actions = mActions;
        ConnectClickListener androidViewViewOnClickListenerActionsConnectClick = null;
        LoginClickListener androidViewViewOnClickListenerActionsLoginClick = null;

        // Runs on a handler change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // One null check covers both listeners, so a null handler leaves both null and
                // removes click handling from both views.
                if (actions != null) {
                    // read actions::onConnectClick
                    androidViewViewOnClickListenerActionsConnectClick = (((connectClickListener == null) ? (connectClickListener = new ConnectClickListener(0)) : connectClickListener).setValue(actions));
                    // read actions::onLoginClick
                    androidViewViewOnClickListenerActionsLoginClick = (((loginClickListener == null) ? (loginClickListener = new LoginClickListener(0)) : loginClickListener).setValue(actions));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar gets the login listener and the title gets the connect listener, not the
            // other way round.
            this.userAvatar.setOnClickListener(androidViewViewOnClickListenerActionsLoginClick);
            this.titleView.setOnClickListener(androidViewViewOnClickListenerActionsConnectClick);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public HomeFragment.HomeClickHandler value;
        public LoginClickListener() {}
        /**
         * Returning null for a null handler lets the result go straight into setOnClickListener.
         */
        public LoginClickListener setValue(HomeFragment.HomeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Only attached after setValue got a non-null handler, so value is set when this runs.
            this.value.onLoginClick(arg0); 
        }
        /**
         * executeBindings uses this constructor; the int is ignored.
         */
        public LoginClickListener(int i) {}
    }
    public static class ConnectClickListener implements android.view.View.OnClickListener{
        public HomeFragment.HomeClickHandler value;
        public ConnectClickListener() {}
        public ConnectClickListener setValue(HomeFragment.HomeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the title view's click to the handler's connect method.
            this.value.onConnectClick(arg0); 
        }
        public ConnectClickListener(int i) {}
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
