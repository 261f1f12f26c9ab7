/*
 * STORY position command (tag 0x01) with a ModelMessage header and a ScaledAxisMessage body. The
 * body holds the Axis that setAxis writes and getAxis returns.
 */
package app.command;

import com.dorratec.protocol.utils.Axis;
import device.axis.ModelMessage;
import device.axis.ScaledAxisMessage;

/**
 * STORY位置定点命令[0x01]
 *
 */
public class StoryPositionMessage extends BaseMessage<ModelMessage, ScaledAxisMessage> {

    public StoryPositionMessage() {
        super(new ModelMessage(), new ScaledAxisMessage());
    }

    @Override
    public String getTag() {
        return "0x01|story位置定点";
    }

    public Axis getAxis() {
        return getFrame().getAxis();
    }

    public void setAxis(final Axis axis) {
        getFrame().setAxis(axis);
    }

}
