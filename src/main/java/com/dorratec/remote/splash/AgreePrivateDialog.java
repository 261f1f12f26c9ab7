/*
 * Shows the terms text, with tappable links to the user agreement and the privacy policy. The
 * Agree button stays grey until the content has been scrolled to the bottom. Pressing Agree works
 * through the steps in order: it opens the user agreement page, then the privacy policy page, and
 * only then calls `onAgreeListener`. An OK result from a page marks that document accepted and, if
 * Agree was pressed, moves to the next step, so one press can lead through both pages. Any other
 * result resets the press, and Decline finishes the host activity.
 */
package com.dorratec.remote.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.splash.terms.AgreementActivity;
import com.dorratec.terms.TermsUrls;

import app.binding.AgreePrivateDialogBinding;
import app.fragment.FragmentResources;
import app.ui.SpanUtils;

public class AgreePrivateDialog extends BaseBindingFragment {
    public static final String TAG = "AgreePrivateDialog";

    /**
     * These request codes tell apart which page's result has arrived in `onActivityResult`.
     */
    public static final int REQUEST_USER_AGREEMENT = 601;
    public static final int REQUEST_PRIVACY_POLICY = 602;

    /**
     * Set by pressing Agree. It is cleared by a non-OK result or an unknown request code, and only
     * while it is set does an OK result move on to the next step.
     */
    public boolean agreeConfirmed;
    public boolean userAgreementAccepted;
    public boolean privacyPolicyAccepted;

    public View.OnClickListener userAgreementListener;
    public View.OnClickListener privacyPolicyListener;
    public View.OnClickListener onAgreeListener;

    public AgreePrivateDialogBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.agree_private_dialog;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        this.binding = (AgreePrivateDialogBinding) binding;
        this.binding.setLifecycleOwner(this);
        this.binding.setActions(new AgreeActions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Example: Agree is pressed with nothing accepted, so the user agreement opens. An OK
        // result for 601 sets `userAgreementAccepted` and opens the policy page. An OK result for
        // 602 then reaches `onAgreeListener`.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_USER_AGREEMENT:
                    userAgreementAccepted = true;
                    break;
                case REQUEST_PRIVACY_POLICY:
                    privacyPolicyAccepted = true;
                    break;
                default:
                    agreeConfirmed = false;
                    break;
            }

            if (agreeConfirmed) {
                dispatchAgreeClick(binding.tvAgree);
            }
        } else {
            // Coming back without OK means the user has to press Agree again; any document already
            // accepted stays accepted.
            agreeConfirmed = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String agreement = FragmentResources.getString(requireContext(), R.string.service_terms_content2);
        // Each call rebuilds both listener fields, so the fields keep the ones made by the second
        // call. Both calls use the same activity and URLs.
        setupAgreementText(requireActivity(), binding.tvTermsIntroduce2, agreement);
        String policy = FragmentResources.getString(requireContext(), R.string.service_terms_content3);
        setupAgreementText(requireActivity(), binding.tvTermsIntroduce3, policy);

        binding.tvAgree.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_bbbbbb_8_corner));

        // 布局完成后检查内容是否已滚动到底部
        binding.svContent.post(this::enableAgreeIfScrolled);

        AgreePrivateDialog view1 = this;
        // The check runs again on every scroll. Once it succeeds, it removes this listener.
        binding.svContent.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (view1.enableAgreeIfScrolled()) {
                view1.binding.svContent.setOnScrollChangeListener(null);
            }
        });
    }

    /**
     * Only the first unmet step acts on each call. If that step's listener is null, nothing
     * happens and the later steps are not tried.
     */
    public final void dispatchAgreeClick(View view) {
        if (!userAgreementAccepted) {
            if (this.userAgreementListener != null) {
                this.userAgreementListener.onClick(view);
            }
        } else if (!privacyPolicyAccepted) {
            if (this.privacyPolicyListener != null) {
                this.privacyPolicyListener.onClick(view);
            }
        } else if (agreeConfirmed) {
            if (this.onAgreeListener != null) {
                this.onAgreeListener.onClick(view);
            }
        }
    }

    public final boolean enableAgreeIfScrolled() {
        // `canScrollVertically(1)` is true while there is content below. Content short enough to
        // fit the view therefore enables Agree on the first, posted check.
        if (binding.svContent.canScrollVertically(1)) {
            return false;
        }

        binding.svContent.setOnScrollChangeListener(null);
        binding.tvAgree.setEnabled(true);
        binding.tvAgree.setBackground(ColorUtil.getDrawable(binding.svContent, R.drawable.shape_black_gradients_8_corner));
        binding.tvAgree.setTextColor(ColorUtil.getColor(binding.svContent, com.dorratec.ui.R.color.zyui_text_6));
        return true;
    }

    public boolean isAgreementRequired() {
        return false;
    }

    /**
     * `format` is the sentence that contains both link texts. The span built for the user
     * agreement is passed back in as the first argument when the policy link is added, so the text
     * view gets one span carrying both links.
     */
    public final void setupAgreementText(Activity activity, TextView textView, String format) {
        String agreement = FragmentResources.getString(requireContext(), R.string.user_agreement2);
        userAgreementListener = (v) -> AgreementActivity.startForResult(activity, agreement,
                TermsUrls.getUserAgreementUrl(), REQUEST_USER_AGREEMENT);

        SpannableString span = SpanUtils.setClickableSpan(null, format, agreement,
                ColorUtil.getResourceColor(activity.getResources(), R.color.com_color_blue_dark, null), true, userAgreementListener);

        String policy = FragmentResources.getString(requireContext(), R.string.privacy_policy2);
        privacyPolicyListener = (v) -> AgreementActivity.startForResult(activity, policy,
                TermsUrls.getPrivacyPolicyUrl(), REQUEST_PRIVACY_POLICY);

        // Without `LinkMovementMethod`, taps on the clickable spans would not reach their
        // listeners.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(SpanUtils.setClickableSpan(span, format, policy,
                ColorUtil.getResourceColor(activity.getResources(), R.color.com_color_blue_dark, null), true, privacyPolicyListener));
    }

    public static AgreePrivateDialog newInstance() {
        return new AgreePrivateDialog();
    }

    /**
     * Returns this dialog so the call can be chained after `newInstance()`.
     */
    public AgreePrivateDialog setOnAgreeListener(View.OnClickListener onClickAgreeListener) {
        onAgreeListener = onClickAgreeListener;
        return this;
    }

    public class AgreeActions {

        public void onAgreeClicked(View view) {
            // The flag is set before dispatching, so results that come back from the opened pages
            // can continue the sequence.
            agreeConfirmed = true;
            dispatchAgreeClick(view);
        }

        public void onDeclineClicked(View view) {
            // `getActivity()` is null once the fragment is detached, in which case Decline does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
