/*
 * Base of billing addresses: id is sent as the billing list id.
 */
package com.dravalor.core.api.model;

import java.io.Serializable;

public class BillingInfo implements Serializable {
    public long id;
    public String alias;
}
