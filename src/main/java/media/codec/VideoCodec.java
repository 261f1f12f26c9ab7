/*
 * Video decoder that renders to a surface with speed control on. Rendering needs a surface and
 * rendering enabled, or it throws; when the surface is no longer valid it returns true without
 * calling the base render.
 */
package media.codec;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import app.media.BaseMediaPlayer;
import app.media.FrameListener;

public class VideoCodec extends BaseMediaPlayer<VideoCodec, FrameListener> {

    public VideoCodec() {
        setMimePrefix("video/");
        setSpeedControl(true);
    }

    @Override
    public VideoCodec self() {
        return this;
    }

    @Override
    public boolean renderOutputBuffer(@NonNull MediaCodec codec, int index) {
        if (surface == null || !needRender) {
            throw new IllegalArgumentException("解码视频播放需要设置surface,需要在prepare前setSurface(),且mNeedRend为true");
        } else if (!surface.isValid()) {
            return true;
        }
        return super.renderOutputBuffer(codec, index);
    }

}
