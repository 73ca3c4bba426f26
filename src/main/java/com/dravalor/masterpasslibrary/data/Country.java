/*
 * Holds one parsed country entry, read only through its getters.
 */
package com.dravalor.masterpasslibrary.data;

/**
 * One entry of the country list: "name,code,dial code", e.g. "South Africa,ZA,27".
 */
public class Country {

	private String name;
	private String dialCode;
	/**
	 * The two-letter code, the middle part of the entry, e.g. "ZA".
	 */
	private String code;

	/**
	 * The dial code comes before the code, as RegisterActivity passes them.
	 */
	public Country(String name, String dialCode, String code) {
		this.name = name;
		this.dialCode = dialCode;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getDialCode() {
		return dialCode;
	}
}
