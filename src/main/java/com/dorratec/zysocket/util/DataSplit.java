/*
 * Splits a byte array into consecutive chunks of at most maxSize bytes; calcSplitCount gives the
 * ceiling of length over maxSize, which sizes the result list.
 */
package com.dorratec.zysocket.util;

import java.util.ArrayList;
import java.util.List;

public class DataSplit {

	public static int calcSplitCount(byte[] buffer,int maxSize) {
		int tail = 0;
		int div = 0;
		int ret = 0;
	        
		tail = buffer.length % maxSize;
		div = buffer.length / maxSize;
		ret = tail != 0 ? div + 1 : div;
		return ret;
	}	
	
	public static List<byte[]> splitData(byte[] buffer,int maxSize) {
		List<byte[]> childs = null;
		int splitCount = 0;
		int offset = 0;
		int packSize = 0;
			
		// A buffer that already fits is returned as the single element itself.
		if (buffer.length <= maxSize) {
			childs = new ArrayList<byte[]>(1);
			childs.add(buffer);
			return childs;
		} 
		
		splitCount = calcSplitCount(buffer,maxSize);
		childs = new ArrayList<byte[]>(splitCount);
		
		while (offset < buffer.length) {
			// Every chunk but the last is maxSize and the last takes the rest, e.g. 10 bytes with
			// maxSize 4 give chunks of 4, 4 and 10 - 2*4 = 2.
			packSize = 
				childs.size() < splitCount - 1 ? 
		        	maxSize : buffer.length - (childs.size()) * maxSize;
			byte[] pack = new byte[packSize];
			System.arraycopy(buffer, offset, pack, 0, packSize);	
			offset += maxSize;
			childs.add(pack);
		}
		return childs;
	}
}
