/*
 * Carries a destination point as an Axis in a BlStoryPositionBody under a BlStoryHead, and both
 * accessors forward to the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.store.BlStoryHead;
import com.dorratec.protocol.message.bl.store.BlStoryPositionBody;
import com.dorratec.protocol.utils.Axis;

public class BlStoryCtrlPositionMessage extends BlMessage<BlStoryHead, BlStoryPositionBody> {
	public BlStoryCtrlPositionMessage() {
		super(new BlStoryHead(), new BlStoryPositionBody());
	}

	public Axis getDestPoint() {
		return getBody().getDestPoint();
	}

	public void setDestPoint(Axis axis) {
		getBody().setDestPoint(axis);
	}
}
