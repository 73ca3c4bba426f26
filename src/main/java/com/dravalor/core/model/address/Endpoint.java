/*
 * activate copies osName, osVersion, appVersion and deviceModel into the DeviceInfoMessage; the
 * node value comes from ServiceClient's protocol argument instead.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/** The client platform: app version name, device model, protocol, OS name and OS version. */
public class Endpoint implements Serializable {
    public String appVersion;
    public String deviceModel;
    public String protocol;
    public String osName;
    public String osVersion;
}
