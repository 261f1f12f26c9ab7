/*
 * Function-event request whose body is a CameraPacket of control items and integer ids.
 * setEventType also switches the header value by data width, and isValid accepts only a packet
 * with exactly one item.
 */
package app.command;

import camera.ui.item.CameraPacket;
import camera.ui.item.ControlItem;

import java.util.List;

/**
 * 执行功能事件
 */
public class FunctionEventMessage extends AsyncBaseMessage<CameraPacket> {
	
	public FunctionEventMessage() {
		super(new CameraPacket());
	}

	public static final int STATE_OFF = 0;
	public static final int STATE_ON = 1;

	/**
	 * These are the width flags that setEventType checks.
	 */
	public static final int FLAG_DATA_16 = 0x10;
	public static final int FLAG_DATA_32 = 0x20;

	@Override
	public boolean isValid() {
		return getCount() == 1;
	}

	public static final int TYPE_ZERO = 0;
	public static final int TYPE_ONE = 1;

	public List<ControlItem> getItems() {
		return getFrame().getItems();
	}

	public int getCount() {
		return getFrame().getItems().size();
	}

	public int getMode() {
		return getFrame().getSubtype();
	}

	public void setMode(int mode) {
		getFrame().setSubtype(mode);
	}

	public void setEventType(int type) {
		// 按数据宽度设置消息头属性
		if (type == FLAG_DATA_32) {
			getHeader().setHeader(0x3E24);
		}
		if (type == FLAG_DATA_16) {
			getHeader().setHeader(0x3C24);
		}
		// Category is set for any type; only 0x20 and 0x10 also change the header, and any other
		// value leaves the header as it was.
		getFrame().setCategory(type);
	}

	public void setFlags(int flags) {
		getFrame().flags = flags;
	}

	public void setLevel(int l) {
		getFrame().setExtra(l);
	}

	public void addItem(ControlItem item) {
		getFrame().addItem(item);
	}

	public int getFlags() {
		return getFrame().flags;
	}

	public int getLevel() {
		return getFrame().getExtra();
	}

	public void setId(int id) {
		// Accepts 1 through 32767 inclusive, so 0 or 32768 throws. Each call appends another id
		// rather than replacing the previous one.
		if (id < 1 || id > 32767) {
			throw new IllegalArgumentException("Id must be > 1 and < 32767. id=" + id);
		}
		getFrame().addValue(id);
	}

	public List<Integer> getIds() {
		return getFrame().getValues();
	}

	@Override
	public String getTag() {
		return "0x1A|执行功能事件";
	}

	public FunctionEventMessage(FunctionEventMessage other) {
		super(new CameraPacket(other.getFrame()));
	}
}
