/*
 * Immutable shipping address built from ShippingAddressBuilder. Only update is required, and the
 * other eleven fields are optional, each copied with its has-flag. a(output) passes fields 1 to 12
 * in number order, skips any optional field whose flag is false, and always passes update as field
 * 11. o() adds c_2.a for exactly the same fields under the same conditions, and toString prints
 * the set fields in the same order.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class ShippingAddress extends b.a.a.a.a_2
{

    private ShippingAddress(ShippingAddressBuilder builder)
    {
        // Only the update flag is checked, so an address with no other field set still builds.
        // When update is missing, the failure message ends "update:false".
        if(!ShippingAddressBuilder.isUpdateSet(builder))
            throw new b.a.a.a.e((new StringBuffer()).append("Not all required fields were included (false = not included in message), ").append(" update:").append(ShippingAddressBuilder.isUpdateSet(builder)).append("").toString());
        // Values and flags are copied in pairs. Unset strings arrive as null and an unset
        // shippingListId as 0, but their flags keep them out of a(), o() and toString.
        city = ShippingAddressBuilder.getCity(builder);
        hasCity = ShippingAddressBuilder.isCitySet(builder);
        country = ShippingAddressBuilder.getCountry(builder);
        hasCountry = ShippingAddressBuilder.isCountrySet(builder);
        countrySubdivision = ShippingAddressBuilder.getCountrySubdivision(builder);
        hasCountrySubdivision = ShippingAddressBuilder.isCountrySubdivisionSet(builder);
        line1 = ShippingAddressBuilder.getLine1(builder);
        hasLine1 = ShippingAddressBuilder.isLine1Set(builder);
        line2 = ShippingAddressBuilder.getLine2(builder);
        hasLine2 = ShippingAddressBuilder.isLine2Set(builder);
        line3 = ShippingAddressBuilder.getLine3(builder);
        hasLine3 = ShippingAddressBuilder.isLine3Set(builder);
        postalCode = ShippingAddressBuilder.getPostalCode(builder);
        hasPostalCode = ShippingAddressBuilder.isPostalCodeSet(builder);
        recipientName = ShippingAddressBuilder.getRecipientName(builder);
        hasRecipientName = ShippingAddressBuilder.isRecipientNameSet(builder);
        recipientPhoneNumber = ShippingAddressBuilder.getRecipientPhoneNumber(builder);
        hasRecipientPhoneNumber = ShippingAddressBuilder.isRecipientPhoneNumberSet(builder);
        shippingListId = ShippingAddressBuilder.getShippingListId(builder);
        hasShippingListId = ShippingAddressBuilder.isShippingListIdSet(builder);
        // update has no has-flag field here, because the check above guarantees it was set.
        update = ShippingAddressBuilder.getUpdate(builder);
        alias = ShippingAddressBuilder.getAlias(builder);
        hasAlias = ShippingAddressBuilder.isAliasSet(builder);
    }

    ShippingAddress(ShippingAddressBuilder builder, ShippingAddressAccess access)
    {
        // Delegates to the private constructor, which enforces the update requirement.
        this(builder);
    }

    /**
     * Returns a fresh builder on each call, with all twelve flags false.
     */
    public static ShippingAddressBuilder newBuilder()
    {
        return new ShippingAddressBuilder(null);
    }

    @Override
    public void a(b.a.a.a.c.a_2 output)
        throws UnsupportedEncodingException
    {
        // Fields go out in ascending number order. Adding a field means choosing an unused number
        // and repeating the same condition in o() and toString.
        if(hasCity)
            output.a(1, city);
        if(hasCountry)
            output.a(2, country);
        if(hasCountrySubdivision)
            output.a(3, countrySubdivision);
        if(hasLine1)
            output.a(4, line1);
        if(hasLine2)
            output.a(5, line2);
        if(hasLine3)
            output.a(6, line3);
        if(hasPostalCode)
            output.a(7, postalCode);
        if(hasRecipientName)
            output.a(8, recipientName);
        if(hasRecipientPhoneNumber)
            output.a(9, recipientPhoneNumber);
        // shippingListId is the only long among the optional fields. A value of 0 is passed when
        // it was set to 0, because the flag, not the value, decides.
        if(hasShippingListId)
            output.a(10, shippingListId);
        // Field 11 is unconditional: the constructor requires update, so there is no flag to test.
        output.a(11, update);
        if(hasAlias)
            output.a(12, alias);
    }

    private int nestedMessagesSize()
    {
        // None of the twelve fields is a nested message, so this adds nothing.
        return 0;
    }

    @Override
    public int o()
    {
        // Each conditional term must match the one in a(). For example, with only city and update
        // set, the sum is c_2.a(1, city) plus c_2.a(11, update) plus 0.
        int size = 0;
        if(hasCity)
            size += b.a.a.a.c_2.a(1, city);
        if(hasCountry)
            size += b.a.a.a.c_2.a(2, country);
        if(hasCountrySubdivision)
            size += b.a.a.a.c_2.a(3, countrySubdivision);
        if(hasLine1)
            size += b.a.a.a.c_2.a(4, line1);
        if(hasLine2)
            size += b.a.a.a.c_2.a(5, line2);
        if(hasLine3)
            size += b.a.a.a.c_2.a(6, line3);
        if(hasPostalCode)
            size += b.a.a.a.c_2.a(7, postalCode);
        if(hasRecipientName)
            size += b.a.a.a.c_2.a(8, recipientName);
        if(hasRecipientPhoneNumber)
            size += b.a.a.a.c_2.a(9, recipientPhoneNumber);
        if(hasShippingListId)
            size += b.a.a.a.c_2.a(10, shippingListId);
        // As in a(), update is always counted.
        size += b.a.a.a.c_2.a(11, update);
        if(hasAlias)
            size += b.a.a.a.c_2.a(12, alias);
        size += nestedMessagesSize();
        return size;
    }

    /**
     * Optional fields appear only when set, while update always appears. With nothing else set the
     * result is "com.dravalor.card.ShippingAddress(update = false   )".
     */
    @Override
    public String toString()
    {
        String output = "";
        output = (new StringBuffer()).append(output).append(getClass().getName()).append("(").toString();
        if(hasCity)
            output = (new StringBuffer()).append(output).append("city").append(" = ").append(city).append("   ").toString();
        if(hasCountry)
            output = (new StringBuffer()).append(output).append("country").append(" = ").append(country).append("   ").toString();
        if(hasCountrySubdivision)
            output = (new StringBuffer()).append(output).append("countrySubdivision").append(" = ").append(countrySubdivision).append("   ").toString();
        if(hasLine1)
            output = (new StringBuffer()).append(output).append("line1").append(" = ").append(line1).append("   ").toString();
        if(hasLine2)
            output = (new StringBuffer()).append(output).append("line2").append(" = ").append(line2).append("   ").toString();
        if(hasLine3)
            output = (new StringBuffer()).append(output).append("line3").append(" = ").append(line3).append("   ").toString();
        if(hasPostalCode)
            output = (new StringBuffer()).append(output).append("postalCode").append(" = ").append(postalCode).append("   ").toString();
        if(hasRecipientName)
            output = (new StringBuffer()).append(output).append("recipientName").append(" = ").append(recipientName).append("   ").toString();
        if(hasRecipientPhoneNumber)
            output = (new StringBuffer()).append(output).append("recipientPhoneNumber").append(" = ").append(recipientPhoneNumber).append("   ").toString();
        if(hasShippingListId)
            output = (new StringBuffer()).append(output).append("shippingListId").append(" = ").append(shippingListId).append("   ").toString();
        // update is printed even when false, unlike the optional fields, which are printed only
        // when flagged.
        output = (new StringBuffer()).append(output).append("update").append(" = ").append(update).append("   ").toString();
        if(hasAlias)
            output = (new StringBuffer()).append(output).append("alias").append(" = ").append(alias).append("   ").toString();
        // The closing parenthesis follows the last field's trailing three spaces, as in "(update =
        // true   alias = home   )".
        return (new StringBuffer()).append(output).append(")").toString();
    }

    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    /**
     * Fields are declared out of number order. The numbers appear only in a() and o(), so
     * declaration order has no effect.
     */
    private final long shippingListId;
    private final boolean hasShippingListId;
    private final String city;
    private final boolean hasCity;
    /**
     * There is no matching has-flag, because update is always present after construction.
     */
    private final boolean update;
    private final String country;
    private final boolean hasCountry;
    private final String countrySubdivision;
    private final boolean hasCountrySubdivision;
    private final String line1;
    private final boolean hasLine1;
    private final String line2;
    private final boolean hasLine2;
    private final String line3;
    private final boolean hasLine3;
    private final String postalCode;
    private final boolean hasPostalCode;
    private final String recipientName;
    private final boolean hasRecipientName;
    private final String recipientPhoneNumber;
    private final boolean hasRecipientPhoneNumber;
    private final String alias;
    private final boolean hasAlias;
}
