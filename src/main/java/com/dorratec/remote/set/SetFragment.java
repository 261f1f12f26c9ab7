/*
 * Runs the settings screen. It shows the current user's profile summary and routes to profile
 * editing, security, private binding, about, feedback, cache clearing and logout. onAttach fetches
 * AboutViewModel and UserProfileViewModel from the activity's ViewModelProvider, onCreateView
 * binds the layout and click handler, and onViewCreated registers observers. The current user
 * feeds its id into userViewModel, and the resulting userInfoData drives the avatar, sex icon,
 * name, country and introduction views. Logout runs either from the logout confirm dialog or from
 * the dialog shown when needVerify turns true, both through AccountRepository.
 */
package com.dorratec.remote.set;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountui.set.PrivateBindActivity;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Caches;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.image.Images;
import com.dorratec.remote.R;
import com.dorratec.ui.ConfirmDialog;

import app.account.AccountRepository;
import app.binding.SetFragmentBinding;
import navigation.NavigationHelper;
import app.settings.AboutViewModel;
import app.settings.UserProfileViewModel;
import app.textbinding.ResourceUtil;
import app.fragment.FragmentResources;

/*
 * 
 * 设置页
 * 
 */

public class SetFragment extends BaseFragment {

    public SetFragmentBinding binding;

    public UserProfileViewModel userViewModel;


    public AboutViewModel viewModel;

    private void observeViewModel() {

        // Only a non-null user updates the id; a null user leaves the last id in place.
        userViewModel.getCurrentUser().observe(getViewLifecycleOwner(), userInfo -> {
            if (userInfo != null) {
                userViewModel.setUserId(userInfo.getId());
            }
        });

        userViewModel.userInfoData.observe(getViewLifecycleOwner(), data -> {
            // Both the wrapper and its data must be present. Otherwise the else branch treats the
            // user as logged out and clears every profile view.
            if (data != null && data.data != null) {
                UserInfo userInfo = data.data;
                Images.loadWithPlaceholder(binding.avatarView, userInfo.getAvatar(), R.drawable.ic_avatar_normal);

                int sex = userInfo.getSex();
                // Sex code 1 selects the male icon and 2 the female icon. Any other value, such as
                // 0, clears the image.
                if (1 == sex) {
                    binding.sexView.setImageResource(R.drawable.ic_zf_sq_me_man);
                } else if (2 == sex) {
                    binding.sexView.setImageResource(R.drawable.ic_zf_sq_me_woman);
                } else {
                    binding.sexView.setImageDrawable(null);
                }

                binding.nameView.setText(userInfo.getNickname());
                binding.countryView.setText(userInfo.getCountry());
                // Country is hidden when empty or null, so no blank row remains.
                binding.countryView.setVisibility(TextUtils.isEmpty(userInfo.getCountry()) ? View.GONE : View.VISIBLE);
                // Line breaks are stripped, so "Hi\nthere" is shown as "Hithere".
                if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
                    // 个人介绍, 合法数据
                    binding.desView.setText(userInfo.getIntroduction().replace("\n", ""));
                } else {
                    // 个人介绍, 为设定时, 显示为未设定
                    binding.desView.setText(FragmentResources.getString(requireContext(), R.string.me_introduction_hint));
                }
            } else { // 数据空, 未登录
                binding.avatarView.setImageDrawable(null);

                binding.sexView.setImageDrawable(null);

                binding.nameView.setText("");

                binding.countryView.setText("");

                binding.desView.setText("");
            }
        });

        viewModel.cacheMessage.observe(getViewLifecycleOwner(), SetFragment::showToast);

        // Only a true value opens the dialog. False is ignored, so this observer never closes the
        // dialog.
        viewModel.needVerify.observe(getViewLifecycleOwner(), value -> {
            if (value) {
                showCancellationDialog();
            }
        });

        // The checkbox writes the service-terms-update setting straight into the shared view model.
        binding.serviceTermsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setServiceTermsUpdate(isChecked);
        });
    }

    /**
     * Only a confirm action is set, and it logs the user out.
     */
    private void showCancellationDialog() {
        new ConfirmDialog.Builder(requireContext(), 0)
                .setTitle(ResourceUtil.getString(getResources(), R.string.me_cancellation_logout))
                .setMessage(ResourceUtil.getString(getResources(), R.string.me_cancellation_resume))
                .setConfirmButton(SetFragment::logoutUser)
                .setSingleButton()
                .show(getChildFragmentManager());
    }

    private static void showToast(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    /**
     * Ignores the dialog argument, letting it serve as a confirm-button callback through
     * SetFragment::logoutUser.
     */
    private static void logoutUser(DialogFragment dialogFragment) {
        AccountRepository accountRepository = AccountRepository.getInstance();
        accountRepository.logout();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = requireActivity();
        // The provider is keyed to the activity, so both view models outlive this fragment and are
        // the same instances that other fragments of that activity get from it. Fetching them in
        // onAttach makes viewModel non-null before onCreateView binds it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        viewModel = viewModelProvider.get(AboutViewModel.class);
        userViewModel = viewModelProvider.get(UserProfileViewModel.class);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.set_frag, container, false);
        // bind attaches the generated binding to the already inflated view instead of inflating
        // again.
        binding = SetFragmentBinding.bind(view);
        binding.setActions(new SettingsClickHandler());
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    public class SettingsClickHandler {

        public void openEditProfile(View view) {
            // Each navigation handler moves from the clicked view to a destination id in the
            // navigation graph.
            NavigationHelper.navigate(view, R.id.editProfileFragment);
        }

        public void openAccountSecurity(View view) {
            NavigationHelper.navigate(view, R.id.setAccountSecurityFragment);
        }

        public void openPrivateBind(View view) {
            PrivateBindActivity.start(requireActivity());
        }

        public void openAboutPage(View view) {
            NavigationHelper.navigate(view, R.id.setAboutFragment);
        }

        public void openFeedback(View view) {
            NavigationHelper.navigate(view, R.id.feedbackFragment);
        }

        public void clearCache(View view) {
            // Without cached data, no dialog appears at all.
            if (viewModel.hasCache()) {
                new ConfirmDialog.Builder(getContext(), 0)
                        .setTitle(R.string.set_cache_confirm)
                        .setCancelButton(dialogFragment -> {
                        })
                        .setConfirmButton(dialogFragment -> {
                            Caches.clean();
                            // Reloads the size after cleaning so the displayed value reflects the
                            // emptied cache.
                            viewModel.loadCacheSize();
                        }).show(getChildFragmentManager());
            }
        }

        public void confirmLogout(View view) {
            new ConfirmDialog.Builder(getContext(), 0)
                    .setTitle(R.string.me_logout_confirm)
                    .setConfirmButton(dialogFragment -> {
                        // Logs out before navigating up, so the previous screen is reached after
                        // the session ends.
                        logoutUser(dialogFragment);
                        NavigationHelper.navigateUp(view);
                    })
                    .setCancelButton(dialogFragment -> {
                    })
                    .show(getChildFragmentManager());
        }

        public void onBack(View view) {
            NavigationHelper.navigateUp(view);
        }
    }

}
