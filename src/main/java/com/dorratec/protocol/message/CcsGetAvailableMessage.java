/*
 * Represents a Ccs get-available-config message. The caller sets a status and a config index on
 * the body, and getParams builds a new CCSParams on each call from the current status and the
 * body's parameter value.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.ccs.BlCcsGetAvailableConfigBody;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsGetAvailableMessage extends CcsMessage<BlCcsGetAvailableConfigBody>
{
    public CcsGetAvailableMessage() {
        super(new BlCcsGetAvailableConfigBody());
    }

    public CCSStatus getStatus() { return getBody().getStatus(); }

    public void setStatus(CCSStatus status) { getBody().setStatus(status); }

    public void setConfigIdx(short configIdx) { getBody().setConfigIdx(configIdx); }

    public CCSParams getParams() { return new CCSParams(getStatus(), getBody().getParamVal()); }
}
