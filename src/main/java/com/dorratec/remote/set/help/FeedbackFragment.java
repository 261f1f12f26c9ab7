/*
 * Shows the feedback home screen: it inflates the me_feedback_frag layout, binds it to a
 * FeedbackViewModel obtained with the host activity, and routes clicks through ClickHandler. The
 * view model is fetched in onAttach, which runs before onCreateView and onViewCreated.
 * onViewCreated then asks it to query whether feedback exists before handing it to the binding.
 * Choosing a type records it on the view model and then opens the edit destination.
 */
package com.dorratec.remote.set.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.set.help.data.FeedbackSet;

import app.binding.FeedbackFragmentBinding;
import navigation.NavigationHelper;
import app.account.ui.ViewModelUtils;
import app.feedback.FeedbackViewModel;

public class FeedbackFragment extends BaseFragment {

    public FeedbackFragmentBinding binding;
    public FeedbackViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), FeedbackViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.me_feedback_frag, container, false);
        // Lets LiveData bound in the layout refresh the views while this fragment is active.
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.queryHasFeedback();
        binding.setViewModel(viewModel);
    }

    public class ClickHandler {

        public void onBackClick(View view) {
            NavigationHelper.navigateBack(view);
        }

        public void onTypeSelected(View view, FeedbackSet.Type type) {
            // The type is set before navigating, so the value is already held when the edit
            // destination opens.
            viewModel.feedbackType.setValue(type);

            NavigationHelper.navigate(view, R.id.feedbackEditFragment);
        }

        public void onListClick(View view) {
            NavigationHelper.navigate(view, R.id.feedbackListFragment);
        }
    }
}
