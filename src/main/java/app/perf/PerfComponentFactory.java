package app.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

/**
 * Stateless factory that returns whatever FirebasePerfRegistrar.a yields for the given container.
 */
public final class PerfComponentFactory implements ComponentFactory {
    public PerfComponentFactory() {}

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FirebasePerfRegistrar.a(componentContainer);
    }

    // The argument is ignored; the instance is the same as with the no-argument constructor.
    public PerfComponentFactory(int i) {}
}
