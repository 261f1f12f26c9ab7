/*
 * Checks the gimbal frames that the Bl* classes, RdisMessage, CcsGetConfigMessage and the Wi-Fi
 * and hotspot messages build and read. It also checks how BlRecvBuf cuts a byte stream into whole
 * frames. Outgoing messages are checked byte for byte, or by a round trip from toData into
 * parseFrom on a fresh instance. Replies come from reply, which lays out the head, the body and
 * the checksum. Several tests rely on parseFrom returning false for a frame that is not its
 * message's kind.
 */
package com.dorratec.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.BlRecvBuf;
import com.dorratec.protocol.keys.Event;
import com.dorratec.protocol.keys.KeyCodec;
import com.dorratec.protocol.keys.KeyEvent;
import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Axis;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gimbal frames "$<" / "$>": [code][len][addr<<4|cmd][status][body][crc16 LE of bytes 4..].
 */
public class BlMessageTest {

    /** A frame as the gimbal sends it. */
    private static byte[] reply(int cmdAddr, int status, byte... body) {
        // The head is the reply code, a two-byte length of body.length + 2 written as that value
        // followed by 0, then the command/address byte and the status byte. For a three-byte body
        // the length byte is 5 and the frame is 6 + 3 + 2 = 11 bytes long.
        byte[] head = {0x24, 0x3E, (byte) (body.length + 2), 0, (byte) cmdAddr, (byte) status};
        // The checksum covers the command/address byte, the status byte and the body, which is
        // bytes 4 onward of the frame. It is appended as two bytes by Bits.toBytes with false.
        byte[] checked = Arrays.concat(new byte[]{(byte) cmdAddr, (byte) status}, body);
        return Arrays.concat(head, body, Bits.toBytes(CRC16.compute(checked), 2, false));
    }

    @Test
    public void heartbeatRequestAndReply() {
        BlHeartbeatMessage request = new BlHeartbeatMessage();
        request.setFlag(BlHeartbeatMessage.JOYSTICK);
        // The request's checksum is computed the same way over its bytes 4 to 7. The expected
        // frame is therefore 10 bytes: four of code and length, four checked bytes and two
        // checksum bytes.
        byte[] crc = Bits.toBytes(CRC16.compute(new byte[]{0x18, 0x18, 0x10, 0x02}), 2, false);
        assertArrayEquals(new byte[]{0x24, 0x3C, 4, 0, 0x18, 0x18, 0x10, 0x02, crc[0], crc[1]}, request.toData());

        BlHeartbeatMessage answer = new BlHeartbeatMessage();
        assertTrue(answer.parseFrom(reply(0x18, 0x18, (byte) 0x10, (byte) 0x90, (byte) 0xE4)));
        assertEquals(100, answer.getBattery());
        assertTrue(answer.isCharging());
        assertTrue(answer.getErrorStatus().axisLock);
        assertTrue(answer.getErrorStatus().noLoad);
        assertFalse(answer.getErrorStatus().overheat);
    }

    @Test
    public void bootloaderSyncReply() {
        byte[] body = new byte[20];
        // The first four body bytes hold 0x12345678, low byte first, and byte 14 holds the
        // firmware version 7. All other bytes stay zero.
        body[0] = 0x78; body[1] = 0x56; body[2] = 0x34; body[3] = 0x12;
        body[14] = 7;
        BlSyncMessage sync = new BlSyncMessage();
        assertTrue(sync.parseFrom(reply(0x11, 0, body)));
        assertEquals(0x12345678, sync.getDeviceInfo().deviceId);
        assertEquals(7, sync.getDeviceInfo().fwVersion);
        // The same body under command/address 0x12 instead of 0x11 is refused, so the sync message
        // accepts only 0x11.
        assertFalse(new BlSyncMessage().parseFrom(reply(0x12, 0, body)));
    }

    @Test
    public void syncDataParams() {
        BlSyncDataMessage sent = new BlSyncDataMessage();
        sent.setMessageId(3);
        sent.setContent(new java.util.HashMap<>(Collections.singletonMap(3, "1")));
        BlSyncDataMessage received = new BlSyncDataMessage();
        // A round trip that must give back the message id and the content. The content's single
        // entry, keyed 3 with text "1", is expected to read as WorkingMode.L.
        assertTrue(received.parseFrom(sent.toData()));
        assertEquals(3, received.getMessageId());
        assertEquals(WorkingMode.L, received.getContent().getStabilizerWorkingMode());
        assertFalse(received.getContent().hasOfflineMoveProgress());
    }

    @Test
    public void rdisStatusPush() {
        // status bit 0, mode 2, ptp: recording (bit 9) and camera connected (bit 11)
        RdisMessage rdis = new RdisMessage();
        // The ptp bytes 0x00, 0x0A read low byte first give 0x0A00. That value has bit 9 (0x200)
        // and bit 11 (0x800) set.
        assertTrue(rdis.parseFrom(reply(0x18, 0x15, (byte) 0x01, (byte) 0, (byte) 0x02, (byte) 0,
                (byte) 0x00, (byte) 0x0A, (byte) 0, (byte) 0, (byte) 0, (byte) 0)));
        assertTrue(rdis.getRdisParams().isSystemOpened());
        assertEquals(WorkingMode.F, rdis.getRdisParams().getWorkingMode());
        assertTrue(rdis.getRdisParams().isRecording());
        assertTrue(rdis.getRdisParams().isCameraConnected());
        assertFalse(rdis.getRdisParams().isPreview());
    }

    @Test
    public void ccsConfigReply() {
        CcsGetConfigMessage request = new CcsGetConfigMessage();
        request.setConfigIdx((short) 0x0011);
        byte[] sent = request.toData();
        // Bytes 6 to 9 are the first four body bytes, right after the six-byte head. The index
        // 0x0011 appears there as 0x11, 0, after the leading 2, 0.
        assertArrayEquals(new byte[]{2, 0, 0x11, 0}, java.util.Arrays.copyOfRange(sent, 6, 10));

        CcsGetConfigMessage answer = new CcsGetConfigMessage();
        // The reply repeats those four bytes and then adds the text, which ends in a zero that the
        // parsed value "4K" does not include.
        assertTrue(answer.parseFrom(reply(0x18, 0x19, (byte) 2, (byte) 0, (byte) 0x11, (byte) 0, (byte) '4', (byte) 'K', (byte) 0)));
        assertEquals("4K", answer.getParams().params.get((short) 0x11));
    }

    @Test
    public void wifiModuleAndHotspotReplies() {
        WifiStatusMessage status = new WifiStatusMessage();
        assertTrue(status.parseFrom(reply(0x18, 0x17, (byte) 0x02, (byte) 5)));
        assertEquals(WifiStatus.CONNECTED, status.getWifiStatus());
        // a hotspot answer is not the Wi-Fi module's
        assertFalse(new WifiStatusMessage().parseFrom(reply(0x18, 0x17, (byte) 0x22, (byte) 2)));

        HotspotGetPasswordMessage password = new HotspotGetPasswordMessage();
        // This uses the same command and status as the Wi-Fi reply, and only the first body byte
        // differs. With 0x27 the hotspot password message accepts the frame, and the bytes after
        // the status byte 2 become the password "pw".
        assertTrue(password.parseFrom(reply(0x18, 0x17, (byte) 0x27, (byte) 2, (byte) 'p', (byte) 'w')));
        assertEquals(HotspotStatus.ENABLE, password.getHotspotStatus());
        assertEquals("pw", password.getPassword());
    }

    @Test
    public void storyPositionKeepsAxes() {
        BlStoryCtrlPositionMessage sent = new BlStoryCtrlPositionMessage();
        Axis axis = new Axis(12.34f, -5f, 90f);
        axis.duration = 1500;
        sent.setDestPoint(axis);
        BlStoryCtrlPositionMessage received = new BlStoryCtrlPositionMessage();
        // The round trip must keep all three angles within 0.001 and keep the 1500 duration
        // exactly.
        assertTrue(received.parseFrom(sent.toData()));
        Axis point = received.getDestPoint();
        assertEquals(12.34f, point.pitch, 0.001f);
        assertEquals(-5f, point.roll, 0.001f);
        assertEquals(90f, point.yaw, 0.001f);
        assertEquals(1500, point.duration);
    }

    @Test
    public void keyFunctionRemap() {
        BlKeyFuncDefineSetMessage sent = new BlKeyFuncDefineSetMessage();
        // The event goes through makeClickedEvent and then decode, and must come back equal to
        // encode(2, CLICKED, 1). This checks that the three KeyCodec paths agree.
        sent.setEvent(KeyCodec.decode(KeyCodec.makeClickedEvent(2, 1)));
        sent.setKeyFunc(KeyFunc.from(5));
        BlKeyFuncDefineSetMessage received = new BlKeyFuncDefineSetMessage();
        assertTrue(received.parseFrom(sent.toData()));
        assertEquals(KeyCodec.encode(2, KeyEvent.CLICKED, 1), received.getEvent().event);
        assertEquals(KeyEvent.CLICKED, received.getEvent().keyEvent);
        assertEquals(KeyFunc.from(5), received.getKeyFunc());

        BlKeyFuncDefineGetMessage query = new BlKeyFuncDefineGetMessage();
        query.setEvent(new Event(0x231));
        // The query's event 0x231 is set before parsing. The body carries it low byte first as
        // 0x31, 0x02, and the assert expects two supported functions from the bytes that follow.
        assertTrue(query.parseFrom(reply(0x18, 0x18, (byte) 0x12, (byte) 0x31, (byte) 0x02, (byte) 5, (byte) 5, (byte) 6)));
        assertEquals(2, query.getSupportedKeyFunc().length);
    }

    @Test
    public void fileTransferSizePage() {
        BlFileMessage sent = new BlFileMessage();
        sent.setPage(0);
        sent.setFileSize(70000);
        sent.setDirection(Direction.RECV);
        byte[] bytes = sent.toData();
        // The frame is 22 bytes: the six-byte head, fourteen body bytes (which the assert writes
        // as 4 + 10) and two checksum bytes.
        assertEquals(6 + 4 + 10 + 2, bytes.length);
        BlFileMessage received = new BlFileMessage();
        assertTrue(received.parseFrom(bytes));
        assertEquals(0, received.getPage());
        // 70000 is above 65535, so the round trip shows that the size keeps more than two bytes.
        assertEquals(70000, received.getFileSize());
    }

    @Test
    public void deviceInfoAndDataTest() {
        BlDeviceInfoMessage info = new BlDeviceInfoMessage();
        // The occupied flag is set through the body object, while the other fields use the
        // message's own setters.
        info.getBody().setOccupied(true);
        info.setDeviceIdentity("id");
        info.setDeviceName("box");
        info.setSupportedH264(true);
        BlDeviceInfoMessage infoBack = new BlDeviceInfoMessage();
        assertTrue(infoBack.parseFrom(info.toData()));
        assertTrue(infoBack.isOccupied());
        assertEquals("box", infoBack.getDeviceName());
        assertTrue(infoBack.isSupportedH264());

        BlDataTestMessage test = new BlDataTestMessage();
        test.setId(9);
        test.setSubId(2);
        test.setFlag(true);
        test.setData(new byte[]{1, 2, 3});
        BlDataTestMessage testBack = new BlDataTestMessage();
        assertTrue(testBack.parseFrom(test.toData()));
        assertEquals(9, testBack.getId());
        assertEquals(2, testBack.getSubId());
        assertTrue(testBack.getFlag());
        assertArrayEquals(new byte[]{1, 2, 3}, testBack.getData());
    }

    @Test
    public void recvBufReassemblesSplitAndJoinedFrames() {
        List<byte[]> frames = new ArrayList<>();
        BlRecvBuf buf = new BlRecvBuf();
        buf.setDataCallback(frames::add);
        byte[] first = reply(0x18, 0x18, (byte) 0x10, (byte) 0, (byte) 50);
        byte[] second = reply(0x18, 0x15, new byte[10]);
        // The stream starts with two bytes that do not begin a frame. An 11-byte reply and an
        // 18-byte reply then follow back to back.
        byte[] stream = Arrays.concat(new byte[]{0x55, 0x01}, first, second);

        // The first 7 bytes are the two leading bytes plus only 5 of the first frame's 6-byte
        // head, so no frame can be cut yet.
        buf.add(Arrays.sub(stream, 0, 7));
        assertTrue(frames.isEmpty());
        // This add completes the first frame and holds all of the second, and both frames come out
        // in order from this one call.
        buf.add(Arrays.sub(stream, 7));
        assertEquals(2, frames.size());
        assertArrayEquals(first, frames.get(0));
        assertArrayEquals(second, frames.get(1));
        BlHeartbeatMessage heartbeat = new BlHeartbeatMessage();
        assertTrue(heartbeat.parseFrom(frames.get(0)));
        assertEquals(50, heartbeat.getBattery());
    }

    @Test
    public void recvBufDropsNoiseWithoutStartCode() {
        List<byte[]> frames = new ArrayList<>();
        BlRecvBuf buf = new BlRecvBuf();
        buf.setDataCallback(frames::add);
        // 8000 bytes that never contain the 0x24 start byte go in first. The frame after them must
        // still come out alone and unchanged.
        byte[] noise = new byte[2000];
        java.util.Arrays.fill(noise, (byte) 0x55);
        for (int i = 0; i < 4; i++) {
            buf.add(noise);
        }
        byte[] frame = reply(0x18, 0x18, (byte) 0x10, (byte) 0, (byte) 50);
        buf.add(frame);
        assertEquals(1, frames.size());
        assertArrayEquals(frame, frames.get(0));
    }
}
