/*
 * Routes each parsed media packet from the receive stream into the wrapped VideoReceiver, reading
 * and writing that receiver's public flags and handlers directly. Subscribing builds the handlers.
 * Video packets go to the video handler with a callback that sends an acknowledgement once a
 * frame's final chunk arrives, and audio packets go to the audio handler. An error or completion
 * stops the receiver.
 */
package app.stream;

import app.command.UsbRmpMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import logging2.Logger2;

/**
 * 接收流数据
 */
public class ReceiveObserver implements Observer<UsbRmpMessage> {
    public final VideoReceiver videoReceiver;

    public ReceiveObserver(final VideoReceiver videoReceiver) {
        this.videoReceiver = videoReceiver;
    }

    @Override
    public void onNext(@NonNull UsbRmpMessage receiveBuffer) {
        boolean audioAvailable = false;
        switch (receiveBuffer.getMediaType()) {
            case VIDEO_RMP:
                videoReceiver.videoReceived = true;
                // A video packet whose getPosition is 0xFF still counts as received, but it is
                // dropped before videoStarted is set, so it never unlocks audio.
                if (receiveBuffer.getPosition() == 0xFF) {
                    return;
                }
                videoReceiver.videoStarted = true;
                if (videoReceiver.videoHandler != null && videoReceiver.videoEnabled) {
                    // The handler calls this for each stored chunk. isInOrder is true only for a
                    // frame's last chunk (for example getLimit 4 with getTimeout 5), and only then
                    // is a frame acknowledgement sent and the slot released.
                    videoReceiver.videoHandler.onPacket(receiveBuffer, (packet) -> {
                        boolean mInOrder = videoReceiver.isInOrder(packet);
                        if (mInOrder) {
                            videoReceiver.sendFrame(packet.getPosition());
                        }
                        return mInOrder;
                    });
                    return;
                }
                break;
            case AUDIO_RMP:
                videoReceiver.audioReceived = true;
                // With video enabled, audio is held back until a video packet has set
                // videoStarted; with video disabled, only audioEnabled decides.
                audioAvailable = videoReceiver.videoEnabled ? videoReceiver.videoStarted && videoReceiver.audioEnabled : videoReceiver.audioEnabled;
                if (videoReceiver.audioHandler != null && audioAvailable) {
                    videoReceiver.audioHandler.onPacket(receiveBuffer, null);
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger2.error(error, "VtRecv error");
        // Socket exceptions pass their own error code to both handlers; any other error is
        // reported with the fixed code 20300.
        if (error instanceof UdpInteractiveException) {
            if (videoReceiver.videoHandler != null) {
                videoReceiver.videoHandler.reportError("video data receive error on socket",
                    error,
                    ((UdpInteractiveException) error).getErrorCode());
            }
            if (videoReceiver.audioHandler != null) {
                videoReceiver.audioHandler.reportError("audio data receive error on socket",
                    error,
                    ((UdpInteractiveException) error).getErrorCode());
            }
        } else {
            int errorCode = 20300;
            if (videoReceiver.videoHandler != null) {
                videoReceiver.videoHandler
                    .reportError("video data receive error",
                        error,
                        errorCode);
            }
            if (videoReceiver.audioHandler != null) {
                videoReceiver.audioHandler.reportError("audio data receive error", error, errorCode);
            }
        }
        // stop sets both handlers to null, so packets still in flight fall through the null checks
        // in onNext.
        videoReceiver.stop();
    }

    @Override
    public void onComplete() {
        videoReceiver.stop();
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // The disposable joins the shared CompositeDisposable so that stop can cancel it, and the
        // handlers are built here so they exist before the first onNext.
        videoReceiver.disposables.add(disposable);
        videoReceiver.initHandlers();
    }

}
