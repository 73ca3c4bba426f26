/*
 * Empty package-private marker type; the shown constructors taking it receive null.
 */
package com.dravalor.card;

 class ShippingAddressAccessTag
{

 ShippingAddressAccessTag() 
 {
 }

}
