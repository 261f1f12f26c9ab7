/*
 * Checks that SingleEventLiveData delivers a value to the observer present when it is set, but not
 * to one that subscribes later. Also checks that LiveDataSetter.setValueIfChanged reports whether
 * it wrote.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleEventLiveDataTest {

    /**
     * An owner with its own registry moved straight to RESUMED, so observe treats it as active
     * without any activity.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void eventReachesAnObserverOnce() {
        SingleEventLiveData<String> event = new SingleEventLiveData<>();
        List<String> first = new ArrayList<>();
        event.observe(resumedOwner(), first::add);
        event.setValue("connected");

        List<String> later = new ArrayList<>();
        // A plain LiveData would replay its latest value to a new observer. Here nothing arrives,
        // because the event was already consumed.
        event.observe(resumedOwner(), later::add);
        assertEquals(List.of("connected"), first);
        assertTrue(later.isEmpty());
    }

    @Test
    public void setIfChangedSkipsAnEqualValue() {
        MutableLiveData<String> data = new MutableLiveData<>("a");
        // An equal value is not set and false is returned; a different value is set and true is
        // returned.
        assertFalse(LiveDataSetter.setValueIfChanged(data, "a"));
        assertTrue(LiveDataSetter.setValueIfChanged(data, "b"));
        assertEquals("b", data.getValue());
    }
}
