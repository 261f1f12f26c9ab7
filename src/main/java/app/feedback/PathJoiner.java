package app.feedback;

import function.o_2;

import java.util.List;

/**
 * Passes a list of String paths to FeedbackViewModel.joinStrings, so the result ends with a comma.
 */
public final class PathJoiner
implements o_2 {
    public PathJoiner() {}

    @Override
    public final Object apply(Object object) {
        return FeedbackViewModel.joinStrings((List)object);
    }

    public PathJoiner(int i) {}
}
