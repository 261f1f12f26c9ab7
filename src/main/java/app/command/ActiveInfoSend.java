/*
 * Pairs an ActiveHeader with an ActiveInfoBody; each setter writes straight into the body, and
 * getActiveState reads the state back from that same body.
 */
package app.command;

import app.active.ActiveEntry;
import app.active.ActiveHeader;
import app.active.ActiveInfoBody;
import com.dorratec.protocol.message.bl.active.ActiveState;

/**
 * 发送激活信息
 */
public class ActiveInfoSend extends BaseMessage<ActiveHeader, ActiveInfoBody> {
	
	public ActiveInfoSend() {
		super(new ActiveHeader(), new ActiveInfoBody());
	}
	
	public ActiveState getActiveState() {
		return getFrame().getActiveState();
	}
	
	public void setMode(int mode) {
		getFrame().setMode(mode);
	}

	public void setConfig(ActiveEntry config) {
		getFrame().setConfig(config);
	}
	
	public void setPayload(byte[] bs) {
		getFrame().setPayload(bs);
	}
	
	public void setActiveState(ActiveState state) {
		getFrame().setActiveState(state);
	}
	
	public void setDuration(int duration) {
		getFrame().setDuration(duration);
	}

	@Override
	public String getTag() {
		// The tag is a fixed string and does not depend on any field set above.
		return "0x14|发送激活信息";
	}

}
