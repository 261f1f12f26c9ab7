/*
 * Represents a Ccs get-config message with the same shape as the get-available variant. Status and
 * config index are set on the body, and getParams pairs the status with the body's parameter value
 * in a new CCSParams.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.ccs.BlCcsGetConfigBody;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsGetConfigMessage extends CcsMessage<BlCcsGetConfigBody>
{
    public CcsGetConfigMessage() {
        super(new BlCcsGetConfigBody());
    }

    public CCSStatus getStatus() { return getBody().getStatus(); }

    public void setStatus(CCSStatus status) { getBody().setStatus(status); }

    public void setConfigIdx(short configIdx) { getBody().setConfigIdx(configIdx); }

    public CCSParams getParams() { return new CCSParams(getStatus(), getBody().getParamVal()); }
}
