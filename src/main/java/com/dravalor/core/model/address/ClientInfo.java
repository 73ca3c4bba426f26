/*
 * updateContact sends only the first name, last name, country and email; id and phoneNumber are
 * not sent.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/** The profile's contact details. */
public class ClientInfo implements Serializable {
    public long id;
    public String firstName;
    public String lastName;
    public String country;
    public String email;
    public String phoneNumber;
}
