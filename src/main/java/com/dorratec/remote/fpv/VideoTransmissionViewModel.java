/*
 * ViewModel for the video transmission screen that owns a settings store and an FPV use case, and
 * republishes the use case's save state and events as LiveData for the UI. Its stopAll override
 * ties the two together: it stops recording, then restores the store's touch focus and defaults.
 */
package com.dorratec.remote.fpv;

import android.util.Size;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.LiveDataSetter;
import app.livedata.LiveDataTransforms;
import app.videocontrol.SettingsStore;

import com.dorratec.videotransmission.FpvUseCase;
import com.dorratec.videotransmission.VideoTransmissionScale;
import com.dorratec.videotransmission.param.FpvEvent;
import com.dorratec.videotransmission.param.SaveFpvState;

public class VideoTransmissionViewModel extends ViewModel {

    @Deprecated
    public final MutableLiveData<Size> sizeLiveData = new MutableLiveData<>();

    public final SettingsStore controller = new SettingsStore();
    public final FpvUseCase useCase = new FpvUseCase() {
        @Override
        public void stopAll() {
            stopRecording();
            controller.resetTouchFocus();
            controller.resetToDefaults();
        }
    };

    /**
     * Field initializers run top to bottom, so these mappings must stay below useCase; placed
     * above it, they would read a null useCase.
     */
    public final LiveData<SaveFpvState> saveState = LiveDataTransforms.mapSkipping(useCase.saveState, VideoTransmissionViewModel::passThroughSaveState, false);

    public final LiveData<FpvEvent> event =
            LiveDataTransforms.map(useCase.fpvEvent, VideoTransmissionViewModel::passThroughEvent);

    /**
     * Every instance starts at the original scale.
     */
    public VideoTransmissionViewModel() {
        useCase.setScale(VideoTransmissionScale.SCALE_ORIGINAL);
    }

    public static FpvEvent passThroughEvent(FpvEvent state) {
        return state;
    }

    public static SaveFpvState passThroughSaveState(SaveFpvState state) {
        return state;
    }

    public LiveData<FpvEvent> getEvent() {
        return event;
    }

    public LiveData<Size> getVideoSize() {
        return sizeLiveData;
    }

    public void postVideoSize(Size size) {
        LiveDataSetter.setValueIfChanged(sizeLiveData, size);
    }

    public LiveData<SaveFpvState> getSaveState() {
        return saveState;
    }
}
