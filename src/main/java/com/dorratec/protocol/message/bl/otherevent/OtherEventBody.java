/*
 * Abstract BlBody subtype with no members, grouping the other-event bodies.
 */
package com.dorratec.protocol.message.bl.otherevent;

import com.dorratec.protocol.message.bl.BlBody;

public abstract class OtherEventBody extends BlBody {
}
