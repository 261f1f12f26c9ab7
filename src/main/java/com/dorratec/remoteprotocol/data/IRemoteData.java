/*
 * Contract every protocol payload follows: a type tag, error code and byte length, plus conversion
 * between the object and its byte form and a reset.
 */
package com.dorratec.remoteprotocol.data;

import com.dorratec.proto.ZYEnumDefine.ErrorCode;
import com.dorratec.remoteprotocol.constant.ProtoType;

public interface IRemoteData {

    /**
     * 描述数据
     */
    ProtoType getProtoType();

    ErrorCode getErrorCode();

    void setErrorCode(ErrorCode errorCode);

    int getLength();

    /**
     * 解析数据
     *
     * @return true解析成功，false解析失败
     */
    boolean parseFrom(byte[] data);

    /**
     * 转成数据流
     */
    byte[] toDataByte();

    /**
     * 清除所有内容，保持刚new出来时的状态
     */
    void clear();
}
