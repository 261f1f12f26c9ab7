// Stand-in for the androidx.databinding runtime (not served by any registry), written from its callers:
// the generated *BindingImpl classes of the app.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dorratec.remote.R;

/**
 * Base of the generated bindings. It finds the tagged views of an inflated layout for the binding's
 * slots, and runs the binding's executeBindings on the next frame after a change, or at once on
 * executePendingBindings. Observed values (LiveData with the lifecycle owner, Observable fields) tell
 * the binding through onFieldChange, which asks for the rebind.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The layouts included in a binding layout; the app's layouts include none, so it is always null. */
    public static class IncludedLayouts {
    }

    private final View root;
    /** The registered observable of each local field slot, or null. */
    private final FieldListener[] localFieldObservers;
    private final Choreographer choreographer;
    private final Choreographer.FrameCallback frameCallback = frameTimeNanos -> rebind();
    private final View.OnAttachStateChangeListener reattachedListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };
    private boolean pendingRebind;
    private boolean isExecutingPendingBindings;
    private LifecycleOwner lifecycleOwner;
    private final DefaultLifecycleObserver onStartListener = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            executePendingBindings();
        }
    };

    /**
     * The bindingComponent argument is dropped in this stub; the library keeps it as the binding's
     * component for the generated code to read.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.choreographer = Choreographer.getInstance();
        this.localFieldObservers = new FieldListener[localFieldCount];
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Tells the binding that an observed field changed; true asks for a rebind. A binding without observed fields keeps false. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This stub supplies a default that returns false. In the library this method is abstract,
        // so every generated binding must implement it.
        return false;
    }

    /** Observes the registered LiveData with this owner, and binds what is pending when it starts. */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(onStartListener);
        }
        for (FieldListener listener : localFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (isExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        isExecutingPendingBindings = true;
        try {
            // No OnRebindCallback listeners run around executeBindings here, and no containing
            // binding takes the call. In the library, onPreBind callbacks can halt the rebind, and
            // an included binding hands the call to its container.
            executeBindings();
        } finally {
            isExecutingPendingBindings = false;
        }
    }

    /** Asks for executeBindings on the next frame; while the owner is not started, it waits for its start. */
    protected void requestRebind() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        choreographer.postFrameCallback(frameCallback);
    }

    private void rebind() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (!root.isAttachedToWindow()) {
            // Bound when the root is attached again.
            root.removeOnAttachStateChangeListener(reattachedListener);
            root.addOnAttachStateChangeListener(reattachedListener);
            return;
        }
        executePendingBindings();
    }

    /** Drops every observed field, so that nothing calls this binding any more. */
    public void unbind() {
        for (int i = 0; i < localFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, true);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    private boolean updateRegistration(int localFieldId, Object observable, boolean liveData) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = liveData ? new LiveDataListener(localFieldId, (LiveData<?>) observable)
                : new PropertyListener(localFieldId, (Observable) observable);
        localFieldObservers[localFieldId] = listener;
        listener.register(lifecycleOwner);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        localFieldObservers[localFieldId] = null;
        listener.unregister();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** One observed field slot. */
    private abstract static class FieldListener {
        final int localFieldId;
        final Object target;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void register(LifecycleOwner owner);

        abstract void unregister();

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    /**
     * The callback refers to the binding strongly, so an observable that outlives the view keeps
     * the binding alive until unbind. The library's listeners reach the binding through a
     * WeakReference and unregister once it is collected.
     */
    private final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };

        PropertyListener(int localFieldId, Observable target) {
            super(localFieldId, target);
        }

        @Override
        void register(LifecycleOwner owner) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void unregister() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    /** Observes a LiveData while an owner is set; the value it holds at registration is read by the binding itself. */
    private final class LiveDataListener extends FieldListener implements Observer<Object> {
        private LifecycleOwner owner;
        private boolean registering;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            super(localFieldId, target);
        }

        @SuppressWarnings("unchecked")
        @Override
        void register(LifecycleOwner owner) {
            this.owner = owner;
            if (owner != null) {
                registering = true;
                try {
                    ((LiveData<Object>) target).observe(owner, this);
                } finally {
                    registering = false;
                }
            }
        }

        @Override
        void unregister() {
            ((LiveData<?>) target).removeObserver(this);
            owner = null;
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            if (this.owner != owner) {
                ((LiveData<?>) target).removeObserver(this);
                register(owner);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!registering) {
                handleFieldChange(localFieldId, target, 0);
            }
        }
    }

    /** Finds the views of an inflated binding layout: the root by its layout tag, the others by their binding_N tag or, for the listed ids, by id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument is ignored in this stub. The library binds each included layout
        // listed there and stores that binding in its slot.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
                                                     @Nullable ViewGroup parent, boolean attachToParent,
                                                     @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static int getColorFromResource(View view, int resourceId) {
        // Always Context.getColor, which needs API 23; the library falls back to
        // Resources.getColor on older versions.
        return view.getContext().getColor(resourceId);
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
