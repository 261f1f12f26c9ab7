/*
 * Serializes and parses a six-byte asynchronous body: command id, a func byte, index, command, and
 * a two-byte parameter. toData splits the stored code into its command and index parts through
 * ProtocolUtil. parseFrom rebuilds the code from the command and index bytes with address zero, so
 * a round trip keeps only those two parts. The byte order of the func byte and the parameter
 * follows isBigEndian() from the base class.
 */
package com.dorratec.protocol.message.bl.async;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.ProtocolUtil;

/**
 * 全链路 - 异步消息体
 *
 */
public class BlAsyncBody extends BlBody {
    private byte cmdId;
    private int code;
    private int param;

    public byte getCmdId() {
        return cmdId;
    }

    public void setCmdId(byte cmdId) {
        this.cmdId = cmdId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public int getParam() {
        return param;
    }

    @Override
    public byte[] toData() {
        // clears the address bits of the stored code
        this.code &= 0xF0FF;

        //cmd byte
        byte cmd = (byte) ProtocolUtil.getCmdByCode(this.code);

        // address byte
        ProtocolUtil.getAddressByCode(this.code);

        //index byte
        byte index = (byte) ProtocolUtil.getIndexByCode(this.code);

        // func byte
        byte funcByte = Bits.toByte((byte) 1, (byte) 0, true, isBigEndian());

        // The parameter fills the last two bytes of the frame, in the order chosen by
        // isBigEndian().
        byte[] paramBytes = Bits.toBytes(this.param, 2, isBigEndian());
        byte[] result = new byte[]{cmdId, funcByte, index, cmd, paramBytes[0], paramBytes[1]};
        return result;
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Shorter arrays return false and leave every field unchanged; bytes past the sixth are
        // ignored.
        if (data.length >= 6) {
            cmdId = (byte) (data[0] & 0xFF);

            byte[] param_byte = Bits.toBytes(data[1], 2, isBigEndian());
            byte func = param_byte[0];
            byte address = param_byte[1];

            byte index = data[2];

            // The address is fixed to zero here, which matches toData clearing the address bits
            // before sending.
            this.code = (int) ProtocolUtil.makeCode(data[3], 0, index);

            this.param = Bits.toInt(data[4], data[5], isBigEndian());

            return true;
        }

        return false;
    }

    @Override
    public void clear() {
        cmdId = 0;
        code = 0;
        param = 0;
    }
}
