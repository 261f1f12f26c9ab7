/*
 * Represents a Star message built on AbsMessage rather than BlMessage. The code is kept in the
 * head and the parameter in the body, and the checksum is a CRC16 over the full head and body
 * bytes.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.star.StarBody;
import com.dorratec.protocol.message.star.StarHead;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public class StarMessage extends AbsMessage<StarHead, StarBody>
{
    public StarMessage() {
        super(new StarHead(), new StarBody());
    }

    public int getCode() {
        return getHead().getCode();
    }

    public void setCode(int code) {
        getHead().setCode(code);
    }

    public int getParam() {
        return getBody().getParam();
    }

    public void setParam(int param) {
        getBody().setParam(param);
    }

    @Override
    protected byte[] crc(byte[] headData, byte[] bodyData) {
        // No head bytes are skipped here, unlike the Bl-based variants, and the result is packed
        // using the body's byte order.
        return Bits.toBytes(CRC16.compute(Arrays.concat(headData, bodyData)), 2, getBody().isBigEndian());
    }
}
