/*
 * Base for Wi-Fi control events (tag 0x17), pairing a WifiPacket header (sequence 0x17, encryption
 * off) with a WifiFrame body stamped with DEFAULT_DEVICE. verify also requires that device. wrap
 * replaces the parent's CRC with a checksummed encoding.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import app.util.ByteArrays;
import app.util.ByteCodec;
import app.util.Checksum;
import app.wifi.WifiFrame;
import app.wifi.WifiPacket;

public class WifiMessage<T extends WifiFrame> extends BaseMessage<WifiPacket, T> {

    public static final WifiDevice DEFAULT_DEVICE = WifiDevice.EVO2;

    public WifiMessage(final T frame) {
        super(new WifiPacket(0), frame);
        getHeader().setSequence(0x17);
        getHeader().setEncrypted(false);
        getFrame().setDevice(DEFAULT_DEVICE);
        // The flag starts out false, so wrap passes false to encodeFrame unless a caller sets it.
        getFrame().checked = false;
    }

    @Override
    public boolean verify(final byte[] data) {
        return super.verify(data) && getFrame().getDevice() == DEFAULT_DEVICE;
    }

    @Override
    public String getTag() {
        return "0x17|wifi控制事件";
    }

    @Override
    public byte[] wrap(final byte[] head, final byte[] frame) {
        // Slices the header from index 4 and joins it with the body. It then appends a checksum
        // and encodes the result with 2 and the checked flag.
        final byte[] header = ByteArrays.slice(head, 4, head.length - 4);
        final byte[] data = Checksum.append(ByteArrays.concat(header, frame));
        return ByteCodec.encodeFrame(data, 2, getFrame().checked);
    }
}
