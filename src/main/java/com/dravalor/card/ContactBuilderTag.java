/*
 * Empty type used only as the tag parameter separating the package-level constructors of Contact
 * and ContactBuilder2.
 */
package com.dravalor.card;

class ContactBuilderTag {
	ContactBuilderTag() {
	}
}
