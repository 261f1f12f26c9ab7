/*
 * Abstract base for USB commands that holds a CmdType, starting as UNKNOWN, which the Ping, Star,
 * Status and Zybl commands overwrite from byte 0 in verify.
 */
package app.protocol.command;

import com.dorratec.protocol.message.usb.command.CmdType;

import protocol.BaseFlagHolder;

/**
 * USB 控制协议中, Host 发送给 Peripheral 的每一条消息都是一条命令.
 */
public abstract class CommandBase extends BaseFlagHolder {
    public CmdType type = CmdType.UNKNOWN;

    public CommandBase() {
        super(0);
    }

    public CmdType getType() {
        return type;
    }

    public void setType(CmdType type) {
        this.type = type;
    }

}
