/*
 * Carries a device type and an enabled flag as separate body fields behind a plain status header;
 * every accessor delegates straight to the body.
 */
package app.command;

import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.otherevent.DeviceTypeBody;
import com.dorratec.protocol.message.bl.otherevent.SimpleStatusMessage;

/**
 * 0x09 稳定器搭载的设备类型
 */
public class DeviceTypeMessage extends BaseMessage<SimpleStatusMessage, DeviceTypeBody> {

	public DeviceTypeMessage() {
		super(new SimpleStatusMessage(), new DeviceTypeBody());
	}

	public void setEnabled(boolean enabled) {
		getFrame().setEnabled(enabled);
	}

	public void setDeviceType(DeviceType type) {
		getFrame().setDeviceType(type);
	}

	public DeviceType getDeviceType() {
		return getFrame().getDeviceType();
	}

	@Override
	public String getTag() {
		return "0x09|稳定器搭载的设备类型";
	}

}
