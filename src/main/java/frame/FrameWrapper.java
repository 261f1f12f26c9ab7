/*
 * Base for the concrete frames, which fixes the header type to Packet and takes the header and
 * body at construction. clone is left to each subclass, which builds an empty instance and fills
 * it through copyInto. The header can be replaced with a new sender packet, an empty receiver
 * packet, or a receiver packet carrying another frame's header code.
 */
package frame;

import androidx.annotation.NonNull;

import com.dorratec.remoteprotocol.constant.ProtoType;

import header.FrameHeader;
import remote.message.Message2;
import app.protocol2.Packet;
import app.protocol2.ReceiverPacket;
import app.protocol2.SenderPacket;

/**
 * Frame 包装对象
 */
public abstract class FrameWrapper<T extends Message2> extends BaseFrame<T, Packet> {

    public FrameWrapper(Packet header, T body) {
        // The int constructor of BaseFrame sets nothing, so header and body come only from the
        // arguments.
        super(0);
        setHeader(header);
        setBody(body);
    }

    @Override
    public boolean isReady() {
        return getHeader().isReceiver();
    }

    @Override
    public T getBody() {
        return super.getBody();
    }

    @Override
    public void setSequence(int sequence) {
        super.setSequence(sequence);
    }

    @Override
    public int getState() {
        return super.getState();
    }

    @Override
    public void setBody(T body) {
        super.setBody(body);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
    }

    @Override
    public int getSequence() {
        return super.getSequence();
    }

    @Override
    public Packet getHeader() {
        return super.getHeader();
    }

    /**
     * Only the header is cloned here; the body is stored as given, so callers pass an already
     * cloned body to keep the two frames independent.
     */
    public void copyInto(FrameWrapper<T> frameWrapper, T t) {
        Packet packet = getHeader().clone();
        frameWrapper.setHeader(packet);
        frameWrapper.setBody(t);
        frameWrapper.setState(getState());
        frameWrapper.setSequence(getSequence());
    }

    @Override
    public abstract @NonNull FrameWrapper<T> clone();

    public FrameHeader getHeaderMeta() {
        return getHeader().getData();
    }

    public ProtoType getProtoType() {
        return getBody().getType();
    }

    public void resetHeader() {
        setHeader(new SenderPacket());
    }

    public void clearHeader() {
        // The ReceiverPacket is given no FrameHeader data.
        setHeader(new ReceiverPacket(null));
    }

    /**
     * Only the code is copied into a fresh FrameHeader, so this frame does not share the other
     * frame's header object.
     */
    public void setHeaderFrom(FrameWrapper<T> other) {
        FrameHeader header = other.getHeaderMeta();
        int headerCode = header.getCode();
        FrameHeader frameHeader = new FrameHeader(headerCode);
        Packet packet = new ReceiverPacket(frameHeader);
        setHeader(packet);
    }

}
