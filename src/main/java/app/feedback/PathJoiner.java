/*
 * An RxJava function that applies joinStrings to the collected image paths before uploadImages
 * delivers them.
 */
package app.feedback;

import io.reactivex.functions.Function;

import java.util.List;

public final class PathJoiner
implements Function {
    public PathJoiner() {}

    @Override
    public final Object apply(Object object) {
        return FeedbackViewModel.joinStrings((List)object);
    }

    public PathJoiner(int i) {}
}
