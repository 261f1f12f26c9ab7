/*
 * Builds the consent sentence with both titles filled in, then link makes each title a clickable
 * span that opens its terms page in SimpleWebViewActivity.
 */
package agreement;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.terms.TermsUrls;

/**
 * The consent line of the account screens: its user agreement and privacy policy open their
 * pages.
 */
public class AgreementDialogText {

    public static SpannableString getText(Context context) {
        String agreement = context.getString(R.string.user_agreement);
        String policy = context.getString(R.string.privacy_policy);
        String text = context.getString(R.string.me_agree_dorratec, agreement, policy);
        SpannableString spannable = new SpannableString(text);
        // The agreement takes the first match and the policy the last, so the two spans stay apart
        // if a title repeats; an absent title gives -1, which setSpan rejects.
        link(context, spannable, text.indexOf(agreement), agreement, TermsUrls.getUserAgreementUrl());
        link(context, spannable, text.lastIndexOf(policy), policy, TermsUrls.getPrivacyPolicyUrl());
        return spannable;
    }

    private static void link(Context context, SpannableString spannable, int start, String title, String url) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Only an Activity can start the page, so with any other context a tap does
                // nothing.
                if (context instanceof Activity) {
                    SimpleWebViewActivity.start((Activity) context, title, url);
                }
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
