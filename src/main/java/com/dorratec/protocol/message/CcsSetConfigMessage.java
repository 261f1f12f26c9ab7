/*
 * Represents a Ccs set-config message. setParamVal passes a config index and its string value to
 * the body together, and getParams builds a new CCSParams on each call from the body's status and
 * parameter value.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.ccs.BlCcsSetConfigBody;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsSetConfigMessage extends CcsMessage<BlCcsSetConfigBody>
{
    public CcsSetConfigMessage() {
        super(new BlCcsSetConfigBody());
    }

    public CCSStatus getStatus() { return getBody().getStatus(); }

    public void setStatus(CCSStatus status) { getBody().setStatus(status); }

    public void setParamVal(short configIdx, String paramVal) {
        getBody().setParamVal(configIdx, paramVal);
    }

    public CCSParams getParams() { return new CCSParams(getStatus(), getBody().getParamVal()); }
}
