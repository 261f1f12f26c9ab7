/*
 * Common abstract parent that places the event messages under CheckableBase, adding nothing of its
 * own.
 */
package com.dorratec.protocol.message.bl.otherevent;

import app.protocol.CheckableBase;

public abstract class OtherEventMessage extends CheckableBase {
}
