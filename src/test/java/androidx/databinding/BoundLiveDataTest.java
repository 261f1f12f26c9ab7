package androidx.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.remote.R;
import com.dorratec.remote.connect.ConnectViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.binding.ConnectFragmentBinding;

/**
 * A screen's binding follows its view model's LiveData: the connect screen's refresh button turns
 * unclickable on the frame after the view model disables it, and only while the screen is started.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLiveDataTest {

    @Test
    public void liveDataChangeRebindsOnTheNextFrameWhileStarted() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ConnectFragmentBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.connect_fragment, null, false);
        activity.setContentView(binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        ConnectViewModel viewModel = new ConnectViewModel(activity.getApplication());
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertTrue(binding.wifiStateIcon.isClickable());

        viewModel.getRefreshBtnEnable().setValue(false);
        assertTrue(binding.wifiStateIcon.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(binding.wifiStateIcon.isClickable());

        controller.pause().stop();
        viewModel.getRefreshBtnEnable().setValue(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(binding.wifiStateIcon.isClickable());
        controller.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(binding.wifiStateIcon.isClickable());
    }
}
