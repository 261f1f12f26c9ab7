/*
 * Decodes a ten-byte device status payload into the RdisParams held in mData. verify reads three
 * 16-bit words and skips a trailing int, then hands each word to its parser, which writes into
 * mData through its setters. getParams exposes the result, and clear replaces it.
 */
package app.rdis.status;

import app.codec.ByteBufferUtil;
import app.protocol.CheckableBase;

import com.dorratec.protocol.constants.ExpandInterface;
import com.dorratec.protocol.constants.ParamType;
import com.dorratec.protocol.constants.VID;
import com.dorratec.protocol.constants.WorkingMode;

import java.nio.ByteBuffer;

public class RdisStatusPacket extends CheckableBase {
  public RdisParams mData = new RdisParams(0);

  public final void handleAck(int seq){

  }

  public final void parseWorkingMode(short value){
    // Only the low four bits select the mode; for example 0x0023 gives 3.
    int workingMode = value & 0xF;
    mData.setWorkingMode(WorkingMode.from(workingMode));
  }

  /**
   * Unsigned shift, then mask. A short argument is sign-extended to int, but bits 0 to 15 keep
   * their values, so bit 15 of (short) 0x8000 still reads as set.
   */
  public static boolean isBitSet(int value, int bit) {
    return ( (value >>> bit) & 0x1 ) != 0;
  }

  public final void parseSystemStatus(short value){
    boolean systemOpened = isBitSet(value, 0);
    boolean connectedZoomUnit = isBitSet(value, 1);
    boolean boxConnected = isBitSet(value, 2);
    boolean motorReady = isBitSet(value, 3);
    boolean paramUnlocked = isBitSet(value, 4);
    boolean backMode = isBitSet(value, 5);
    boolean calibrationState = isBitSet(value, 6);
    boolean connectedFollower = isBitSet(value, 7);
    boolean imuError = isBitSet(value, 8);
    boolean motorXDisconnected = isBitSet(value, 9);
    boolean motorYDisconnected = isBitSet(value, 10);
    boolean motorZDisconnected = isBitSet(value, 11);
    boolean icuDisconnected = isBitSet(value, 12);
    boolean undervoltage = isBitSet(value, 13);
    boolean overcurrent = isBitSet(value, 14);
    boolean working = isBitSet(value, 15);
    RdisParams.SystemStatus status = new RdisParams.SystemStatus(systemOpened, connectedZoomUnit, boxConnected,
        motorReady, paramUnlocked, backMode, calibrationState, connectedFollower, imuError, motorXDisconnected,
        motorYDisconnected, motorZDisconnected, icuDisconnected, undervoltage, overcurrent, working);
    mData.setSystemStatus(status);
  }

  public final void parseParams(short value){
    boolean recording = isBitSet(value, 9);
    boolean preview = isBitSet(value, 10);
    boolean cameraConnected = isBitSet(value, 11);
    // Example: 0x2A53 gives paramType 3, vid 5 and expandInterface 2, with recording and
    // cameraConnected true (bits 9 and 11) and preview false.
    mData.setParamType(ParamType.from(value & 0xF));
    mData.setVid(VID.from((value & 0xF0) >>> 4));
    mData.setExpandInterface(ExpandInterface.from((value & 0xF000) >>> 12));
    mData.setRecording(recording);
    mData.setPreview(preview);
    mData.setCameraConnected(cameraConnected);
  }

  @Override
  public boolean verify(byte[] bytes) {
    // Needs ten bytes for the three shorts plus the skipped int; shorter input returns false and
    // leaves mData untouched.
    if(bytes.length >= 10){
      ByteBuffer buffer = ByteBufferUtil.wrap(bytes, checked);
      short systemStatus = buffer.getShort();
      short workMode = buffer.getShort();
      short params = buffer.getShort();
      // trailing 4 bytes are skipped
      buffer.getInt();
      // Parsing starts only after every read has succeeded, so a read that throws leaves mData
      // unchanged.
      parseSystemStatus(systemStatus);
      parseWorkingMode(workMode);
      parseParams(params);
      return true;
    }
    return false;
  }

  @Override
  public byte[] getBytes() {
    return new byte[0];
  }

  public RdisParams getParams(){
    return mData;
  }

  @Override
  public void clear(){
    // Code that holds an object returned earlier by getParams keeps the old values; only later
    // calls see the fresh, empty instance.
    mData = new RdisParams(0);
  }
}
