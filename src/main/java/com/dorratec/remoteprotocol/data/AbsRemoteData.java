/*
 * Base for protocol payloads: it holds the byte length and error code, and routes parseFrom
 * through a null check to the subclass parser. clear, childClone and toString give subclasses the
 * shared part of reset, copy and text output.
 */
package com.dorratec.remoteprotocol.data;

import com.dorratec.proto.ZYEnumDefine.ErrorCode;

public abstract class AbsRemoteData implements IRemoteData {
    private int length;
    private ErrorCode errorCode;

    public AbsRemoteData() {
        setErrorCode(ErrorCode.ErrorCodeNon);
    }

    @Override
    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public int getLength() {
        return length;
    }

    protected void setLength(int length) {
        this.length = length;
    }

    @Override
    public boolean parseFrom(byte[] data) {
        if (data == null) return false;
        // Length is taken from the raw input before parsing, so it is set even when the subclass
        // parse fails.
        setLength(data.length);
        return actualParseFrom(data);
    }

    /**
     * 具体子类的实现
     */
    protected abstract boolean actualParseFrom(byte[] data);

    @Override
    public abstract IRemoteData clone();

    @Override
    public void clear() {
        length = 0;
        setErrorCode(ErrorCode.ErrorCodeNon);
    }

    protected void childClone(AbsRemoteData cloneData) {
        cloneData.clear();
        cloneData.setLength(length);
        cloneData.setErrorCode(errorCode);
    }

    public <T extends AbsRemoteData> T fill(T data) {
        // Copies another payload by serializing it and parsing those bytes into this object.
        parseFrom(data.toDataByte());
        return (T) this;
    }

    @Override
    public String toString() {
        return "{" +
                "length=" + length +
                ", errorCode=" + errorCode +
                ", ";
    }
}
