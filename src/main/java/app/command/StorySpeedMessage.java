/*
 * STORY speed command (tag 0x02) using a ModelMessage header and a plain AxisMessage body. The
 * Axis is stored on, and read from, that body.
 */
package app.command;

import com.dorratec.protocol.utils.Axis;
import device.axis.AxisMessage;
import device.axis.ModelMessage;

/**
 * STORY控制速度命令[0x02]
 *
 */
public class StorySpeedMessage extends BaseMessage<ModelMessage, AxisMessage> {

    public StorySpeedMessage() {
        super(new ModelMessage(), new AxisMessage());
    }

    @Override
    public String getTag() {
        return "0x02|STORY控制速度";
    }

    public Axis getAxis() {
        return getFrame().getAxis();
    }

    public void setAxis(final Axis axis) {
        getFrame().setAxis(axis);
    }

}
