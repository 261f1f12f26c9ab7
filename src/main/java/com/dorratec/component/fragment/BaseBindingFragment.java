/*
 * Inflates the fragment's layout through data binding, ties the binding to the view lifecycle,
 * hands it to a subclass hook, and drops it when the view is destroyed. Subclasses supply the
 * layout id and may override onBindingCreated to fill variables.
 */
package com.dorratec.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingFragment extends BaseCommonFragment {
    public ViewDataBinding binding;

    @LayoutRes
    public abstract int getLayoutId();
    public void onBindingCreated(@NonNull ViewDataBinding binding){

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        // With the view lifecycle owner, LiveData bound in the layout stops updating once the view
        // is destroyed, even while the fragment instance itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        onBindingCreated(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Clearing the field means code reading binding between onDestroyView and the next
            // onCreateView sees null rather than a binding for destroyed views.
            binding.unbind();
            binding = null;
        }
    }
}
