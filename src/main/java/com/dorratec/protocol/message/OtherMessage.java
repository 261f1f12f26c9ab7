/*
 * Acts as the base for the Other family. It builds an OtherHead, sets head status 24, and makes
 * head and body little-endian before any subclass constructor runs.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.OtherBody;
import com.dorratec.protocol.message.bl.other.OtherHead;

public class OtherMessage<T extends OtherBody> extends BlMessage<OtherHead, T>
{
    public OtherMessage(T body) {
        super(new OtherHead(), body);
        getHead().setStatus(24);
        getHead().setBigEndian(false);
        getBody().setBigEndian(false);
    }
}
