/*
 * Empty package-private type taken by the package constructors of CardValidation and
 * CardValidationBuilder.
 */
package com.dravalor.card;

class CardValidationAccess
{

    CardValidationAccess()
    {
    }
}
