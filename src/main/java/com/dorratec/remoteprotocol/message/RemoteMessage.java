/*
 * Builds and checks the wire frame for one message: header bytes, a 2-byte length, 1-byte source
 * and destination addresses, a 2-byte ProtoType, the payload and a 2-byte CRC16. toMessage and
 * parseFrom use the same layout, with the CRC covering the source address through the payload.
 * parseFrom fills the existing header and payload objects in place.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.constant.NumberId;
import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.head.IHeader;
import com.dorratec.remoteprotocol.util.Bits;
import com.dorratec.remoteprotocol.util.CRC16;
import com.dorratec.remoteprotocol.util.RemoteArrays;

import java.util.Arrays;

class RemoteMessage<T extends IRemoteData,R extends IHeader> implements IMessage<T,R> {
    private R header;
    private int srcIp;
    private int dstIp;
    private T data;

    @Override
    public R getHeader() {
        return header;
    }

    protected void setHeader(R header) {
        this.header = header;
    }

    @Override
    public int getLength() {
        // Value written to the length field: payload length plus 4, so a 10-byte payload gives 14,
        // and parseFrom subtracts the same 4 to get back 10.
        return data.getLength() + 2 + 1 +1;
    }

    @Override
    public int getSrcAddress() {
        return srcIp;
    }

    @Override
    public void setSrcAddress(int srcIp) {
        this.srcIp = srcIp;
    }

    @Override
    public int getDstAddress() {
        return dstIp;
    }

    @Override
    public void setDstAddress(int dstIp) {
        this.dstIp = dstIp;
    }


    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isNotifyMessage()  {
        // A message counts as a notify when its header's number ID equals the no-argument
        // NumberId.create() value that NotifyHeader uses.
        return NumberId.create().equals(header.getNumberId());
    }

    @Override
    public boolean isReplyMessage() {
        return header.isReplyMessage();
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }

    /**
     * 组成传递的数据
     * 头部 + 长度（2byte）+ 源地址（1byte）+目的地址（1byte）+协议类型（2byte）+ 数据 + 校验值（2byte）
     * @return 传递的数据
     */
    @Override
    public byte[] toMessage() {
        // The header is serialized last, at which point a Header with no ID draws one from
        // GlobalNumber.
        byte[] dataByte = getData().toDataByte();
        byte[] lengthByte = Bits.toBytes(getLength(), 2, true);
        byte[] crcByte = RemoteArrays.concat(Bits.toBytes(getSrcAddress(), 1, true),
                Bits.toBytes(getDstAddress(),1,true),data.getProtoType().getCodeByte(),dataByte);
        crcByte = CRC16.crc(crcByte, true);
        return RemoteArrays.concat(header.toHeaderByte(),lengthByte,crcByte);
    }

    /**
     * 增加校验
     * 头部 + 长度（2byte）+ 源地址（1byte）+目的地址（1byte）+协议类型（2byte）+ 数据 + 校验值（2byte）
     * @param data 输入数据
     * @return 是否解析成功
     */
    @Override
    public boolean parseFrom(byte[] data) {
        // The shortest frame accepted is header, length, two addresses, ProtoType and CRC: 12
        // bytes with a 4-byte header, which is an empty payload.
        if (data == null || data.length < header.getLength() + 2 + 1 + 1 + 2 + 2) {
            return false;
        }
        byte[] header_byte = RemoteArrays.sub(data, 0, header.getLength());

        // Header state, and GlobalNumber for a non-reply, are updated here even if a later length
        // or CRC check fails.
        if(!header.parseFrom(header_byte)){
            return false;
        }

        byte[] length_byte = RemoteArrays.sub(data, header.getLength(), 2);
        int mainLength = Bits.toInt(length_byte[0],length_byte[1],true) -2-1-1;
        // Longer input passes this check, and the CRC is then read from the two bytes after the
        // payload.
        if (mainLength < 0 || header.getLength() + 2+1+1+2 + mainLength + 2 > data.length) {
            return false;
        }
        byte[] srcIp_byte = RemoteArrays.sub(data, header.getLength() + 2,1);
        byte[] dstIp_byte = RemoteArrays.sub(data, header.getLength() + 2+1,1);
        byte[] protoType_byte = RemoteArrays.sub(data, header.getLength() + 2+1+1,2);
        byte[] main_byte = RemoteArrays.sub(data, header.getLength() + 2+1+1+2, mainLength);
        byte[] crc_byte = RemoteArrays.sub(data, header.getLength() + 2+1+1+2 + mainLength,2);

        byte[] codeByte = RemoteArrays.concat(srcIp_byte,dstIp_byte,protoType_byte, main_byte);

        int crc = CRC16.compute(codeByte);

        // The CRC is recomputed over the source address, destination address, ProtoType and
        // payload; a mismatch returns false before the addresses or the payload change.
        if (!Arrays.equals(crc_byte, Bits.toBytes(crc, 2, true))) {
            return false;
        }
        srcIp = srcIp_byte[0];
        dstIp = dstIp_byte[0];

        // The final result comes from the payload's own parse of the main bytes.
        return this.data.parseFrom(main_byte);
    }

    @Override
    public void clear() {
        header.clear();
        data.clear();
    }

}
