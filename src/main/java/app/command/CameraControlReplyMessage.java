/*
 * Reply to a camera-control command (tag 0x04) on the CCS base, with a CameraControlData body
 * created with 0. The value, the nested LabelMessage and the CCSStatus are each read straight from
 * that body.
 */
package app.command;

import app.ccs.CameraControlData;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

/**
 * 应答指令[0x04]
 *
 */
public class CameraControlReplyMessage extends CcsBaseMessage<CameraControlData> {

    public CameraControlReplyMessage() {
        super(new CameraControlData(0));
    }

    @Override
    public String getTag() {
        return "0x04|相机控制应答指令";
    }

    public int getValue() {
        return getFrame().getValue();
    }

    public LabelMessage getLabel() {
        return getFrame().getLabel();
    }

    public CCSStatus getStatus() {
        return getFrame().getStatus();
    }
}
