/*
 * Holds an address of nine optional fields numbered 1 to 9, each with a has flag, all final and
 * copied from an AddressBuilder at construction. parseField maps a tag to a builder setter: tags 1
 * to 6, 8 and 9 take a value from inStream.b and tag 7 from inStream.d, so billingListId is the
 * only non-String field. The methods a, o and toString each walk the fields in number order and
 * skip any whose flag is off, so an unset field contributes nothing, while a field set to null or
 * empty still does.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class AddressMessage extends b.a.a.a.a_2 {

    private static final b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final boolean hasCity;
    private final String city;
    private final boolean hasCountry;
    private final String country;
    private final boolean hasCountrySubdivision;
    private final String countrySubdivision;
    private final boolean hasLine1;
    private final String line1;
    private final boolean hasLine2;
    private final String line2;
    private final boolean hasPostalCode;
    private final String postalCode;
    private final boolean hasBillingListId;
    private final long billingListId;
    private final boolean hasAlias;
    private final String alias;
    private final boolean hasLine3;
    private final String line3;

    /**
     * Copies every value and its flag from the builder; later changes to the builder do not reach
     * this object.
     */
    private AddressMessage(AddressBuilder builder) {
        city = AddressBuilder.getCity(builder);
        hasCity = AddressBuilder.isCitySet(builder);
        country = AddressBuilder.getCountry(builder);
        hasCountry = AddressBuilder.isCountrySet(builder);
        countrySubdivision = AddressBuilder.getCountrySubdivision(builder);
        hasCountrySubdivision = AddressBuilder.isCountrySubdivisionSet(builder);
        line1 = AddressBuilder.getLine1(builder);
        hasLine1 = AddressBuilder.isLine1Set(builder);
        line2 = AddressBuilder.getLine2(builder);
        hasLine2 = AddressBuilder.isLine2Set(builder);
        postalCode = AddressBuilder.getPostalCode(builder);
        hasPostalCode = AddressBuilder.isPostalCodeSet(builder);
        billingListId = AddressBuilder.getBillingListId(builder);
        hasBillingListId = AddressBuilder.isBillingListIdSet(builder);
        alias = AddressBuilder.getAlias(builder);
        hasAlias = AddressBuilder.isAliasSet(builder);
        line3 = AddressBuilder.getLine3(builder);
        hasLine3 = AddressBuilder.isLine3Set(builder);
    }

    AddressMessage(AddressBuilder builder, AddressMessageBuilderTag marker) {
        this(builder);
    }

    public static AddressBuilder newBuilder() {
        return new AddressBuilder(null);
    }

    /**
     * Returns true when the tag is 1 to 9 and its value was stored, and false otherwise, which
     * callers such as AddressListMessage use to stop reading an entry; a repeated tag overwrites
     * the earlier value, so the last one wins.
     */
    static boolean parseField(b.a.a.a.a.a_2 inStream, AddressBuilder builder, int tag) throws IOException {
        switch (tag) {
            case 1: {
                builder.setCity(inStream.b(tag));
                return true;
            }
            case 2: {
                builder.setCountry(inStream.b(tag));
                return true;
            }
            case 3: {
                builder.setCountrySubdivision(inStream.b(tag));
                return true;
            }
            case 4: {
                builder.setLine1(inStream.b(tag));
                return true;
            }
            case 5: {
                builder.setLine2(inStream.b(tag));
                return true;
            }
            case 6: {
                builder.setPostalCode(inStream.b(tag));
                return true;
            }
            // Field 7 is the long billingListId, read with inStream.d and not inStream.b.
            case 7: {
                builder.setBillingListId(inStream.d(tag));
                return true;
            }
            case 8: {
                builder.setAlias(inStream.b(tag));
                return true;
            }
            case 9: {
                builder.setLine3(inStream.b(tag));
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * No field of this class holds a message type, so this adds 0 to the total in o.
     */
    private int nestedMessagesSize() {
        return 0;
    }

    /**
     * Calls out.a once per set field with its number, in order 1 to 9; o must add a matching c_2.a
     * term for every call made here, so keep the two in step.
     */
    @Override
    public void a(b.a.a.a.c.a_2 out) throws UnsupportedEncodingException {
        if (hasCity) {
            out.a(1, city);
        }
        if (hasCountry) {
            out.a(2, country);
        }
        if (hasCountrySubdivision) {
            out.a(3, countrySubdivision);
        }
        if (hasLine1) {
            out.a(4, line1);
        }
        if (hasLine2) {
            out.a(5, line2);
        }
        if (hasPostalCode) {
            out.a(6, postalCode);
        }
        if (hasBillingListId) {
            out.a(7, billingListId);
        }
        if (hasAlias) {
            out.a(8, alias);
        }
        if (hasLine3) {
            out.a(9, line3);
        }
    }

    /**
     * Getters return the stored value even when the field was never set, giving null for the
     * Strings; the has flags have no public accessor here.
     */
    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountrySubdivision() {
        return countrySubdivision;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns 0 both when field 7 was never set and when it was set to 0.
     */
    public long getBillingListId() {
        return billingListId;
    }

    public String getAlias() {
        return alias;
    }

    public String getLine3() {
        return line3;
    }

    /**
     * Sums c_2.a(number, value) for each set field plus nestedMessagesSize; with only city and
     * postalCode set, the result is c_2.a(1, city) + c_2.a(6, postalCode) + 0.
     */
    @Override
    public int o() {
        int size = 0;
        if (hasCity) {
            size += b.a.a.a.c_2.a(1, city);
        }
        if (hasCountry) {
            size += b.a.a.a.c_2.a(2, country);
        }
        if (hasCountrySubdivision) {
            size += b.a.a.a.c_2.a(3, countrySubdivision);
        }
        if (hasLine1) {
            size += b.a.a.a.c_2.a(4, line1);
        }
        if (hasLine2) {
            size += b.a.a.a.c_2.a(5, line2);
        }
        if (hasPostalCode) {
            size += b.a.a.a.c_2.a(6, postalCode);
        }
        if (hasBillingListId) {
            size += b.a.a.a.c_2.a(7, billingListId);
        }
        if (hasAlias) {
            size += b.a.a.a.c_2.a(8, alias);
        }
        if (hasLine3) {
            size += b.a.a.a.c_2.a(9, line3);
        }
        size += nestedMessagesSize();
        return size;
    }

    /**
     * Lists only set fields, each followed by three spaces; with just country set to X it gives
     * the full class name followed by "(country = X   )".
     */
    public String toString() {
        String rv = "" + getClass().getName() + "(";
        if (hasCity) {
            rv += "city = " + city + "   ";
        }
        if (hasCountry) {
            rv += "country = " + country + "   ";
        }
        if (hasCountrySubdivision) {
            rv += "countrySubdivision = " + countrySubdivision + "   ";
        }
        if (hasLine1) {
            rv += "line1 = " + line1 + "   ";
        }
        if (hasLine2) {
            rv += "line2 = " + line2 + "   ";
        }
        if (hasPostalCode) {
            rv += "postalCode = " + postalCode + "   ";
        }
        if (hasBillingListId) {
            rv += "billingListId = " + billingListId + "   ";
        }
        if (hasAlias) {
            rv += "alias = " + alias + "   ";
        }
        if (hasLine3) {
            rv += "line3 = " + line3 + "   ";
        }
        rv += ")";
        return rv;
    }
}
