/*
 * Implements PayloadSource by passing the payload straight to and from LocalDatabase's
 * security_table row with securityId 1.
 */
package com.dravalor.masterpasslibrary.cache;

import com.dravalor.crypto.params.PayloadSource;

public class SecurityStore implements PayloadSource{

	@Override
	public void setPayload(byte[] payload) {
		LocalDatabase.setSecurityData(payload);
	}

	@Override
	public byte[] getPayload() {
		return LocalDatabase.getSecurityData();
	}
}
