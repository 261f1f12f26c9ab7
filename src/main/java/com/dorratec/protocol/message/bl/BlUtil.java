/*
 * Helpers that decode little-endian key/value runs of NUL-terminated strings, with a two-byte key
 * for parameters and a one-byte id for CCS entries. They also encode CCS entries. Strings are read
 * with the platform default charset.
 */
package com.dorratec.protocol.message.bl;

import com.dorratec.protocol.utils.Arrays;
import android.util.Pair;
import com.dorratec.protocol.utils.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class BlUtil {
	/**
	 * Decodes from offset to the end, for example 01 00 41 42 00 becoming key 1 with value "AB"; a
	 * repeated key keeps the last value.
	 */
	public static Map<Short, String> paramValDecode(byte[] data, int offset){
		Map<Short, String> map = new HashMap<Short, String>();
		
		byte[] tmpBuff;
		tmpBuff = Arrays.sub(data, offset, data.length-offset);
		if(tmpBuff.length<2){
			return map;
		}
		
		ByteBuffer dataBuff = ByteBuffer.wrap(tmpBuff);
		dataBuff.order(ByteOrder.LITTLE_ENDIAN);

		// Continues only while at least two bytes remain; trailing bytes with no terminating zero
		// are consumed without producing an entry.
		while((dataBuff.limit() - dataBuff.position()-1) > 0){
			short key = dataBuff.getShort();
			((Buffer) dataBuff).mark();
			while(dataBuff.limit() - dataBuff.position() > 0){
				if(dataBuff.get()==0){
					int endPos =  dataBuff.position();
					((Buffer) dataBuff).reset();
					int length = endPos - dataBuff.position();
					byte[] value = new byte[length];
					dataBuff.get(value);
					
					// length-1 leaves the terminating zero out of the string.
					map.put(key, new String(value, 0, length-1, Charset.defaultCharset()));
					break;
				}
			}
		}
		return map;
	}

	/**
	 * A null value yields the pair (0, "") instead of the given key.
	 */
	public static Pair<Short, String> paramValEncode(short key, String value){
		if(value!=null){
			return  Pair.create(key, value);
		}else{
			return Pair.create((short)0, "");
		}
	}
	
	/**
	 * Writes each entry as the low byte of its key, the value bytes and a zero, which is the
	 * format decodeCcs reads back.
	 */
	public static byte[] encodeCcs(Map<Integer, String> map){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			for(Map.Entry<Integer, String> entry : map.entrySet()){
				bos.write(entry.getKey().byteValue()); // ccs id
				bos.write(Strings.toBytes(entry.getValue()));
				bos.write(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bos.toByteArray();
	}

	public static Map<Integer, String> decodeCcs(byte[] data, int offset){
		Map<Integer, String> map = new HashMap<Integer, String>();

		byte[] tmpBuff= Arrays.sub(data, offset, data.length-offset);
		if(tmpBuff.length<2){
			return map;
		}
		
		ByteBuffer dataBuff = ByteBuffer.wrap(tmpBuff);
		dataBuff.order(ByteOrder.LITTLE_ENDIAN);

		// Needs at least an id byte and one more byte to start another entry.
		while((dataBuff.limit() - dataBuff.position()-1) > 0){
			byte id = dataBuff.get();
			((Buffer) dataBuff).mark();
			while(dataBuff.limit() - dataBuff.position() > 0){
				if(dataBuff.get()==0){
					int endPos =  dataBuff.position();
					((Buffer) dataBuff).reset();
					int length = endPos - dataBuff.position();
					byte[] value = new byte[length];
					dataBuff.get(value);
					
					map.put((int)id, new String(value, 0, length-1, Charset.defaultCharset()));
					break;
				}
			}
		}
		return map;
	}
	
}
