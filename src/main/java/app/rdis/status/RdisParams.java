/*
 * Holds one decoded device status snapshot: a SystemStatus of sixteen immutable flags, plus mode,
 * parameter and camera fields that are filled in through setters. RdisStatusPacket builds a
 * SystemStatus from a bit field and stores it with setSystemStatus, then sets the remaining fields
 * one by one. The flag getters on RdisParams read through systemStatus, so they and toString need
 * setSystemStatus to have run first. A fresh instance has systemStatus null and its own boolean
 * fields false.
 */
package app.rdis.status;

import com.dorratec.protocol.constants.ExpandInterface;
import com.dorratec.protocol.constants.ParamType;
import com.dorratec.protocol.constants.VID;
import com.dorratec.protocol.constants.WorkingMode;

public class RdisParams {
    /**
     * Replaced only as a whole by setSystemStatus and never changed in place, since its flags are
     * final; null until that setter runs.
     */
    public SystemStatus systemStatus;
    /**
     * Set by RdisStatusPacket.parseParams from bits 4 to 7 of the params word.
     */
    public VID vid;
    /**
     * Set from the low four bits of the params word.
     */
    public ParamType paramType;
    /**
     * Set from the low four bits of the working-mode word in RdisStatusPacket.parseWorkingMode.
     */
    public WorkingMode workingMode;
    /**
     * Set from the top four bits, 12 to 15, of the params word.
     */
    public ExpandInterface expandInterface;
    /**
     * Bit 9 of the params word; this field and the next two live directly on this object, unlike
     * the SystemStatus flags, and can be set one at a time.
     */
    public boolean recording;
    public boolean preview;
    public boolean cameraConnected;

    public RdisParams(){
    }

    public RdisParams(int ignored){
    }

    public ExpandInterface getExpandInterface() {
        return expandInterface;
    }

    public ParamType getParamType() {
        return paramType;
    }

    public VID getVid() {
        return vid;
    }

    public WorkingMode getWorkingMode() {
        return workingMode;
    }

    /**
     * Like every getter here that reads systemStatus, this dereferences it and throws
     * NullPointerException if setSystemStatus has not been called.
     */
    public boolean isBackMode() {
        return systemStatus.backMode;
    }

    public boolean isBoxConnected() {
        return systemStatus.boxConnected;
    }

    public boolean isCalibrationState() {
        return systemStatus.calibrationState;
    }

    /**
     * Reads a field of this object, so unlike the systemStatus-backed getters it works before
     * setSystemStatus and then returns false.
     */
    public boolean isCameraConnected() {
        return cameraConnected;
    }

    public boolean isConnectedFollower() {
        return systemStatus.connectedFollower;
    }

    public boolean isConnectedZoomUnit() {
        return systemStatus.connectedZoomUnit;
    }

    public boolean isIcuDisconnected() {
        return systemStatus.icuDisconnected;
    }

    public boolean isImuError() {
        return systemStatus.imuError;
    }

    public boolean isMotorReady() {
        return systemStatus.motorReady;
    }

    public boolean isMotorXDisconnected() {
        return systemStatus.motorXDisconnected;
    }

    public boolean isMotorYDisconnected() {
        return systemStatus.motorYDisconnected;
    }

    public boolean isMotorZDisconnected() {
        return systemStatus.motorZDisconnected;
    }

    public boolean isOvercurrent() {
        return systemStatus.overcurrent;
    }

    public boolean isParamUnlocked() {
        return systemStatus.paramUnlocked;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isSystemOpened() {
        return systemStatus.systemOpened;
    }

    public boolean isUndervoltage() {
        return systemStatus.undervoltage;
    }

    public boolean isWorking() {
        return systemStatus.working;
    }

    public void setCameraConnected(boolean cameraConnected) {
        this.cameraConnected = cameraConnected;
    }

    public void setExpandInterface(ExpandInterface expandInterface) {
        this.expandInterface = expandInterface;
    }

    public void setParamType(ParamType paramType) {
        this.paramType = paramType;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    /**
     * Swaps in a new SystemStatus; because its fields are final, changing any one flag means
     * building a whole new SystemStatus.
     */
    public void setSystemStatus(SystemStatus systemStatus) {
        this.systemStatus = systemStatus;
    }

    public void setVid(VID vid) {
        this.vid = vid;
    }

    public void setWorkingMode(WorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    @Override
    public String toString(){
        // Calls systemStatus.toString() directly, so printing an instance whose systemStatus is
        // still null throws NullPointerException instead of printing null.
        return "RdisParams{" +
            systemStatus.toString() +
            ", paramType=" + paramType +
            ", vid=" + vid +
            ", workingMode=" + workingMode +
            ", expandInterface=" + expandInterface +
            ", recording=" + recording +
            ", preview=" + preview +
            ", cameraConnected=" + cameraConnected +
            '}';
    }

    /**
     * Immutable set of sixteen status flags, one per bit of the 16-bit system-status word decoded
     * in RdisStatusPacket.parseSystemStatus, from bit 0 systemOpened to bit 15 working.
     */
    public static class SystemStatus {
        public final boolean backMode;
        public final boolean boxConnected;
        public final boolean calibrationState;
        public final boolean connectedFollower;
        public final boolean connectedZoomUnit;
        public final boolean icuDisconnected;
        public final boolean imuError;
        public final boolean motorReady;
        public final boolean motorXDisconnected;
        public final boolean motorYDisconnected;
        public final boolean motorZDisconnected;
        public final boolean overcurrent;
        public final boolean paramUnlocked;
        public final boolean systemOpened;
        public final boolean undervoltage;
        public final boolean working;

        /**
         * Parameters follow the bit order of the status word, not the order of the field
         * declarations above: systemOpened, connectedZoomUnit, boxConnected and so on up to
         * working. All sixteen are boolean, so swapping two arguments compiles and silently swaps
         * two flags.
         */
        public SystemStatus(boolean systemOpened, boolean connectedZoomUnit, boolean boxConnected, boolean motorReady, boolean paramUnlocked, boolean backMode, boolean calibrationState, boolean connectedFollower, boolean imuError, boolean motorXDisconnected, boolean motorYDisconnected, boolean motorZDisconnected, boolean icuDisconnected, boolean undervoltage, boolean overcurrent, boolean working) {
            this.systemOpened = systemOpened;
            this.connectedZoomUnit = connectedZoomUnit;
            this.boxConnected = boxConnected;
            this.motorReady = motorReady;
            this.paramUnlocked = paramUnlocked;
            this.backMode = backMode;
            this.calibrationState = calibrationState;
            this.connectedFollower = connectedFollower;
            this.imuError = imuError;
            this.motorXDisconnected = motorXDisconnected;
            this.motorYDisconnected = motorYDisconnected;
            this.motorZDisconnected = motorZDisconnected;
            this.icuDisconnected = icuDisconnected;
            this.undervoltage = undervoltage;
            this.overcurrent = overcurrent;
            this.working = working;
        }

        /**
         * These static accessors read the same fields as the instance getters on RdisParams but
         * take the SystemStatus as an argument; passing null throws NullPointerException.
         */
        public static boolean isBackMode(SystemStatus systemStatus) {
            return systemStatus.backMode;
        }

        public static boolean isBoxConnected(SystemStatus systemStatus) {
            return systemStatus.boxConnected;
        }

        public static boolean isCalibrationState(SystemStatus systemStatus) {
            return systemStatus.calibrationState;
        }

        public static boolean isConnectedFollower(SystemStatus systemStatus) {
            return systemStatus.connectedFollower;
        }

        public static boolean isConnectedZoomUnit(SystemStatus systemStatus) {
            return systemStatus.connectedZoomUnit;
        }

        public static boolean isIcuDisconnected(SystemStatus systemStatus) {
            return systemStatus.icuDisconnected;
        }

        public static boolean isImuError(SystemStatus systemStatus) {
            return systemStatus.imuError;
        }

        public static boolean isMotorReady(SystemStatus systemStatus) {
            return systemStatus.motorReady;
        }

        public static boolean isMotorXDisconnected(SystemStatus systemStatus) {
            return systemStatus.motorXDisconnected;
        }

        public static boolean isMotorYDisconnected(SystemStatus systemStatus) {
            return systemStatus.motorYDisconnected;
        }

        public static boolean isMotorZDisconnected(SystemStatus systemStatus) {
            return systemStatus.motorZDisconnected;
        }

        public static boolean isOvercurrent(SystemStatus systemStatus) {
            return systemStatus.overcurrent;
        }

        public static boolean isParamUnlocked(SystemStatus systemStatus) {
            return systemStatus.paramUnlocked;
        }

        public static boolean isSystemOpened(SystemStatus systemStatus) {
            return systemStatus.systemOpened;
        }

        public static boolean isUndervoltage(SystemStatus systemStatus) {
            return systemStatus.undervoltage;
        }

        public static boolean isWorking(SystemStatus systemStatus) {
            return systemStatus.working;
        }

        @Override
        public String toString() {
            // Lists the flags in constructor (bit) order rather than declaration order.
            return "SystemStatus{systemOpened=" + this.systemOpened + ", connectedZoomUnit=" + this.connectedZoomUnit + ", boxConnected=" + this.boxConnected + ", motorReady=" + this.motorReady + ", paramUnlocked=" + this.paramUnlocked + ", backMode=" + this.backMode + ", calibrationState=" + this.calibrationState + ", connectedFllower=" + this.connectedFollower + ", imuError=" + this.imuError + ", motorXDisconnected=" + this.motorXDisconnected + ", motorYDisconnected=" + this.motorYDisconnected + ", motorZDisconnected=" + this.motorZDisconnected + ", icuDisconnected=" + this.icuDisconnected + ", undervoltage=" + this.undervoltage + ", overcurrent=" + this.overcurrent + ", working=" + this.working + '}';
        }
    }
}
