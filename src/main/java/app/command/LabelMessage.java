/*
 * Generic message whose Ver2Protocol header value is the label ID. getTag maps that ID to a name
 * through MessageTags. matches accepts a frame only when it verifies and carries the same ID. wrap
 * checksums and encodes the header plus the body, using the body's ready state as the flag.
 */
package app.command;

import app.util.ByteArrays;
import app.util.ByteCodec;
import app.util.Checksum;
import com.dorratec.protocol.constants.MessageTags;
import vt.protocol.Ver1Protocol;
import vt.protocol.Ver2Protocol;

/**
 * 通用消息
 * <p>
 * 消息头value为当前消息标签ID
 */
public class LabelMessage extends FramedMessage<Ver2Protocol, Ver1Protocol> {

    public String label;

    public LabelMessage() {
        super(new Ver2Protocol(), new Ver1Protocol());
    }

    @Override
    public boolean matches(final byte[] data) {
        // A fresh instance verifies the candidate frame, so this message's own header stays as it
        // is. Its value is then compared with this one's.
        final LabelMessage message = new LabelMessage();
        return message.verify(data) && getValue() == message.getValue();
    }

    @Override
    public String getTag() {
        return MessageTags.nameOf(getValue());
    }

    @Override
    public void setTag(final String tag) {
        // Only the label field is recorded here; getTag still derives its result from the header
        // value, so setting a tag does not change what getTag returns.
        label = tag;
    }

    @Override
    public byte[] wrap(final byte[] header, final byte[] frame) {
        // Unlike the BaseMessage subclasses, the whole header goes into the checksum, not just the
        // bytes from index 4 on.
        final byte[] data = Checksum.append(ByteArrays.concat(header, frame));
        return ByteCodec.encodeFrame(data, 2, getFrame().isReady());
    }

    public int getValue() {
        return getHeader().getValue();
    }

    public int getExtValue() {
        return getFrame().getValue();
    }

    public void setValue(final int value) {
        getHeader().setValue(value);
    }

    public void setExtValue(final int value) {
        getFrame().setValue(value);
    }
}
