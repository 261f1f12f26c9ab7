/*
 * Holds and serializes the 4-byte frame header: a 2-byte HeadCode followed by a 2-byte NumberId. A
 * header counts as a reply when its code is RECEIVER_CODE. The number ID is set directly, read by
 * parseFrom, or drawn from GlobalNumber the first time toHeaderByte runs. parseFrom also moves
 * GlobalNumber past any incoming ID that is not a reply.
 */
package com.dorratec.remoteprotocol.head;

import com.dorratec.remoteprotocol.constant.GlobalNumber;
import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.NumberId;
import com.dorratec.remoteprotocol.util.RemoteArrays;

public class Header implements IHeader {
	private NumberId numberId;
	private HeadCode headCode;
	private boolean isReplay;

	public Header(){
		this(HeadCode.SENDER_CODE);
	}

	public Header(HeadCode headCode) {
		this.headCode = headCode;
		setHeadCode(headCode);
	}

	protected void setReplay(boolean isReplay) {
		this.isReplay = isReplay;
	}

	@Override
	public boolean isReplyMessage() {
		return isReplay;
	}

	@Override
	public HeadCode getHeadCode() {
		return headCode;
	}

	protected void setHeadCode(HeadCode headCode) {
		this.headCode = headCode;
	}

	@Override
	public NumberId getNumberId() {
		return numberId;
	}

	protected void setNumberId(NumberId numberId) {
		this.numberId = numberId;
	}
		

	@Override
	public byte[] toHeaderByte() {
		// The ID is fixed on first serialization and then reused, so calling toHeaderByte twice
		// gives the same bytes; clear resets it to null so the next call draws a new number.
		if (numberId == null){
			numberId = NumberId.create(GlobalNumber.getAndIncrement());
		}
		return RemoteArrays.concat(headCode.getCodeByte(), numberId.getCodeByte());
	}
	
	@Override
	public boolean parseFrom(byte[] data) {
		//  head_code(2byte)号码ID(2byte)
		if (data == null || data.length < getLength()) {
			return false;
		}
		byte[] head_byte = RemoteArrays.sub(data, 0, 2);
		byte[] numberId_byte = RemoteArrays.sub(data, 2, 2);

		HeadCode value = HeadCode.getValue(head_byte);
		NumberId id = NumberId.create(numberId_byte);

		if (value == null) {
			//解析失败
			return false;
		} else {
			//数据解析成功
			setHeadCode(value);
			setNumberId(id);
			setReplay(value == HeadCode.RECEIVER_CODE);
		}

		// Only initiated messages move the counter: an incoming non-reply with ID 7 sets
		// GlobalNumber to 8, while a reply leaves it unchanged.
		if (isReplay) {
			//如果是回复消息 不需要修改号码ID
			return true;
		}else {
			//是主动消息，全局号码从下一个值开始
			GlobalNumber.setNumber(id.getCode() + 1);
			return true;
		}
	}

	@Override
	public int getLength() {
		return 4;
	}

	@Override
	public void clear() {
		headCode = HeadCode.SENDER_CODE;
		numberId = null;
		isReplay = false;
	}

	@Override
	public Header clone(){
		Header header = new Header();
		header.setNumberId(numberId);
		header.setHeadCode(headCode);
		header.setReplay(isReplay);
		return header;
	}

}
