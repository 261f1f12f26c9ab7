/*
 * Abstract base for media messages that passes 0 to the BaseFlagHolder constructor and holds a
 * media type, VIDEO_RMP until changed.
 */
package protocol.media;

import com.dorratec.protocol.message.usb.media.MediaType;

import protocol.BaseFlagHolder;

public abstract class MediaMessage extends BaseFlagHolder {
    public MediaType mediaType = MediaType.VIDEO_RMP;

    public MediaMessage() {
        super(0);
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
