/*
 * Abstract CheckableBase subtype that holds a WifiDevice, with Lombok generating the getters and
 * setters for it.
 */
package app.wifi;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import app.protocol.CheckableBase;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class WifiDeviceBase extends CheckableBase {

    public WifiDevice device;

    public WifiDeviceBase() {
    }

    /**
     * The int argument is not used.
     */
    public WifiDeviceBase(int i) {
    }
}
