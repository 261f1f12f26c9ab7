/*
 * Wifi message carrying an SSID and a password in a credentials body; both setters return this so
 * calls can be chained.
 */
package app.command;

import app.wifi.message.WifiCredentialsMessage;

public class StringPairMessage extends WifiMessage<WifiCredentialsMessage> {

	public StringPairMessage() {
		super(new WifiCredentialsMessage());
	}
	
	public StringPairMessage setSsid(String ssid) {
		getFrame().setSsid(ssid);
		return this;
	}
	
	public StringPairMessage setPassword(String password) {
		getFrame().setPassword(password);
		return this;
	}
}
