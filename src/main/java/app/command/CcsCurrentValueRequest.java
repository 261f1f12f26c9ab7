/*
 * Requests CCS current values. setCcsId writes the body's id, and getCcsParams builds a fresh
 * CCSParams on each call from the body's status and content.
 */
package app.command;

import app.ccs.CcsValueBody;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsCurrentValueRequest extends CcsBaseMessage<CcsValueBody> {
	
	public CcsCurrentValueRequest() {
		super(new CcsValueBody());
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
		return "0x02|获取CCS当前值";
	}
}
