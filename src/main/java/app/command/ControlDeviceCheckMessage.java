/*
 * Sits behind a plain status header, with a body that holds a name, a label and several boolean
 * flags; every accessor except setEnabled delegates to that body.
 */
package app.command;

import com.dorratec.protocol.message.bl.otherevent.ControlCheckBody;
import com.dorratec.protocol.message.bl.otherevent.SimpleStatusMessage;

/**
 * 0x04 检查能否控制图传设备
 */
public class ControlDeviceCheckMessage extends BaseMessage<SimpleStatusMessage, ControlCheckBody> {
	
	public ControlDeviceCheckMessage() {
		super(new SimpleStatusMessage(), new ControlCheckBody(0));
	}
	
	public String getName() {
		return getFrame().getName();
	}
	
	public void setName(String name) {
		getFrame().setName(name);
	}

	public String getLabel() {
		return getFrame().getLabel();
	}

	public void setLabel(String label) {
		getFrame().setLabel(label);
	}

	public boolean isEnabled() {
		return getFrame().isEnabled();
	}

	public final void setEnabled(boolean enabled) {
	}

	public boolean isActive() {
		return getFrame().isActive();
	}

	/**
	 * Writes the body's visible flag, which is a separate field from the active flag that isActive
	 * reads.
	 */
	public void setVisible(boolean visible) {
		getFrame().setVisible(visible);
	}

	public boolean isSecure() {
		return getFrame().isSecure();
	}

	public void setSecure(boolean secure) {
		getFrame().setSecure(secure);
	}

	@Override
	public String getTag() {
		return "0x04|检查能否控制图传设备";
	}

}
