/*
 * Decodes a receive-only status report into RdisParams: parseFrom reads three 16-bit words and one
 * 32-bit word in the head's byte order and spreads their bit fields over the params object, while
 * toData sends nothing. Decoding updates the held RdisParams in place, so a reference from
 * getRdisParams sees later parses, but clear swaps in a new object that earlier references no
 * longer follow.
 */
package com.dorratec.protocol.message.bl.rdis;

import com.dorratec.protocol.constants.ExpandInterface;
import com.dorratec.protocol.constants.ParamType;
import com.dorratec.protocol.constants.VID;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.BlBody;
import app.rdis.status.RdisParams;
import com.dorratec.protocol.utils.ByteBufferFactory;

import java.nio.ByteBuffer;

/**
 * Rdis消息
 */
public class BlRdisBody extends BlBody {

    private RdisParams rdisParams;

    public BlRdisBody() {
        this.rdisParams = new RdisParams();
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // 2 + 2 + 2 + 4 = 10 bytes are needed; bytes beyond the tenth are ignored.
        if (data.length >= 10) {
            ByteBuffer buffer = ByteBufferFactory.wrap(data, isBigEndian());
            short systemStatus = buffer.getShort(); // 2
            short systemMode = buffer.getShort(); // 2
            short ptpData = buffer.getShort(); // 2
            int params = buffer.getInt(); // 4
            decodeSystemStatus(systemStatus);
            decodeSystemMode(systemMode);
            decodePtpData(ptpData);
            decodeParams(params);
            return true;
        }
        return false;
    }

    @Override
    public byte[] toData() {
        return new byte[0];
    }

    @Override
    public void clear() {
        this.rdisParams = new RdisParams();
    }

    public RdisParams getRdisParams() {
        return rdisParams;
    }

    private void decodeSystemStatus(short systemStatus) {
        // one flag per bit, bit 0 to bit 15
        boolean cameraFixed = checkValue(systemStatus, 0);
        boolean cameraRotateIn = checkValue(systemStatus, 1);
        boolean cameraRotateEnd = checkValue(systemStatus, 2);
        boolean calibrationRotate = checkValue(systemStatus, 3);
        boolean calibrationEnd = checkValue(systemStatus, 4);
        boolean calibrationMimicZero = checkValue(systemStatus, 5);
        boolean tiltReverse = checkValue(systemStatus, 6);
        boolean totalNoControl = checkValue(systemStatus, 7);
        boolean aebsLeftStart = checkValue(systemStatus, 8);
        boolean aebsRightStart = checkValue(systemStatus, 9);
        boolean aebsStoring = checkValue(systemStatus, 10);
        boolean aebsLeftReplay = checkValue(systemStatus, 11);
        boolean settingCamera = checkValue(systemStatus, 12);
        boolean settingReset = checkValue(systemStatus, 13);
        boolean cameraPhone = checkValue(systemStatus, 14);
        boolean cameraLock = checkValue(systemStatus, 15);
        // Arguments are passed in bit order 0 to 15, so their order must match the SystemStatus
        // constructor.
        RdisParams.SystemStatus status = new RdisParams.SystemStatus(cameraFixed,
                cameraRotateIn,
                cameraRotateEnd,
                calibrationRotate,
                calibrationEnd,
                calibrationMimicZero,
                tiltReverse,
                totalNoControl,
                aebsLeftStart,
                aebsRightStart,
                aebsStoring,
                aebsLeftReplay,
                settingCamera,
                settingReset,
                cameraPhone,
                cameraLock);
        this.rdisParams.setSystemStatus(status);
    }

    private void decodeSystemMode(short systemMode) {
        // Only the low four bits pick the mode, e.g. 0x0123 gives 3.
        WorkingMode workingMode = WorkingMode.from(systemMode & 0x000F);
        rdisParams.setWorkingMode(workingMode);
    }

    private void decodePtpData(short ptpData) {
        checkValue(ptpData, 9);
        boolean recording = checkValue(ptpData, 9);//是否处于录像状态
        boolean preview = checkValue(ptpData, 10);//是否处于预览状态
        boolean cameraConnected = checkValue(ptpData, 11);//相机是否已连接
        // Layout: bits 0-3 param type, 4-7 VID, 9-11 flags, 12-15 expand interface, bit 8 unread.
        // Example: 0x2A35 gives param type 5, VID 3, expand interface 2, recording and camera
        // connected true, preview false.
        rdisParams.setParamType(ParamType.from(ptpData & 0x000F));
        rdisParams.setVid(VID.from((ptpData & 0x00F0) >>> 4));
        // The short is sign-extended to int, but the 0xF000 mask drops the extra bits, so the
        // shifted value stays 0 to 15.
        rdisParams.setExpandInterface(ExpandInterface.from((ptpData & 0xF000) >>> 12));
        rdisParams.setRecording(recording);
        rdisParams.setPreview(preview);
        rdisParams.setCameraConnected(cameraConnected);
    }

    private static boolean checkValue(int data, int position) {
        // Positions used are 0 to 15, so sign extension of a negative short never reaches a tested
        // bit.
        int val = (data >>> position) & 0x1;
        return val != 0;
    }

    private void decodeParams(int parmeters) {

    }


}
