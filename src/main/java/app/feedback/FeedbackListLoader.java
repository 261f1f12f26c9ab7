/*
 * A Kotlin function that ignores its input and asks the view model's repository for a fresh
 * feedback listing each time a trigger arrives.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;

public final class FeedbackListLoader
implements Function1 {
    public final FeedbackViewModel viewModel;

    public FeedbackListLoader(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object trigger) {
        return this.viewModel.repository.loadFeedbackList();
    }
}
