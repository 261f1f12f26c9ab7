/*
 * IntConsumer that treats each int it receives as a view id and sets that view's visibility mode
 * in the held ConstraintSet to VISIBILITY_MODE_IGNORE.
 */
package app.camera;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.function.IntConsumer;

public final class VisibilityModeConsumer implements IntConsumer {
    public VisibilityModeConsumer(ConstraintSet set) {
        this.figure = set;
    }

    public final ConstraintSet figure;

    @Override
    public final void accept(int mode) {
        figure.setVisibilityMode(mode, ConstraintSet.VISIBILITY_MODE_IGNORE);
    }

}
