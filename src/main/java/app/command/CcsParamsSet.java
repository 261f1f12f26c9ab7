/*
 * Sets a CCS parameter. setCcsValue writes the id and the string value into the body together, and
 * getCcsParams builds a fresh CCSParams on each call from the body's status and content.
 */
package app.command;

import app.ccs.CcsParamsBody;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsParamsSet extends CcsBaseMessage<CcsParamsBody> {

	public CcsParamsSet() {
		super(new CcsParamsBody());
	}
	
	public CCSParams getCcsParams() {
		return new CCSParams(getCcsStatus(), getFrame().getContent());
	}
	
	public CCSStatus getCcsStatus() {
		return getFrame().getStatus();
	}
	
	public void setCcsValue(short id, String value) {
		getFrame().setValue(id, value);
	}
	
	public void setCcsStatus(CCSStatus status) {
		getFrame().setStatus(status);
	}
	
	@Override
	public String getTag() {
		return "0x01|设置CCS参数";
	}
	
}
