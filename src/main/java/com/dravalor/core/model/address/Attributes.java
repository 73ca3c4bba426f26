/*
 * ServiceClient joins the three values with colons into the device serial it sends at handshake.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/** The device identity: IMEI, IMSI and Android id. */
public class Attributes implements Serializable {
    public String imei;
    public String imsi;
    public String androidId;
}
