/*
 * Contract for protocol messages that convert to and from bytes and report their type, error code
 * and length.
 */
package remote.message;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.constant.ProtoType;

public interface Message2 {

    ProtoType getType();

    void setErrorCode(ZYEnumDefine.ErrorCode errorCode);

    void clear();

    byte[] serialize();

    boolean parse(byte[] data);

    ZYEnumDefine.ErrorCode getErrorCode();

    int getLength();
}
