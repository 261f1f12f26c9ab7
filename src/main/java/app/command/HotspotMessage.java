/*
 * Base for hotspot replies, pairing a WifiPacket header (sequence 0x17, encryption off) with a
 * WifiFrame body stamped with HOTSPOT_DEVICE. verify adds a device check on top of the parent's,
 * and wrap replaces the parent's CRC with a checksum-based encoding.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import app.util.ByteArrays;
import app.util.ByteCodec;
import app.util.Checksum;
import app.wifi.WifiFrame;
import app.wifi.WifiPacket;

public abstract class HotspotMessage<T extends WifiFrame> extends BaseMessage<WifiPacket, T> {

    public static final WifiDevice HOTSPOT_DEVICE = WifiDevice.CARENA3;

    public HotspotMessage(final T frame) {
        super(new WifiPacket(0), frame);
        getHeader().setSequence(0x17);
        getHeader().setEncrypted(false);
        getFrame().setDevice(HOTSPOT_DEVICE);
        getFrame().checked = false;
    }

    @Override
    public boolean verify(final byte[] head) {
        // Because of the short-circuit, the device is only compared after the parent check passes;
        // a body naming any other device is rejected.
        return super.verify(head) && getFrame().getDevice() == HOTSPOT_DEVICE;
    }

    @Override
    public String getTag() {
        return "HotspotMessage";
    }

    @Override
    public byte[] wrap(final byte[] head, final byte[] frame) {
        // Takes the header slice starting at index 4 and joins it with the body. It then appends a
        // checksum and hands the result to encodeFrame with 2 and the checked flag, which the
        // constructor leaves false.
        final byte[] header = ByteArrays.slice(head, 4, head.length - 4);
        final byte[] data = Checksum.append(ByteArrays.concat(header, frame));
        return ByteCodec.encodeFrame(data, 2, getFrame().checked);
    }

}
