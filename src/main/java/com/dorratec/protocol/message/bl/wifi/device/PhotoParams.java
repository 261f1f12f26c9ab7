/*
 * Snapshot of camera settings decoded from a fixed byte layout with one byte per field. The
 * constructor fills 52 fields in declaration order from bytes 2 through 53 and does not read bytes
 * 0 and 1. Each value is a signed Java byte widened to int, so raw bytes 0x80 to 0xFF read as -128
 * to -1, and a caller needing 0 to 255 must mask with & 0xFF. The fields are set only in the
 * constructor and are exposed through getters and toString.
 */
package com.dorratec.protocol.message.bl.wifi.device;

public class PhotoParams {
    //视频
    private int videoResolution;
    /**
     * videoResolution takes byte 2, and videoFps through videoSubMode take bytes 3 to 15 in the
     * order they are declared.
     */
    private int videoFps;
    private int videoFov;
    private int videoAe;
    private int videoWb;
    private int videoIsoMax;
    private int videoIsoMin;
    private int videoIsoLimit;
    private int videoAdvanceMode;
    private int videoInterval;
    private int videoLoopInterval;
    private int videoTimlapseInterval;
    private int videoShutter;
    private int videoSubMode;


    //照片
    private int photoFov;
    /**
     * photoFov takes byte 16, and photoAe through photoSubMode take bytes 17 to 24.
     */
    private int photoAe;
    private int photoWb;
    private int photoIsoMax;
    private int photoIsoMin;
    private int photoAdvanceMode;
    private int photoShutter;
    private int photoNightShutter;
    private int photoSubMode;

    //多帧
    private int multiShotFov;
    /**
     * multiShotFov takes byte 25, and multiShotAe through multiShotSubMode take bytes 26 to 33.
     */
    private int multiShotAe;
    private int multiShotWb;
    private int multiShotIsoMax;
    private int multiShotIsoMin;
    private int multiShotInterva;
    private int multiShotAdvanceMode;
    private int multiShotShutter;
    private int multiShotSubMode;

    //其他
    private int otherLcdSleep;
    /**
     * otherLcdSleep takes byte 34, and otherDefaultBootMode through otherAvailableSpace take bytes
     * 35 to 44.
     */
    private int otherDefaultBootMode;
    private int otherVideoFormat;
    private int otherAutoPowerOff;
    private int otherCurrentMainMode;
    private int otherCurrentSubMode;
    private int otherInternalBattery;
    private int otherBatteryLevel;
    private int otherProcessingStatus;
    private int otherSdCard;
    private int otherAvailableSpace;
    /**
     * multiShotCaptureRate is byte 45, photoDelayInterval byte 46 and shooting byte 47. They sit
     * after the other group in byte order even though their names point elsewhere, so byte
     * position, not name, fixes where a field is read.
     */
    private int multiShotCaptureRate;
    private int photoDelayInterval;
    private int shooting;
    /**
     * reserved1 through reserved6 hold bytes 48 to 53 and are exposed as getRe1 to getRe6 and as
     * re1 to re6 in toString.
     */
    private int reserved1;
    private int reserved2;
    private int reserved3;
    private int reserved4;
    private int reserved5;
    private int reserved6;

    /**
     * The buffer must hold at least 54 bytes, because index 53 is the highest read. A shorter
     * array throws ArrayIndexOutOfBoundsException at the first missing index, and no object is
     * produced.
     */
    public PhotoParams(byte[] params,boolean b) {
        // Every assignment sign-extends one byte to int, e.g. a raw 0xC8 stored here reads as -56.
        videoResolution = params[2];
        videoFps = params[3];
        videoFov = params[4];
        videoAe = params[5];
        videoWb = params[6];
        videoIsoMax = params[7];
        videoIsoMin = params[8];
        videoIsoLimit = params[9];
        videoAdvanceMode = params[10];
        videoInterval = params[11];
        videoLoopInterval = params[12];
        videoTimlapseInterval = params[13];
        videoShutter = params[14];
        videoSubMode = params[15];
        photoFov = params[16];
        photoAe = params[17];
        photoWb = params[18];
        photoIsoMax = params[19];
        photoIsoMin = params[20];
        photoAdvanceMode = params[21];
        photoShutter = params[22];
        photoNightShutter = params[23];
        photoSubMode = params[24];
        multiShotFov = params[25];
        multiShotAe = params[26];
        multiShotWb = params[27];
        multiShotIsoMax = params[28];
        multiShotIsoMin = params[29];
        multiShotInterva = params[30];
        multiShotAdvanceMode = params[31];
        multiShotShutter = params[32];
        multiShotSubMode = params[33];
        otherLcdSleep = params[34];
        otherDefaultBootMode = params[35];
        otherVideoFormat = params[36];
        otherAutoPowerOff = params[37];
        otherCurrentMainMode = params[38];
        otherCurrentSubMode = params[39];
        otherInternalBattery = params[40];
        otherBatteryLevel = params[41];
        otherProcessingStatus = params[42];
        otherSdCard = params[43];
        otherAvailableSpace =params[44];
        multiShotCaptureRate = params[45];
        photoDelayInterval = params[46];
        shooting = params[47];
        reserved1 = params[48];
        reserved2 = params[49];
        reserved3 = params[50];
        reserved4 = params[51];
        reserved5 = params[52];
        reserved6 = params[53];
    }

    /**
     * Each getter returns the raw value the constructor stored, with no unit or enum mapping. For
     * example, getVideoResolution gives params[2], and any getter's byte index is that of its
     * field in the constructor.
     */
    public int getVideoResolution() {
        return videoResolution;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public int getVideoFov() {
        return videoFov;
    }

    public int getVideoAe() {
        return videoAe;
    }

    public int getVideoWb() {
        return videoWb;
    }

    public int getVideoIsoMax() {
        return videoIsoMax;
    }

    public int getVideoIsoMin() {
        return videoIsoMin;
    }

    public int getVideoIsoLimit() {
        return videoIsoLimit;
    }

    public int getVideoAdvanceMode() {
        return videoAdvanceMode;
    }

    public int getVideoInterval() {
        return videoInterval;
    }

    public int getVideoLoopInterval() {
        return videoLoopInterval;
    }

    public int getVideoTimlapseInterval() {
        return videoTimlapseInterval;
    }

    public int getVideoShutter() {
        return videoShutter;
    }

    public int getVideoSubMode() {
        return videoSubMode;
    }

    public int getPhotoFov() {
        return photoFov;
    }

    public int getPhotoAe() {
        return photoAe;
    }

    public int getPhotoWb() {
        return photoWb;
    }

    public int getPhotoIsoMax() {
        return photoIsoMax;
    }

    public int getPhotoIsoMin() {
        return photoIsoMin;
    }

    public int getPhotoAdvanceMode() {
        return photoAdvanceMode;
    }

    public int getPhotoShutter() {
        return photoShutter;
    }

    public int getPhotoNightShutter() {
        return photoNightShutter;
    }

    public int getPhotoSubMode() {
        return photoSubMode;
    }

    public int getMultiShotFov() {
        return multiShotFov;
    }

    public int getMultiShotAe() {
        return multiShotAe;
    }

    public int getMultiShotWb() {
        return multiShotWb;
    }

    public int getMultiShotIsoMax() {
        return multiShotIsoMax;
    }

    public int getMultiShotIsoMin() {
        return multiShotIsoMin;
    }

    /**
     * Returns byte 30 of the buffer.
     */
    public int getMultiShotInterva() {
        return multiShotInterva;
    }

    public int getMultiShotAdvanceMode() {
        return multiShotAdvanceMode;
    }

    public int getMultiShotShutter() {
        return multiShotShutter;
    }

    public int getMultiShotSubMode() {
        return multiShotSubMode;
    }

    public int getOtherLcdSleep() {
        return otherLcdSleep;
    }

    public int getOtherDefaultBootMode() {
        return otherDefaultBootMode;
    }

    public int getOtherVideoFormat() {
        return otherVideoFormat;
    }

    public int getOtherAutoPowerOff() {
        return otherAutoPowerOff;
    }

    /**
     * The current main mode is byte 38; the current sub mode, returned just below, is byte 39.
     */
    public int getOtherCurrentMainMode() {
        return otherCurrentMainMode;
    }

    public int getOtherCurrentSubMode() {
        return otherCurrentSubMode;
    }

    public int getOtherInternalBattery() {
        return otherInternalBattery;
    }

    public int getOtherBatteryLevel() {
        return otherBatteryLevel;
    }

    public int getOtherProcessingStatus() {
        return otherProcessingStatus;
    }

    public int getOtherSdCard() {
        return otherSdCard;
    }

    /**
     * Returns byte 44 as a signed value.
     */
    public int getOtherAvailableSpace() {
        return otherAvailableSpace;
    }

    public int getMultiShotCaptureRate() {
        return multiShotCaptureRate;
    }

    public int getPhotoDelayInterval() {
        return photoDelayInterval;
    }

    public int getShooting() {
        return shooting;
    }

    /**
     * getRe1 returns reserved1, which is byte 48; getRe2 to getRe6 follow with bytes 49 to 53.
     */
    public int getRe1() {
        return reserved1;
    }

    public int getRe2() {
        return reserved2;
    }

    public int getRe3() {
        return reserved3;
    }

    public int getRe4() {
        return reserved4;
    }

    public int getRe5() {
        return reserved5;
    }

    public int getRe6() {
        return reserved6;
    }

    /**
     * Prints every field in declaration order, which is also byte order from 2 to 53, so the
     * output can be matched against a raw buffer. The reserved values appear as re1 to re6.
     */
    @Override
    public String toString() {
        return "PhotoParams{" +
                "videoResolution=" + videoResolution +
                ", videoFps=" + videoFps +
                ", videoFov=" + videoFov +
                ", videoAe=" + videoAe +
                ", videoWb=" + videoWb +
                ", videoIsoMax=" + videoIsoMax +
                ", videoIsoMin=" + videoIsoMin +
                ", videoIsoLimit=" + videoIsoLimit +
                ", videoAdvanceMode=" + videoAdvanceMode +
                ", videoInterval=" + videoInterval +
                ", videoLoopInterval=" + videoLoopInterval +
                ", videoTimlapseInterval=" + videoTimlapseInterval +
                ", videoShutter=" + videoShutter +
                ", videoSubMode=" + videoSubMode +
                ", photoFov=" + photoFov +
                ", photoAe=" + photoAe +
                ", photoWb=" + photoWb +
                ", photoIsoMax=" + photoIsoMax +
                ", photoIsoMin=" + photoIsoMin +
                ", photoAdvanceMode=" + photoAdvanceMode +
                ", photoShutter=" + photoShutter +
                ", photoNightShutter=" + photoNightShutter +
                ", photoSubMode=" + photoSubMode +
                ", multiShotFov=" + multiShotFov +
                ", multiShotAe=" + multiShotAe +
                ", multiShotWb=" + multiShotWb +
                ", multiShotIsoMax=" + multiShotIsoMax +
                ", multiShotIsoMin=" + multiShotIsoMin +
                ", multiShotInterva=" + multiShotInterva +
                ", multiShotAdvanceMode=" + multiShotAdvanceMode +
                ", multiShotShutter=" + multiShotShutter +
                ", multiShotSubMode=" + multiShotSubMode +
                ", otherLcdSleep=" + otherLcdSleep +
                ", otherDefaultBootMode=" + otherDefaultBootMode +
                ", otherVideoFormat=" + otherVideoFormat +
                ", otherAutoPowerOff=" + otherAutoPowerOff +
                ", otherCurrentMainMode=" + otherCurrentMainMode +
                ", otherCurrentSubMode=" + otherCurrentSubMode +
                ", otherInternalBattery=" + otherInternalBattery +
                ", otherBatteryLevel=" + otherBatteryLevel +
                ", otherProcessingStatus=" + otherProcessingStatus +
                ", otherSdCard=" + otherSdCard +
                ", otherAvailableSpace=" + otherAvailableSpace +
                ", multiShotCaptureRate=" + multiShotCaptureRate +
                ", photoDelayInterval=" + photoDelayInterval +
                ", shooting=" + shooting +
                ", re1=" + reserved1 +
                ", re2=" + reserved2+
                ", re3=" + reserved3+
                ", re4=" + reserved4+
                ", re5=" + reserved5+
                ", re6=" + reserved6+
                '}';
    }
}
