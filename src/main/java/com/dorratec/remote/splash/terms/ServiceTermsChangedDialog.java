/*
 * Dialog shown when the service terms have changed, in one of two modes taken from its arguments.
 * In notify mode it shows a title, a description, a line with clickable user-agreement and
 * privacy-policy links, and agree/reject buttons. In confirm mode it asks whether to reject and
 * exit, with no links. onBindingCreated stores the binding and the mode, then onViewCreated fills
 * the texts for that mode. Button presses go through TermsClickHandler to the optional listeners
 * the caller sets. Outside touches cannot close the dialog, and the back key finishes the host
 * activity.
 */
package com.dorratec.remote.splash.terms;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.SpannableUtil;
import com.dorratec.component.dialogfragment.BaseBindingDialogFragment;
import com.dorratec.remote.R;
import com.dorratec.terms.TermsUrls;

import app.binding.TermsDialogBinding;

import app.fragment.FragmentResources;

/**
 * @Description: 服务协议弹窗
 */

public class ServiceTermsChangedDialog extends BaseBindingDialogFragment {
    /**
     * type holds one of these two values. Any other value leaves the title, content and buttons as
     * the layout sets them, because the switch in onViewCreated has no case for it.
     */
    public static final String NOTIFY_TYPE = "notify";//通知更新
    public static final String CONFIRM_TYPE = "confirm";//二次确认
    public static final String TYPE_FROM_KEY = "type_from";
    /**
     * Both listeners are optional, and fireConfirm and fireCancel do nothing while the matching
     * one is null. Nothing in this class dismisses the dialog, so the listeners decide what a
     * press does.
     */
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public String type = NOTIFY_TYPE;
    public TermsDialogBinding binding;


    /**
     * The type is kept in the arguments, which are restored with the fragment, and
     * onBindingCreated reads it back.
     */
    public static ServiceTermsChangedDialog newInstance(String type) {
        ServiceTermsChangedDialog dialog = new ServiceTermsChangedDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_FROM_KEY, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public class TermsClickHandler {
        public void onConfirmClick(View view) {
            fireConfirm(view);
        }

        public void onCancelClick(View view) {
            fireCancel(view);
        }
    }

    public final void fireConfirm(View view) {
        if (this.confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    public final void fireCancel(View view) {
        if (this.cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.dialog_service_terms_changed;
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewBinding) {
        // binding and type are set only here, and onViewCreated uses both, so this must run before
        // it.
        binding = (TermsDialogBinding) viewBinding;
        binding.setClickHandler(new TermsClickHandler());
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to NOTIFY_TYPE, the same as the field's initial value.
            type = bundle.getString(TYPE_FROM_KEY, NOTIFY_TYPE);
        }
    }

    public final void setupTermsText(final Activity activity, final TextView textView) {
        String firstText = FragmentResources.getString(requireContext(), R.string.service_terms_changed_describe_two);
        String userAgreement = FragmentResources.getString(requireContext(), R.string.user_agreement);
        // The text is built in two passes, and the second receives the first result, so both the
        // user-agreement and the privacy-policy links end up in the one text. Each link opens
        // SimpleWebViewActivity with its own title and its URL from TermsUrls.
        SpannableString spanned = SpannableUtil.createSpannable(null, firstText, userAgreement,
                getResources().getColor(R.color.com_color_blue_dark), true, false,
                view -> SimpleWebViewActivity.start(activity, userAgreement, TermsUrls.getUserAgreementUrl()));

        String privacy = FragmentResources.getString(requireContext(), R.string.privacy_policy);
        // LinkMovementMethod lets the text view pass taps on to the clickable ranges, so the links
        // react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString charSequence = SpannableUtil.createSpannable(spanned, firstText, privacy,
                getResources().getColor(R.color.com_color_blue_dark), true, false,
                view -> SimpleWebViewActivity.start(activity, privacy, TermsUrls.getPrivacyPolicyUrl()));
        textView.setText(charSequence);
    }

    /**
     * Returns this so both setters can be chained after newInstance.
     */
    public ServiceTermsChangedDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ServiceTermsChangedDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public final void updateWindowSize() {
        // The width is fixed at 300 dp and the window background is made transparent, and this is
        // reapplied on every resume.
        int width = DensityUtil.dpToPx(300.0F);

        // Returns early while the dialog or its window does not exist yet.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWindowSize();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside touches and cancel cannot dismiss the dialog. The key listener turns back
            // into finishing the host activity, so the user must pick a button or leave the
            // screen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener((di, keyCode, event) -> {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getActivity() != null) {
                    getActivity().finish();
                    return true;
                }
                return false;
            });

        }
        switch (type) {
            case NOTIFY_TYPE:
                binding.title.setText(FragmentResources.getString(requireContext(), R.string.service_terms_changed_notify));
                binding.content.setText(FragmentResources.getString(requireContext(), R.string.service_terms_changed_describe_one));
                binding.contentLink.setVisibility(View.VISIBLE);
                // Only notify mode shows the link line, and confirm mode hides it.
                setupTermsText(getActivity(), binding.contentLink);
                binding.agree.setText(FragmentResources.getString(requireContext(), R.string.private_agree));
                binding.reject.setText(FragmentResources.getString(requireContext(), R.string.reject));
                break;
            case CONFIRM_TYPE:
                binding.title.setText(FragmentResources.getString(requireContext(), R.string.reject_service_terms_and_exit));
                binding.content.setText(FragmentResources.getString(requireContext(), R.string.reject_service_terms_describe));
                binding.contentLink.setVisibility(View.GONE);
                binding.agree.setText(FragmentResources.getString(requireContext(), R.string.reject_and_exit));
                binding.reject.setText(FragmentResources.getString(requireContext(), R.string.cancel));
                break;
            default:
                break;
        }
    }
}
