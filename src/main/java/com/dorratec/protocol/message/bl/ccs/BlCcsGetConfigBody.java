/*
 * Reads one configuration value, tagged with type 2. The request carries the tag, the current
 * status byte and the two-byte configIdx. A reply with the same tag supplies a status, and
 * BlUtil.paramValDecode turns the bytes from offset 2 into entries of the map that getParamVal
 * returns.
 */
package com.dorratec.protocol.message.bl.ccs;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.message.bl.BlUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

import java.util.HashMap;
import java.util.Map;

public class BlCcsGetConfigBody extends BlBody {

  private CCSStatus status;
  private short configIdx;
  private Map<Short, String> paramVal;

  public BlCcsGetConfigBody() {
    this.status = CCSStatus.NO_ERROR;
    this.paramVal = new HashMap<>();
  }

  public CCSStatus getStatus() {
    return status;
  }

  public void setStatus(CCSStatus status) {
    this.status = status;
  }

  public void setConfigIdx(short configIdx) {
    this.configIdx = configIdx;
  }

  public Map<Short, String> getParamVal() {
    return paramVal;
  }

  @Override
  public byte[] toData() {
    // The request is four bytes: tag 2, the status byte, then configIdx in isBigEndian() order.
    return Arrays.concat(new byte[]{2},
        new byte[]{CCSStatus.toValue(this.status)},
        Bits.toBytes(this.configIdx, 2, isBigEndian()));
  }

  @Override
  public boolean parseFrom(byte[] data) {
    boolean flag = false;
    // Other tags return false and leave the status and map as they were.
    if (data[0] == 2) {
      flag = true;
      this.status = CCSStatus.toStatus(data[1]);
      // Clearing before putAll keeps entries from an earlier reply out of the result.
      this.paramVal.clear();
      this.paramVal.putAll(BlUtil.paramValDecode(data, 2));
    }

    return flag;
  }

  @Override
  public void clear() {
    this.configIdx = 0;
    this.paramVal.clear();
    // Status goes back to NO_ERROR, the same state the constructor sets.
    this.status = CCSStatus.NO_ERROR;
  }

}
