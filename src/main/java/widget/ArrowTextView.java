/*
 * A text view whose layout direction and text direction are set together from one value.
 */
package widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a guide bubble (PopGuide), laid out in a given direction.
 */
public class ArrowTextView extends AppCompatTextView {

    public ArrowTextView(Context context) {
        super(context);
    }

    /**
     * @param direction a View.LAYOUT_DIRECTION_* value: LTR (0) starts the text on the left, RTL (1) on
     *                  the right
     */
    public void setDirection(int direction) {
        setLayoutDirection(direction);
        // Any value other than RTL, including INHERIT or LOCALE, gives left-to-right text, while
        // the layout direction takes the value as is.
        setTextDirection(direction == View.LAYOUT_DIRECTION_RTL ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }
}
