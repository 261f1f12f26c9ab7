/*
 * Pairs an ActiveHeader with an ActiveStateQueryBody created with 0. setConfig fills the body
 * before it is sent, and the getters read mode, duration, payload, state and level back from that
 * same body.
 */
package app.command;

import app.active.ActiveConfig;
import app.active.ActiveHeader;
import app.active.ActiveStateQueryBody;
import com.dorratec.protocol.message.bl.active.ActiveState;

/**
 * 查询激活状态
 */
public class ActiveStateQuery extends BaseMessage<ActiveHeader, ActiveStateQueryBody> {
	
	public ActiveStateQuery() {
		super(new ActiveHeader(), new ActiveStateQueryBody(0));
	}
	
	public int getMode() {
		return getFrame().getMode();
	}
	
	public int getDuration() {
		return getFrame().getDuration();
	}

	public byte[] getPayload() {
		return getFrame().getPayload();
	}

	public ActiveState getActiveState() {
		return getFrame().getActiveState();
	}

	public int getLevel() {
		return getFrame().getLevel();
	}
	
	public void setConfig(ActiveConfig config) {
		getFrame().setConfig(config);
	}

	@Override
	public String getTag() {
		return "0x13|查询激活状态";
	}
}
