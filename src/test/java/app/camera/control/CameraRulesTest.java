/*
 * Checks the zoom, capture and focus use cases by pushing StateInfoData through the
 * StateInfoDataObservable singleton. Each test reads the LiveData or rule methods right after a
 * push, so a push is handled before changeStateInfoData returns. The use cases are built per test
 * instance, and onCleared in tearDown ends their use before the next test pushes to the same
 * singleton.
 */
package app.camera.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Range;

import com.dorratec.remote.logic.StateInfoDataObservable;
import com.dorratec.remote.logic.business.ZoomUseCase;
import com.dorratec.remoteprotocol.data.StateInfoData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the camera screen's use cases apply to the device's state, fed as the link feeds
 * them (StateInfoDataObservable).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {
    private final ZoomUseCase zoom = new ZoomUseCase(false);
    private final CaptureUseCase capture = new CaptureUseCase(false);
    private final AutoFocusUseCase focus = new AutoFocusUseCase(false);

    @After
    public void tearDown() {
        zoom.onCleared();
        capture.onCleared();
        focus.onCleared();
    }

    private static void push(StateInfoData state) {
        StateInfoDataObservable.getInstance().changeStateInfoData(state);
    }

    @Test
    public void zoomRangeGetsOneTimesAndTheBarMapsBackToZooms() {
        StateInfoData state = new StateInfoData();
        // The available range is given as minimum, middle point and maximum: 0.5, 2 and 10.
        state.setAvailableCameraZoomRange(0.5f, 2f, 10f);
        state.setCameraCurrentZoom(2f);
        push(state);

        // The middle point 2 is not kept: the totals hold the minimum, 1x and the maximum.
        assertArrayEquals(new float[]{0.5f, 1f, 10f}, zoom.getTotalZoomRangeArrayLiveData().getValue(), 0f);
        assertArrayEquals(new float[]{0f, 0.2f, 1f}, zoom.getZoomPointPercentProgressArrayLiveData().getValue(), 0f);
        assertEquals(new Range<>(0.5f, 10f), zoom.getAvailableZoomRangeLiveData().getValue());
        // The pushed current zoom passes through unchanged.
        assertEquals(2f, zoom.getZoomLiveData().getValue(), 0f);

        // A progress of 200 gives the 1x zoom, the point shown at 0.2 of the bar. 5000 lies past
        // the end and gives the maximum, 10.
        zoom.setZoomProgress(200);
        assertEquals(1f, zoom.getZoomLiveData().getValue(), 0.001f);
        zoom.setZoomProgress(5000);
        assertEquals(10f, zoom.getZoomLiveData().getValue(), 0f);
    }

    @Test
    public void zoomBarSpansTheTotalRangeAndTheAvailableRangeBoundsIt() {
        StateInfoData state = new StateInfoData();
        // The total range sets the bar's ends, and the available range limits where the bar can
        // go.
        state.setTotalCameraZoomRange(0.5f, 10f);
        state.setAvailableCameraZoomRange(1f, 5f);
        push(state);

        assertArrayEquals(new float[]{0.5f, 1f, 10f}, zoom.getTotalZoomRangeArrayLiveData().getValue(), 0f);
        Range<Float> bar = zoom.getZoomPercentProgressRangeLiveData().getValue();
        assertEquals(0.2f, bar.getLower(), 0.001f);
        // The asserted bounds fit a bar whose first 0.2 spans the minimum to 1x and whose rest
        // spans 1x to the maximum. So 1 maps to 0.2, and 5 maps to 0.2 + 0.8 × (5 − 1) / (10 − 1)
        // ≈ 0.556.
        assertEquals(0.555f, bar.getUpper(), 0.001f);
    }

    @Test
    public void zoomPushesAreIgnoredWhileTheUserZooms() {
        StateInfoData state = new StateInfoData();
        state.setAvailableCameraZoomRange(1f, 5f);
        state.setCameraCurrentZoom(3f);
        // With receiving off, the pushed zoom is dropped and the LiveData still reads 0. Turning
        // it back on lets the same push through.
        zoom.setReceiveZoom(false);
        push(state);
        assertEquals(0f, zoom.getZoomLiveData().getValue(), 0f);
        zoom.setReceiveZoom(true);
        push(state);
        assertEquals(3f, zoom.getZoomLiveData().getValue(), 0f);
    }

    @Test
    public void captureRulesFollowTheModeAndState() {
        StateInfoData state = new StateInfoData();
        state.setPhoneMode("Photo");
        state.setPhoneCaptureState("Captureing");
        push(state);
        // Photo mode while capturing allows canCapture(false) but not canCapture(true), and
        // recording stays allowed.
        assertTrue(capture.canCapture(false));
        assertFalse(capture.canCapture(true));
        assertTrue(capture.canRecord(false));

        state.setPhoneMode("SlowMotion");
        push(state);
        // SlowMotion forbids capture.
        assertFalse(capture.canCapture(false));

        state.setPhoneMode("Pano");
        push(state);
        // Pano refuses recording for false but allows it for true.
        assertFalse(capture.canRecord(false));
        assertTrue(capture.canRecord(true));
    }

    @Test
    public void recordTimeIsTheTimeSinceTheStartAndClearsWhenStopped() {
        StateInfoData state = new StateInfoData();
        state.setPhoneMode("Video");
        state.setPhoneCaptureState("Captureing");
        // The field holds the start time in milliseconds, and the use case reports now minus it.
        // Starting 90 s ago gives between 90000 and 95000 ms; the upper bound leaves time for the
        // test to run.
        state.setCurrentRecordDuration(System.currentTimeMillis() - 90_000);
        push(state);
        long recorded = capture.getCaptureDuration().getValue();
        assertTrue(recorded >= 90_000 && recorded < 95_000);

        StateInfoData stopped = new StateInfoData();
        stopped.setPhoneCaptureState("Normal");
        // A push in the Normal state clears the duration to null.
        push(stopped);
        assertNull(capture.getCaptureDuration().getValue());
    }

    @Test
    public void focusNeedsARangeWithTwoDifferentEnds() {
        StateInfoData state = new StateInfoData();
        // A range with equal ends disables focus and leaves the progress null, even with af set.
        state.setFocusRange(1f, 1f);
        state.setAf(0.5f);
        push(state);
        assertFalse(focus.getFocusRangeEnabled().getValue());
        assertNull(focus.getFocusProgress().getValue());

        state.setFocusRange(0f, 1f);
        // With the range 0..1, the af value 0.5 becomes the progress.
        push(state);
        assertTrue(focus.getFocusRangeEnabled().getValue());
        assertEquals(0.5f, focus.getFocusProgress().getValue(), 0f);

        // A progress set below the range is clamped to its lower end, 0.
        focus.setFocusProgress(-0.5f);
        assertEquals(0f, focus.getFocusProgress().getValue(), 0f);
    }

    @Test
    public void focusAboveARangeBelowOneStopsAtItsUpperEnd() {
        StateInfoData state = new StateInfoData();
        state.setFocusRange(0f, 0.8f);
        push(state);
        // The clamp is to the range's upper end, 0.8, not to 1.
        focus.setFocusProgress(0.9f);
        assertEquals(0.8f, focus.getFocusProgress().getValue(), 0f);
    }
}
