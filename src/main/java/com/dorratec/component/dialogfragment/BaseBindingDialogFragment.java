/*
 * Dialog fragment base that inflates its view with data binding from a layout id the subclass
 * supplies. It makes the fragment the binding's lifecycle owner and gives subclasses an
 * onBindingCreated hook before the root view is returned. The binding is unbound when the view is
 * destroyed.
 */
package com.dorratec.component.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class BaseBindingDialogFragment extends BaseCommonDialogFragment {

    public ViewDataBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        onBindingCreated(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Called once per onCreateView, after the lifecycle owner is set; the default does nothing.
     */
    public void onBindingCreated(ViewDataBinding binding) {
        // do nothing
    }

    abstract public int getLayoutId();
}
