/*
 * Base for CCS messages: it fixes the header sequence for every subclass and produces a two-byte
 * checksum over the header tail and the body.
 */
package app.command;

import app.ccs.CcsHeader;
import app.protocol.CheckableBase;
import app.util.ByteArrays;
import app.util.ByteCodec;
import app.util.Checksum;

public abstract class CcsBaseMessage<B extends CheckableBase> extends BaseMessage<CcsHeader, B> {

	public CcsBaseMessage(B body) {
		super(new CcsHeader(0), body);
		int SEQ_CCS = 0x19;
		getHeader().setSequence(SEQ_CCS);
	}

	@Override
	public byte[] wrap(byte[] headerBytes, byte[] bodyBytes) {
		// 计算校验码	
        int headerSize = 4;
        // The checksum skips the first 4 header bytes; for example, a 10-byte header and a 6-byte
        // body give 6 + 6 = 12 checksummed bytes.
        byte[] checksumFrom_header = ByteArrays.sub(headerBytes, headerSize, headerBytes.length - headerSize);
        byte[] checksumFrom_payload = bodyBytes;
        byte[] checkable = ByteArrays.concat(checksumFrom_header, new byte[][]{checksumFrom_payload});
        int checksum = Checksum.compute(checkable);
        
        int offset = 2;
        byte[] crc16 = ByteCodec.toBytes(checksum, offset, getFrame().checked);
        return crc16;
	}

}
