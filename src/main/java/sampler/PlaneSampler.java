package sampler;

import com.dorratec.exfilter.module.ImageReaderType;
import com.zy.gpunodeslib.ZYRecordSurface;

/**
 * Receives the frames of the analysis overlay (histogram, waveform, vectorscope) that the filter
 * manager reads back; it gives the frame-buffer listener for the selected type.
 */
public interface PlaneSampler {
    ZYRecordSurface.RecordFrameBufferListener getFramebufferListener(ImageReaderType type);

    ImageReaderType getImageReaderType();

    void setImageReaderType(ImageReaderType type);
}
