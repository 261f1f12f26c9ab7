/*
 * Writes one configuration value, tagged with type 1, and reads the reply. setParamVal stores the
 * index and string that toData passes through BlUtil.paramValEncode. The result is framed as the
 * tag, a NO_ERROR status, a two-byte index, the string's UTF-8 bytes and a zero terminator. A
 * reply with tag 1 fills the status and the decoded map that getParamVal returns.
 */
package com.dorratec.protocol.message.bl.ccs;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.message.bl.BlUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import android.util.Pair;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class BlCcsSetConfigBody extends BlBody {

  private CCSStatus status;
  private String paramVal;
  private short configIdx;
  private Map<Short, String> paramMap;

  public BlCcsSetConfigBody() {
    this.status = CCSStatus.NO_ERROR;
    this.paramMap = new HashMap<>();
  }

  public CCSStatus getStatus() {
    return status;
  }

  public void setStatus(CCSStatus status) {
    this.status = status;
  }

  /**
   * Call this before toData, because the encoded index and string come only from these two fields.
   */
  public void setParamVal(short configIdx, String paramVal) {
    this.configIdx = configIdx;
    this.paramVal = paramVal;
  }

  public Map<Short, String> getParamVal() {
    return paramMap;
  }

  @Override
  public byte[] toData() {

    byte[] m_byte_1 = new byte[]{1};

    // The outgoing status is always NO_ERROR, whatever the status field holds.
    byte[] m_byte_2 = new byte[]{CCSStatus.toValue(
        CCSStatus.NO_ERROR)};

    // value
    Pair m_3_byte = BlUtil.paramValEncode(this.configIdx, this.paramVal);

    // string value is sent null-terminated
    return Arrays.concat(m_byte_1, m_byte_2, Bits.toBytes(((Short) m_3_byte.first).shortValue(), 2, isBigEndian()),
        ((String) m_3_byte.second).getBytes(Charset.forName("utf-8")), new byte[]{0x00});
  }

  @Override
  public boolean parseFrom(byte[] data) {
    boolean flag = false;
    // Other tags return false and leave the earlier status and map in place.
    if (data[0] == 1) {
      flag = true;
      this.status = CCSStatus.toStatus(data[1]);
      this.paramMap.clear();
      this.paramMap.putAll(BlUtil.paramValDecode(data, 2));
    }

    return flag;
  }

  @Override
  public void clear() {
    // configIdx and paramVal survive clear, so a later toData resends the last value set.
    this.paramMap.clear();
    this.status = CCSStatus.NO_ERROR;
  }
}
