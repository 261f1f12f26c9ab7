/*
 * Checks register frames of StarMessage in their full and short forms, and how StarsRecvBuf cuts
 * seven-byte frames from a stream. It also checks the USB ping command frame of UsbPingMessage.
 * Each case uses either exact bytes or a round trip through toData and parseFrom.
 */
package com.dorratec.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.core.StarsRecvBuf;
import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.ProtocolUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Register ("Star") frames [06][cmd|addr][index][param u16][crc] and USB command frames.
 */
public class StarUsbMessageTest {

    @Test
    public void starFrameKeepsCommandAndAddress() {
        StarMessage sent = new StarMessage();
        sent.setCode(ProtocolUtil.makeCode(0x80, 2, 0x25));
        sent.setParam(0x1234);
        byte[] bytes = sent.toData();
        // makeCode(0x80, 2, 0x25) gives 0x80 | 2 = 0x82 as the command/address byte and 0x25 as
        // the index. The param 0x1234 follows, high byte first.
        assertArrayEquals(new byte[]{6, (byte) 0x82, 0x25, 0x12, 0x34}, Arrays.sub(bytes, 0, 5));

        StarMessage full = new StarMessage();
        assertTrue(full.parseFrom(bytes));
        // The parsed code joins those two bytes as 0x82 << 8 | 0x25, which is 0x8225.
        assertEquals(0x8225, full.getCode());
        assertEquals(0x1234, full.getParam());

        StarMessage shortForm = new StarMessage();
        // The four-byte form has no leading 6. In it, 0xC1 is the command and address together, 7
        // is the index, and the bytes 0, 1 give param 1.
        assertTrue(shortForm.parseFrom(new byte[]{(byte) 0xC1, 0x07, 0, 1}));
        assertEquals(0xC1, ProtocolUtil.getCmdByCode(shortForm.getCode()) | ProtocolUtil.getAddressByCode(shortForm.getCode()));
        assertEquals(7, ProtocolUtil.getIndexByCode(shortForm.getCode()));
        assertEquals(1, shortForm.getParam());
    }

    @Test
    public void starsRecvBufCutsSevenByteFrames() {
        List<byte[]> frames = new ArrayList<>();
        StarsRecvBuf buf = new StarsRecvBuf();
        buf.setDataCallback(frames::add);
        // The nine bytes hold one full seven-byte frame that starts with 6, plus the first two
        // bytes of the next frame, which the buffer keeps.
        buf.add(new byte[]{6, 1, 2, 3, 4, 5, 6, 6, 1});
        assertEquals(1, frames.size());
        // Five more bytes complete the second frame, since 2 + 5 = 7.
        buf.add(new byte[]{2, 3, 4, 5, 6});
        assertEquals(2, frames.size());
        assertArrayEquals(new byte[]{6, 1, 2, 3, 4, 5, 6}, frames.get(1));
    }

    @Test
    public void usbPingFrame() {
        UsbPingMessage ping = new UsbPingMessage();
        byte[] bytes = ping.toData();
        // flags: command data type, 2-byte length; body: ping type, sender/answer, sec, usec
        assertEquals(8 + 10, bytes.length);
        // The head's own lengths must add up to the same 18 bytes as the data.
        assertEquals(8 + 10, ping.getHead().getHeadLength() + ping.getHead().getBodyLength());

        UsbPingMessage received = new UsbPingMessage();
        assertTrue(received.parseFrom(bytes));
        assertEquals(DataType.COMMAND, received.getHead().getDataType());
        assertEquals(CmdType.PING, received.getBody().getCmdType());
        assertFalse(received.needAnswer());
        assertEquals(ping.getBody().getSec(), received.getBody().getSec());

        // Byte 8 is the first body byte after the 8-byte head. Once the command type there is
        // changed to MEDIA, parsing the frame as a ping must fail.
        bytes[8] = (byte) CmdType.toValue(CmdType.MEDIA);
        assertFalse(new UsbPingMessage().parseFrom(bytes));
    }
}
