/*
 * Adapts TestLifecycleScopeProvider.e to ScopeFunction by casting each input to
 * TestLifecycleScopeProvider.TestLifecycle.
 */
package app.autodispose;

import com.uber.autodispose.lifecycle.TestLifecycleScopeProvider;

public final class LifecycleScopeFunction implements ScopeFunction {

    public LifecycleScopeFunction() {

    }

    @Override
    public final Object apply(Object o) {
        // An input of any other type throws ClassCastException before e runs.
        return TestLifecycleScopeProvider.e(
                (TestLifecycleScopeProvider.TestLifecycle) o
        );
    }
}
