/*
 * Wifi message carrying a camera brand and an enabled flag as separate body fields, so setting one
 * leaves the other unchanged.
 */
package app.command;

import app.wifi.message.CameraBrandPayload;
import com.dorratec.protocol.message.bl.wifi.device.CameraBrand;

public class CameraBrandMessage extends WifiMessage<CameraBrandPayload> {

	public CameraBrandMessage() {
		super(new CameraBrandPayload());
	}
	
	public CameraBrand getBrand() {
		return getFrame().getBrand();
	}
	
	public void setBrand(CameraBrand brand) {
		getFrame().setBrand(brand);
	}
	
	public void setEnabled(boolean enabled) {
		getFrame().setEnabled(enabled);
	}
	
}
