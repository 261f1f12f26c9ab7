/*
 * Writes a tagged crash-log line for each fragment lifecycle callback and, from API 35 on, sets
 * whether the root view fits system windows. Each override logs before calling super, so the entry
 * is recorded even if super throws. Subclasses inherit both behaviours and can change window
 * fitting by overriding shouldFitSystemWindows.
 */
package com.dorratec.component.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.accountui.account.AccountMainFragment;

import app.logging.CrashLogger;

public class BaseCommonFragment extends Fragment {
    /**
     * Simple name of the runtime subclass, so every log line names the concrete fragment, not this
     * base class.
     */
    public final String tag = this.getClass().getSimpleName();

    /**
     * False for AccountMainFragment and any subclass of it, true for every other fragment.
     */
    public boolean shouldFitSystemWindows() {
        return !(this instanceof AccountMainFragment);
    }

    public void logLifecycle(String str) {
        CrashLogger.logTagged("fragment_lifecycle", tag + ", " + str);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        logLifecycle("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseBindingFragment's onCreateView does not call super, so fragments built on it log no
        // onCreateView entry.
        logLifecycle("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        logLifecycle("onDetach");

        super.onDetach();
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");

        super.onPause();
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");

        super.onResume();
    }

    @Override
    public void onStart() {
        logLifecycle("onStart");

        super.onStart();
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");

        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        logLifecycle("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The flag is applied only on API 35 (VANILLA_ICE_CREAM) and above; older releases keep
        // the view's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.setFitsSystemWindows(shouldFitSystemWindows());
        }
    }
}
