/*
 * Edits the signed-in user's profile. It fills the fields from the view model's user info, then
 * lets the user change the avatar, sex, country and introduction. A new avatar comes from
 * AvatarPicker's camera or gallery flow or from the system photo picker, goes through the crop,
 * and arrives in loadAvatarImage, which stores its URI in the view model. Save reads the fields
 * plus the stored sex and avatar, sends a new UserInfo through the view model, and pops the screen
 * once that succeeds. The view model is obtained against the host activity, so onDestroy resets
 * its sex and avatar and detaches the picker listener.
 */
package com.dorratec.remote.set.edit;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.image.Images;
import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;
import com.dorratec.remote.R;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.WaitingDialog;

import app.binding.FragmentEditProfileBinding;

import com.dorratec.ui.ItemInfo;

import java.util.ArrayList;

import app.fragment.FragmentResources;

import app.account.ui.ViewModelUtils;

import app.settings.UserProfileViewModel;

import ui.filter.ProfileNameFilter;

import app.textbinding.ResourceUtil;

import callback.ApiCallback;

import navigation.NavigationHelper;

public class EditProfileFragment extends BaseFragment {

    public FragmentEditProfileBinding binding;
    public UserProfileViewModel viewModel;
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;

    /**
     * Has the shape of InputFilter.filter. It returns the whole source with every "\n" removed and
     * ignores start and end, so "a\nb" becomes "ab".
     */
    public static CharSequence stripNewlines(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source.toString().replace("\n", "");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Obtained with the host activity rather than this fragment, so the profile state lives
        // outside this fragment's lifecycle.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), UserProfileViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.me_edit_profile_frag, container, false);
        binding.setClick(new ProfileClickHandlers());
        // The launcher is registered only when the system photo picker exists. Otherwise it stays
        // null and pickAvatarFromGallery uses its fallbacks.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    // A picked image goes straight to cropping. The crop result then returns
                    // through the activity to AvatarPicker.handleActivityResult and on to
                    // loadAvatarImage.
                    AvatarPicker.getInstance().startCrop(requireActivity(), uri);
                }
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Clears the state kept in the view model so a later visit does not inherit it. The value
        // 3 falls in the "other" branch of sexToStringRes.
        viewModel.setSex(3);
        viewModel.setAvatar(null);
        // Drops the picker's reference to this fragment, because the picker is a shared singleton.
        AvatarPicker.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        setupInputFields();
    }

    private void observeViewModel() {
        // Empty resources, or resources with no data, are skipped and leave the fields as they
        // are.
        viewModel.userInfoData.observe(getViewLifecycleOwner(), userInfoResource -> {
            if (userInfoResource != null && userInfoResource.data != null) {
                UserInfo userInfo = userInfoResource.data;
                populateUserInfo(userInfo);
            }
        });

        // The country label follows the view model, which populateUserInfo fills through
        // setCountry.
        viewModel.getCountryData().observe(getViewLifecycleOwner(), s -> binding.tvCountry.setText(s));
    }

    private void setupInputFields() {
        // Routes finished crops from the shared picker to this fragment's avatar view.
        AvatarPicker.getInstance().setListener(this::loadAvatarImage);
        // Keeps the field's first existing filter and appends ProfileNameFilter. Indexing [0]
        // requires the field to already have at least one filter.
        binding.etIntroduction.setFilters(new InputFilter[]{
            binding.etIntroduction.getFilters()[0],
            new ProfileNameFilter(0)
        });
        binding.etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit hint shows only while the introduction is empty. For example, typing
                // "a" hides it and clearing the field shows it again.
                binding.tvLimit.setVisibility(binding.etIntroduction.getText().toString().length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Every crop lands at the same file URI, so caching is turned off. Otherwise the image view
     * could show the previous crop. The URI saved here is what onSaveClick sends.
     */
    private void loadAvatarImage(Uri uri) {
        viewModel.setAvatar(uri);
        Images.Options options = new Images.Options();
        options.skipMemoryCache = true;
        options.cacheStrategy = Images.CacheStrategy.NONE;
        Images.load(binding.ivAvatar, uri, options);
    }

    public class ProfileClickHandlers {

        /**
         * Dialog index 0 takes a photo and index 1 picks from the gallery. Other indexes do
         * nothing.
         */
        public void onAvatarClick(View view) {
            ArrayList<ItemInfo> dialogItems = new ArrayList<>();
            final int color = ColorUtil.getColor(getResources(), R.color.zyui_text_1, null);
            dialogItems.add(new ItemInfo(ResourceUtil.getString(getResources(), R.string.me_avatar_take), color));
            dialogItems.add(new ItemInfo(ResourceUtil.getString(getResources(), R.string.me_avatar_choose), color));

            BottomListDialog bottomListDialog = BottomListDialog.newInstance(false);
            bottomListDialog.items = dialogItems;
            bottomListDialog.onItemClickListener = which -> {
                if (0 == which) {
                    outerFragment().takeAvatarPhoto();
                } else if (1 == which) {
                    outerFragment().pickAvatarFromGallery();
                }
            };
            bottomListDialog.show(getChildFragmentManager(), BottomListDialog.class.getName());
        }


        /**
         * An empty nickname stops the save with a toast. If no new avatar was chosen, the avatar
         * is sent as an empty string.
         */
        public void onSaveClick(View view) {
            final String nickname = binding.etNickname.getText().toString();
            final String country = binding.tvCountry.getText().toString();
            final int sex = viewModel.getSex();
            final String introduction = binding.etIntroduction.getText().toString();

            if (TextUtils.isEmpty(nickname)) {
                showToast(FragmentResources.getString(requireContext(), R.string.me_nickname_empty));
                return;
            }

            Uri avatar = viewModel.getAvatar();
            saveProfile(avatar == null ? "" : avatar.toString(), nickname, sex, country, introduction);
        }

        public void onCountryClick(View v) {
            // Opens country selection with request code 0. This handler does not read the result.
            CountryChooseActivity.startForResult(requireActivity(), 0);
        }

        /**
         * Items are listed as man, woman, other, and the stored sex is the index plus one. For
         * example, tapping "woman" (index 1) stores 2, which sexToStringRes maps back to me_woman.
         */
        public void onSexClick(View view) {
            ArrayList<ItemInfo> dialogItems = new ArrayList<>();
            ArrayList<Integer> sexStrings = new ArrayList<>();
            sexStrings.add(R.string.me_man);
            sexStrings.add(R.string.me_woman);
            sexStrings.add(R.string.me_sex_s);

            final int color = ColorUtil.getColor(getResources(), R.color.zyui_text_1, null);
            for (Integer sexRes : sexStrings) {
                dialogItems.add(new ItemInfo(ResourceUtil.getString(getResources(), sexRes), color));
            }

            BottomListDialog bottomListDialog = BottomListDialog.newInstance(false);
            bottomListDialog.items = dialogItems;
            bottomListDialog.onItemClickListener = which -> {
                outerFragment().viewModel.setSex(which + 1);
                outerFragment().binding.tvSex.setText(sexStrings.get(which));
            };
            bottomListDialog.show(getChildFragmentManager(), BottomListDialog.class.getName());
        }

        public void onBackClick(View view) {
            NavigationHelper.navigateUp(view);
        }

        private EditProfileFragment outerFragment() {
            return EditProfileFragment.this;
        }

    }

    /**
     * Uses the system photo picker when available. Above Android Q it opens the gallery directly
     * without asking for permission. On Q and below it first asks for storage permission and opens
     * the gallery from the permission callback.
     */
    public void pickAvatarFromGallery() {
        if (photoPickerLauncher != null) {
            photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            AvatarPicker.getInstance().pickImage(requireActivity(), new AvatarPicker.CropInfo());
        } else {
            EasyPermissionHelp.Builder builder = new EasyPermissionHelp.Builder(Permission.STORAGE, null);
            String tip = getString(R.string.storage_permission_introduce);
            builder.tipFlag = true;
            builder.tipText = tip;
            String customMessage = getString(R.string.storage_denied_permission_introduce);
            builder.customMessageEnabled = true;
            builder.customMessage = customMessage;
            builder.callback = () -> AvatarPicker.getInstance().pickImage(requireActivity(), new AvatarPicker.CropInfo());
            builder.show(getChildFragmentManager());
        }
    }

    /**
     * Asks for camera permission and starts the capture from the permission callback.
     */
    public void takeAvatarPhoto() {
        EasyPermissionHelp.Builder builder = new EasyPermissionHelp.Builder(Permission.CAMERA, null);
        String tip = getString(R.string.camera_permission_introduce);
        builder.tipFlag = true;
        builder.tipText = tip;
        String customMessage = getString(R.string.camera_denied_permission_introduce);
        builder.customMessageEnabled = true;
        builder.customMessage = customMessage;
        builder.callback = () -> AvatarPicker.getInstance().takePhoto(requireActivity(), new AvatarPicker.CropInfo());
        builder.show(getChildFragmentManager());
    }

    public final void populateUserInfo(UserInfo userInfo) {
        Images.loadWithPlaceholder(binding.ivAvatar, userInfo.getAvatar(), R.drawable.ic_avatar_normal);
        binding.etNickname.setText(userInfo.getNickname());
        // Keep the cursor within the first 20 characters
        if (userInfo.getNickname().length() >= 20) {
            // With a 25-character nickname the cursor goes to 20. With a 7-character one it goes
            // to 7, the end of the text.
            binding.etNickname.setSelection(20);
        } else {
            binding.etNickname.setSelection(userInfo.getNickname().length());
        }
        int sexId = sexToStringRes(userInfo.getSex());
        binding.tvSex.setText(ResourceUtil.getString(getResources(), sexId));
        // Stores the loaded sex so a save sends it even if the user never opens the sex dialog.
        viewModel.setSex(userInfo.getSex());
        if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
            // Newlines are removed before showing the introduction. An empty or null introduction
            // leaves the field untouched.
            binding.etIntroduction.setText(userInfo.getIntroduction().replace("\n", ""));
        }
        viewModel.setCountry(userInfo.getCountry());
    }

    /**
     * Maps 1 to man and 2 to woman. Any other value, such as 0 or 3, maps to the "other" text.
     */
    public final int sexToStringRes(int sex) {
        if (sex == 1) {
            return R.string.me_man;
        } else if (sex == 2) {
            return R.string.me_woman;
        }

        return R.string.me_sex_s;
    }

    /**
     * Shows the waiting dialog, sends the edited fields as a new UserInfo, and hides the dialog on
     * both success and error.
     */
    public final void saveProfile(String avatarUrl, String nickname, int sex, String country, String introduction) {
        showLoading();
        UserInfo userInfo = new UserInfo();
        userInfo.setAvatar(avatarUrl);
        userInfo.setNickname(nickname);
        userInfo.setSex(sex);
        userInfo.setCountry(country);
        userInfo.setIntroduction(introduction);
        viewModel.updateUser(userInfo, new ApiCallback<UserInfo>(0) {
            @Override
            public void onError(@Nullable Throwable tr, int code, @NonNull String msg) {
                hideLoading();
                // For code 10180 the server's own message is shown. Any other error shows the
                // generic failure text, but only while the fragment is still attached.
                if (10180 == code) {
                    showToast(msg);
                } else if (getContext() != null) {
                    showToast(FragmentResources.getString(requireContext(), R.string.me_profile_failed));
                }
            }

            @Override
            public void onSuccess(@Nullable UserInfo result) {
                hideLoading();
                // The reply can arrive after the fragment is detached. In that case requireContext
                // would throw, so nothing is shown.
                if (getContext() == null) {
                    return;
                }
                showToast(FragmentResources.getString(requireContext(), R.string.me_profile_success));
                // Leaves the screen only when it is resumed. Otherwise the success toast is shown
                // and the screen stays.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    NavigationHelper.popBackStack(EditProfileFragment.this);
                }
            }

        });
    }

    public void hideLoading() {
        WaitingDialog.hideDialog();
    }

    public void showLoading() {
        WaitingDialog.showDialog(requireActivity());
    }

    public final void showToast(String toastText) {
        ToastUtil.show(toastText);
    }

}
