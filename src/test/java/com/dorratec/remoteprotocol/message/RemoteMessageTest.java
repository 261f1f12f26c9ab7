package com.dorratec.remoteprotocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Size;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.NotifyHeader;
import com.dorratec.remoteprotocol.head.ReplyHeader;
import com.dorratec.remoteprotocol.util.RemoteProtocols;

import org.junit.Test;

import java.util.Collections;

public class RemoteMessageTest {

    @Test
    public void stateInfoNotifyRoundTrip() {
        RemoteStateInfoMessage sent = new RemoteStateInfoMessage(new NotifyHeader());
        StateInfoData data = sent.getData();
        data.setActionType(ZYEnumDefine.EventTypeAction.EventTypeActionNoti);
        data.setStabilizerBattery(true, 80);
        data.setAvailableCameraZoomRange(0.5f, 1f, 4f);
        data.setVideoTransResolution(new Size(1920, 1080));
        data.setTimeLapseParams(Collections.singletonMap("compoundDurationRealTime", 60000L));
        data.setLockPoint(0.25f, 0.75f, "locked");
        byte[] bytes = sent.toMessage();

        assertArrayEquals(HeadCode.SENDER_CODE.getCodeByte(), new byte[]{bytes[0], bytes[1]});
        assertTrue(RemoteProtocols.isNotifyMessage(bytes));
        assertEquals(ProtoType.STATE_INFO, RemoteProtocols.generateProtoType(bytes));

        RemoteStateInfoMessage received = new RemoteStateInfoMessage(new NotifyHeader());
        assertTrue(received.parseFrom(bytes));
        StateInfoData state = received.getData();
        assertEquals(ZYEnumDefine.EventTypeAction.EventTypeActionNoti, state.getActionType());
        assertEquals(Boolean.TRUE, state.getStabilizerBattery().first);
        assertEquals(80, (int) state.getStabilizerBattery().second);
        assertArrayEquals(new float[]{0.5f, 1f, 4f}, state.getAvailableCameraZoomRange(), 0f);
        assertEquals(new Size(1920, 1080), state.getVideoTransResolution());
        assertEquals(60000L, state.getTimeLapseParams().get("compoundDurationRealTime"));
        assertArrayEquals(new float[]{0.25f, 0.75f}, state.getFocusCoords(), 0f);
        assertTrue(state.isFocusLocked());
        assertNull(state.getPhoneMode());
    }

    @Test
    public void corruptedFrameFailsCrc() {
        RemoteConnectMessage sent = new RemoteConnectMessage();
        sent.getData().setConnectAction(ZYEnumDefine.ConnectAction.ConnectActionConnect);
        byte[] bytes = sent.toMessage();
        assertTrue(new RemoteConnectMessage().parseFrom(bytes.clone()));

        bytes[bytes.length - 3] ^= 0x01;
        assertFalse(new RemoteConnectMessage().parseFrom(bytes));
    }

    @Test
    public void connectCarriesErrorCode() {
        RemoteConnectMessage sent = new RemoteConnectMessage();
        sent.getData().setConnectAction(ZYEnumDefine.ConnectAction.ConnectActionReject);
        sent.getData().setErrorCode(ZYEnumDefine.ErrorCode.ErrorCodePara);

        RemoteConnectMessage received = new RemoteConnectMessage();
        assertTrue(received.parseFrom(sent.toMessage()));
        assertEquals(ZYEnumDefine.ErrorCode.ErrorCodePara, received.getData().getErrorCode());
    }

    @Test
    public void replyEchoesRequestNumber() {
        RemoteDeviceInfoMessage request = new RemoteDeviceInfoMessage(new Header());
        request.getData().setDeviceName("phone");
        request.getData().setLocalRecPort(6061);
        byte[] requestBytes = request.toMessage();

        RemoteDeviceInfoMessage received = new RemoteDeviceInfoMessage(new Header());
        assertTrue(received.parseFrom(requestBytes));
        assertEquals("phone", received.getData().getDeviceName());
        assertEquals(6061, received.getData().getLocalRecPort());

        RemoteDeviceInfoMessage reply = new RemoteDeviceInfoMessage(new Header());
        reply.setReply(received);
        byte[] replyBytes = reply.toMessage();
        assertTrue(RemoteProtocols.isReplayMessage(replyBytes));
        assertEquals(request.getNumberId(), RemoteProtocols.getNumberId(replyBytes));

        RemoteDeviceInfoMessage answer = new RemoteDeviceInfoMessage(new ReplyHeader());
        assertTrue(answer.parseFrom(replyBytes));
        assertTrue(answer.isReplyMessage());
        assertEquals(-1, new DeviceInfoData().getLocalRecPort());
    }
}
