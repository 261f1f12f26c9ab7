/*
 * Device-info message identified by a byte id. matches parses candidate bytes into a fresh
 * instance and accepts them only when they verify and carry the same id as this message.
 */
package app.command;

import app.device.DeviceBody;
import app.device.DeviceHeader;
import com.dorratec.protocol.constants.CommandTags;

public class DeviceInfoMessage extends BaseMessage<DeviceHeader, DeviceBody> implements Identifiable<Byte> {

	public DeviceInfoMessage() {
		super(new DeviceHeader(0), new DeviceBody(0));
		getHeader().setFlag(false);
		getHeader().setSequence(0x12);
	}

	public void setCount(int count) {
		getFrame().setCount(count);
	}

	@Override
	public void setId(Byte id) {
		getFrame().setId(id);
	}

	public void setTimeout(int timeout) {
		getFrame().setTimeout(timeout);
	}

	/** 判断两个消息是否是设备信息并且id是相同的 */
	@Override
	public boolean matches(byte[] bytes) {
		DeviceInfoMessage message = new DeviceInfoMessage();
		if (message.verify(bytes)) {
			// getId returns a boxed Byte, so equals compares values rather than references.
			if (getId().equals(message.getId())) {
				return true;
			}
		}
		return false;
	}

	public String name;

	@Override
	public String getTag() {
		// The tag is looked up from the body's code, not from the name that setTag stores.
		return CommandTags.nameOf(getCode());
	}

	@Override
	public void setTag(String tag) {
		this.name = tag;
	}

	@Deprecated
	public int getLegacyId() {
		return getFrame().getId();
	}

	public int getCode() {
		return getFrame().getCode();
	}

	@Override
	public Byte getId() {
		return getFrame().getId();
	}

	@Deprecated
	public void setLegacyId(byte id) {
		getFrame().setId(id);
	}

	public int getFlags() {
		return getFrame().getFlags();
	}
}
