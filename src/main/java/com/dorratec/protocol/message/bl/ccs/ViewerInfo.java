/*
 * Holds a viewer's control value, device id and device name. It is built either from the three
 * values directly or by splitting a comma-separated description.
 */
package com.dorratec.protocol.message.bl.ccs;

public class ViewerInfo {

  private int control;
  private String deviceId;
  private String deviceName;

  /**
   * Expects "control,id,name"; for example "1,abc,Cam" gives control 1. A non-numeric first part
   * or fewer than three parts stops parsing at that point, so later fields keep 0 or null. A null
   * description throws.
   */
  ViewerInfo(String description) {
    super();
    try {
      String[] infoSplit = description.split(",");
      this.control = Integer.parseInt(infoSplit[0]);
      this.deviceId = infoSplit[1];
      this.deviceName = infoSplit[2];
    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
      // Ignored exception.
    }

  }

  public ViewerInfo(int control, String deviceId, String deviceName) {
    this.control = control;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
  }

  public int getControl() {
    return control;
  }

  public void setControl(int control) {
    this.control = control;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

}
