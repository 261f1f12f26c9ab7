/*
 * USB media-status message: the header and body are little-endian, with the media data type, a
 * four-byte length and the payload at offset 10. Most accessors delegate to a body field whose
 * name differs from the accessor's.
 */
package app.command;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.media.MediaType;
import protocol.media.MediaStatusMessage;

public class UsbRmpMessage extends UsbBaseMessage<MediaStatusMessage> {

	public UsbRmpMessage() {
		super(new MediaStatusMessage());
		getHeader().setBigEndian(false);
		getHeader().setDataType(DataType.MEDIA);
		getHeader().setLenType(LenType.BIT_4);
		getHeader().setPayloadOffset(0x0A);
		getFrame().setBigEndian(false);
		setFlag(false);
	}

	@Override
	public boolean verify(byte[] bs) {
		return super.verify(bs);
	}

	public byte[] getRawData() {
		return getFrame().getPayload();
	}

	public int getStatus() {
		// getStatus reads panLimit, the field that setPosition writes.
		return getFrame().getPanLimit();
	}

	public int getPosition() {
		// getPosition reads frameId, the field that setSpeed writes.
		return getFrame().getFrameId();
	}

	public MediaType getMediaType() {
		return getFrame().getMediaType();
	}

	public int getTimeout() {
		// getTimeout and setTimeout use tilt, getCount and setCount use tiltLimit, and getLimit
		// and setLimit use pan.
		return getFrame().getTilt();
	}

	public int getCount() {
		return getFrame().getTiltLimit();
	}

	public int getLimit() {
		return getFrame().getPan();
	}

	public boolean isEnabled() {
		// Enabled maps to the body's extended flag.
		return getFrame().isExtended();
	}

	public void setRawData(byte[] data) {
		getFrame().setPayload(data);
	}

	public void setPosition(int position) {
		getFrame().setPanLimit(position);
	}

	public void setSpeed(int speed) {
		getFrame().setFrameId(speed);
	}

	public void setMediaType(MediaType type) {
		getFrame().setMediaType(type);
	}

	public void setTimeout(int timeout) {
		getFrame().setTilt(timeout);
	}

	public void setCount(int count) {
		getFrame().setTiltLimit(count);
	}

	public void setLimit(int limit) {
		getFrame().setPan(limit);
	}

	public void setEnabled(boolean enable) {
		getFrame().setExtended(enable);
	}

	@Override
	public String getTag() {
		return "USB|RMP";
	}

}
