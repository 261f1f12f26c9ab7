/*
 * Keeps the text and hint resource ids a TextView was inflated with and re-resolves them through
 * StringResources, so the view shows text from the language table. loadTextAttr must run before
 * applyText, because applyText only acts on ids that are not 0.
 */
package skin.support.widget.text;

import android.content.res.TypedArray;
import android.widget.TextView;

import skin.support.appcompat.R;
import skin.support.widget.SkinCompatHelper;

public class TextCompatTextHelper {

    final TextView mView;

    public TextCompatTextHelper(TextView view) {
        mView = view;
    }

    private int mTextResId = 0;
    private int mHintResId = 0;

    /**
     * When both the helper attribute and the text-appearance attribute are present, the
     * text-appearance read comes later and wins. An absent attribute leaves the earlier value,
     * which starts at 0.
     */
    public void loadTextAttr(TypedArray ta) {
        if (ta.hasValue(R.styleable.SkinCompatTextHelper_android_text)) {
            mTextResId = ta.getResourceId(R.styleable.SkinCompatTextHelper_android_text, 0);
        }
        if (ta.hasValue(R.styleable.SkinTextAppearance_android_text)) {
            mTextResId = ta.getResourceId(R.styleable.SkinTextAppearance_android_text, 0);
        }
        if (ta.hasValue(R.styleable.SkinCompatTextHelper_android_hint)) {
            mHintResId = ta.getResourceId(R.styleable.SkinCompatTextHelper_android_hint, 0);
        }
        if (ta.hasValue(R.styleable.SkinTextAppearance_android_hint)) {
            mHintResId = ta.getResourceId(R.styleable.SkinTextAppearance_android_hint, 0);
        }
    }

    public void applyText() {
        applyTextId();
        applyHintId();
    }

    private void applyTextId() {
        // The id is replaced by what checkResourceId returns and stored for later calls; a 0
        // result leaves the view's text unchanged.
        mTextResId = SkinCompatHelper.checkResourceId(mTextResId);
        if (mTextResId != 0) {
            String string = StringResources.getString(mView.getContext().getResources(), mTextResId);
            // A missing resource gives "", which clears the view's text.
            mView.setText(string);
        }
    }

    private void applyHintId() {
        mHintResId = SkinCompatHelper.checkResourceId(mHintResId);
        if (mHintResId != 0) {
            String string = StringResources.getString(mView.getContext().getResources(), mHintResId);
            mView.setHint(string);
        }
    }

}
