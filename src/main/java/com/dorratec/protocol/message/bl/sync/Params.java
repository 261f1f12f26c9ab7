/*
 * Read-only accessors over an index-to-string map from a sync body. Each setting pairs a has-check
 * with a getter keyed by a fixed index from 1 to 6. Numbers are parsed as decimal and fall back to
 * -1, and flags are true only for "1".
 */
package com.dorratec.protocol.message.bl.sync;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import java.util.Map;
import java.util.Objects;

public class Params {

    private final Map<Integer, String> all;
    
    
    public Params(Map<Integer, String> map) {
        super();
        // A null map is rejected here, so hasIdx and the getters never meet a null map. The map is
        // held by reference, and getAll returns that same object.
        this.all = Objects.requireNonNull(map);
    }

    public boolean hasAccessoryConnectionSate() {
    	return this.hasIdx(1);
    }
    public boolean isAccessoryConnected() {
        return this.getBoolean(1);
    }
    public boolean hasOfflineMoveProgress() {
    	return this.hasIdx(2);
    }
    public int getOfflineMoveProgress() {
        return this.getInt(2);
    }

    public boolean hasStabilizerWorkingMode() {
        return this.hasIdx(3);
    }
    public WorkingMode getStabilizerWorkingMode() {
        // When index 3 is absent or not numeric, WorkingMode.from receives -1.
        return WorkingMode.from(this.getInt(3));
    }

    public boolean hasBoxWorkingMode() {
        return this.hasIdx(4);
    }
    public BoxWorkingMode getBoxWorkingMode() {
        return BoxWorkingMode.from(this.getInt(4));
    }
    
    public boolean hasFirmwareUpdateProgress() {
    	return this.hasIdx(5);
    }
    public int getFirmwareUpdateProgress() {
        return this.getInt(5);
    }

    public boolean hasCalibrationQuickProgress() {
    	return this.hasIdx(6);
    }
    public int getCalibrationQuickProgress() {
        return this.getInt(6);
    }
    
    private boolean hasIdx(int idx) {
    	return this.all.containsKey(idx);
    }
    
    /**
     * A missing index gives null, and Integer.parseInt(null) throws, so a missing value and a
     * value such as "abc" both yield -1. A stored "-1" looks the same, so check hasIdx first.
     */
    private int getInt(int idx) {
    	try {
			return Integer.parseInt(this.all.get(idx));
		}catch(  Exception e) {
			// missing or not a number
		}
		return -1;
    }

    private boolean getBoolean(int idx) {
        // Only the exact string "1" counts as true; "true", " 1" and a missing index all give
        // false.
        return "1".equals(this.all.get(idx));
	}

	public Map<Integer, String> getAll() {
    	return all;
    }
}
