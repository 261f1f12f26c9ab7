/*
 * An RxJava function that turns an upload's Pair into an Observable of its second element;
 * uploadImage uses it.
 */
package app.feedback;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

public final class PairSecondMapper
implements Function {
    public PairSecondMapper() {}

    @Override
    public final Object apply(Object object) {
        return FeedbackViewModel.createSource((Pair)object);
    }

    public PairSecondMapper(int i) {}
}
