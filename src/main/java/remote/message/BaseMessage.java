/*
 * Common base for protocol messages. It tracks the byte length of the last parsed or serialized
 * form and an error code that starts as none. parse rejects null and records the input length
 * before handing off to the subclass's parseBody, so the length is set even when body parsing
 * fails.
 */
package remote.message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.dorratec.proto.ZYEnumDefine;

public abstract class BaseMessage implements Message2 {
    protected int length;

    protected ZYEnumDefine.ErrorCode errorCode;

    public BaseMessage() {
        setErrorCode(ZYEnumDefine.ErrorCode.ErrorCodeNon);
    }

    @Override
    public boolean parse(byte[] data) {
        if (null == data) {
            return false;
        }
        setLength(data.length);
        return parseBody(data);
    }

    /**
     * 解析消息体
     */
    protected abstract boolean parseBody(byte[] body);

    @Override
    public void setErrorCode(ZYEnumDefine.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    @CallSuper
    public void clear() {
        length = 0;
        setErrorCode(ZYEnumDefine.ErrorCode.ErrorCodeNon);
    }

    /**
     * Clears the target first, then copies only the shared fields; subclasses copy their own
     * fields after calling this, as their clone methods do.
     */
    public void copyTo(BaseMessage message) {
        message.clear();
        message.setLength(length);
        message.setErrorCode(errorCode);
    }

    /**
     * Parses the serialized form of the given message into this one.
     */
    public <T extends BaseMessage> T copyFrom(@NonNull T message) {
        parse(message.serialize());
        return (T) this;
    }

    @Override
    @NonNull
    abstract public Message2 clone();

    @Override
    public ZYEnumDefine.ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    @CallSuper
    public String toString() {
        // The brace is left open; subclass overrides append their fields and close it.
        return "{"
                + "length="
                + length
                + ", errorCode="
                + errorCode
                + ", ";
    }
}
