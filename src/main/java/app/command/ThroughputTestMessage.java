/*
 * Sits behind a plain status header; the payload, the enabled flag and three integers live in the
 * body, but several accessor names differ from the body fields they use.
 */
package app.command;

import com.dorratec.protocol.message.bl.otherevent.DeviceStateMessage;
import com.dorratec.protocol.message.bl.otherevent.SimpleStatusMessage;

/**
 * 0x16 测试吞吐性能
 */
public class ThroughputTestMessage extends BaseMessage<SimpleStatusMessage, DeviceStateMessage> {
	
	public ThroughputTestMessage() {
		super(new SimpleStatusMessage(), new DeviceStateMessage());
	}

	public byte[] getPayload() {
		return getFrame().getPayload();
	}

	public void setPayload(byte[] payload) {
		getFrame().setPayload(payload);
	}

	public boolean isEnabled() {
		return getFrame().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getFrame().setEnabled(enabled);
	}

	public int getCount() {
		// Reads the body's level, the same field that setLevel writes.
		return getFrame().getLevel();
	}
	public void setLevel(int flags) {
		getFrame().setLevel(flags);
	}
	public int getDuration() {
		// The duration is stored in the body's count field, and the interval below is stored in
		// its timeout field.
		return getFrame().getCount();
	}
	public void setDuration(int duration) {
		getFrame().setCount(duration);
	}
	public int getInterval() {
		return getFrame().getTimeout();
	}
	public void setInterval(int interval) {
		getFrame().setTimeout(interval);
	}
	@Override
	public String getTag() {
		return "0x16|测试吞吐性能";
	}

}
