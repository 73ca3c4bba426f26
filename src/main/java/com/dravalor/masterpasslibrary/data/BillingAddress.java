package com.dravalor.masterpasslibrary.data;

import java.io.Serializable;

/**
 * Plain public-field holder. It declares no serialVersionUID, so the id is computed from the class
 * shape.
 */
public class BillingAddress implements Serializable {

	public long id;
	public boolean isDefault;
	public boolean isActive;
	public String line1;
	public String name;
	public boolean isPrimary;
	public String city;
	public String country;
	public int postalCodeType;
	public long timestamp;
}
