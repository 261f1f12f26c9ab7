/*
 * Abstract BlBody subtype with no members, grouping the other-message bodies.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;

public abstract class OtherBody extends BlBody {
}
