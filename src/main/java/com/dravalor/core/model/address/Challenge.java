/*
 * Copied into a SecureCodeResultMessage for 3-D Secure completion and secure-code payment.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/** A 3-D Secure result: the PaRes and the secure code id it answers. */
public class Challenge implements Serializable {
    public String paRes;
    public long secureCodeId;
}
