/*
 * Requests the available CCS items. getCcsParams builds a new CCSParams on each call from the
 * body's current status and content, so it reflects any later setCcsStatus.
 */
package app.command;

import app.ccs.CcsAvailableBody;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsAvailableRequest extends CcsBaseMessage<CcsAvailableBody> {

	public CcsAvailableRequest() {
		super(new CcsAvailableBody());
	}
	
	public CCSParams getCcsParams() {
		return new CCSParams(getCcsStatus(), getFrame().getContent());
	}
	
	public CCSStatus getCcsStatus() {
		return getFrame().getStatus();
	}
	
	public void setCcsId(short id) {
		getFrame().setId(id);
	}
	
	public void setCcsStatus(CCSStatus status) {
		getFrame().setStatus(status);
	}

	@Override
	public String getTag() {
		return "0x03|获取CCS可用项";
	}
}
