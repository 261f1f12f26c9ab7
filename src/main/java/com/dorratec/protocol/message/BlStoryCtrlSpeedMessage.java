/*
 * Carries a speed as an Axis in a BlStoryCtrlSpeedBody under a BlStoryHead, and both accessors
 * forward to the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.store.BlStoryCtrlSpeedBody;
import com.dorratec.protocol.message.bl.store.BlStoryHead;
import com.dorratec.protocol.utils.Axis;

public class BlStoryCtrlSpeedMessage extends BlMessage<BlStoryHead, BlStoryCtrlSpeedBody> {
	public BlStoryCtrlSpeedMessage() {
		super(new BlStoryHead(), new BlStoryCtrlSpeedBody());
	}

	public Axis getSpeed() {
		return getBody().getSpeed();
	}

	public void setSpeed(Axis speed) {
		getBody().setSpeed(speed);
	}
}
