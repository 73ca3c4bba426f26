/*
 * Base of shipping addresses: id becomes the shipping list id, and name becomes its alias.
 */
package com.dravalor.core.common.model;

import java.io.Serializable;

public class Address implements Serializable {
    public long id;
    public String name;
}
