/*
 * A plain serializable pair with public fields and no behaviour.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/** Id and alias of a billing or shipping address. */
public class Ticket implements Serializable {
    public long id;
    public String alias;
}
