/*
 * Mutable builder for ShippingAddress holding twelve values, each with a has-flag that its setter
 * raises. Static package accessors expose every value and every flag, and ShippingAddress's
 * constructor copies them, requiring only the update flag. Setters return this and may be called
 * in any order or repeated, with the last value winning. build() creates a new ShippingAddress
 * from the state at that moment.
 */
package com.dravalor.card;

public class ShippingAddressBuilder
{

    /**
     * All twelve flags start false. The values keep Java defaults: null for the strings, 0 for
     * shippingListId and false for update.
     */
    private ShippingAddressBuilder()
    {
        hasCity = false;
        hasCountry = false;
        hasCountrySubdivision = false;
        hasLine1 = false;
        hasLine2 = false;
        hasLine3 = false;
        hasPostalCode = false;
        hasRecipientName = false;
        hasRecipientPhoneNumber = false;
        hasShippingListId = false;
        hasUpdate = false;
        hasAlias = false;
    }

    /**
     * The access argument does not affect state. This runs the private constructor's flag reset.
     */
    ShippingAddressBuilder(ShippingAddressAccess access)
    {
        this();
    }

    /**
     * This is the only flag ShippingAddress requires, and build() throws while it is false.
     */
    static boolean isUpdateSet(ShippingAddressBuilder builder)
    {
        return builder.hasUpdate;
    }

    static String getCity(ShippingAddressBuilder builder)
    {
        return builder.city;
    }

    static boolean isCitySet(ShippingAddressBuilder builder)
    {
        return builder.hasCity;
    }

    static String getCountry(ShippingAddressBuilder builder)
    {
        return builder.country;
    }

    static boolean isCountrySet(ShippingAddressBuilder builder)
    {
        return builder.hasCountry;
    }

    static String getCountrySubdivision(ShippingAddressBuilder builder)
    {
        return builder.countrySubdivision;
    }

    static boolean isCountrySubdivisionSet(ShippingAddressBuilder builder)
    {
        return builder.hasCountrySubdivision;
    }

    static String getLine1(ShippingAddressBuilder builder)
    {
        return builder.line1;
    }

    static boolean isLine1Set(ShippingAddressBuilder builder)
    {
        return builder.hasLine1;
    }

    static String getLine2(ShippingAddressBuilder builder)
    {
        return builder.line2;
    }

    static boolean isLine2Set(ShippingAddressBuilder builder)
    {
        return builder.hasLine2;
    }

    static String getLine3(ShippingAddressBuilder builder)
    {
        return builder.line3;
    }

    static boolean isLine3Set(ShippingAddressBuilder builder)
    {
        return builder.hasLine3;
    }

    static String getPostalCode(ShippingAddressBuilder builder)
    {
        return builder.postalCode;
    }

    static boolean isPostalCodeSet(ShippingAddressBuilder builder)
    {
        return builder.hasPostalCode;
    }

    static String getRecipientName(ShippingAddressBuilder builder)
    {
        return builder.recipientName;
    }

    static boolean isRecipientNameSet(ShippingAddressBuilder builder)
    {
        return builder.hasRecipientName;
    }

    static String getRecipientPhoneNumber(ShippingAddressBuilder builder)
    {
        return builder.recipientPhoneNumber;
    }

    static boolean isRecipientPhoneNumberSet(ShippingAddressBuilder builder)
    {
        return builder.hasRecipientPhoneNumber;
    }

    /**
     * Returns 0 when never set. isShippingListIdSet tells that apart from an explicit 0.
     */
    static long getShippingListId(ShippingAddressBuilder builder)
    {
        return builder.shippingListId;
    }

    static boolean isShippingListIdSet(ShippingAddressBuilder builder)
    {
        return builder.hasShippingListId;
    }

    /**
     * Returns false when never set, but ShippingAddress refuses to build in that case, so a built
     * address only sees a value passed to setUpdate.
     */
    static boolean getUpdate(ShippingAddressBuilder builder)
    {
        return builder.update;
    }

    static String getAlias(ShippingAddressBuilder builder)
    {
        return builder.alias;
    }

    static boolean isAliasSet(ShippingAddressBuilder builder)
    {
        return builder.hasAlias;
    }

    /**
     * Throws from ShippingAddress's constructor if setUpdate was never called. Otherwise each call
     * yields a separate instance holding the values current at that moment.
     */
    public ShippingAddress build()
    {
        return new ShippingAddress(this, null);
    }

    /**
     * Any long, including 0 or a negative number, is stored and flagged as set.
     */
    public ShippingAddressBuilder setShippingListId(long shippingListId)
    {
        this.shippingListId = shippingListId;
        hasShippingListId = true;
        return this;
    }

    /**
     * As with each string setter here, a null argument is stored and still raises the flag.
     */
    public ShippingAddressBuilder setCity(String city)
    {
        this.city = city;
        hasCity = true;
        return this;
    }

    /**
     * setUpdate(false) meets the requirement just as setUpdate(true) does, since only hasUpdate is
     * checked.
     */
    public ShippingAddressBuilder setUpdate(boolean update)
    {
        this.update = update;
        hasUpdate = true;
        return this;
    }

    public ShippingAddressBuilder setCountry(String country)
    {
        this.country = country;
        hasCountry = true;
        return this;
    }

    public ShippingAddressBuilder setCountrySubdivision(String countrySubdivision)
    {
        this.countrySubdivision = countrySubdivision;
        hasCountrySubdivision = true;
        return this;
    }

    /**
     * line1, line2 and line3 are independent, so setting line3 without line1 is accepted.
     */
    public ShippingAddressBuilder setLine1(String line1)
    {
        this.line1 = line1;
        hasLine1 = true;
        return this;
    }

    public ShippingAddressBuilder setLine2(String line2)
    {
        this.line2 = line2;
        hasLine2 = true;
        return this;
    }

    public ShippingAddressBuilder setLine3(String line3)
    {
        this.line3 = line3;
        hasLine3 = true;
        return this;
    }

    /**
     * postalCode is stored as given, with no format check.
     */
    public ShippingAddressBuilder setPostalCode(String postalCode)
    {
        this.postalCode = postalCode;
        hasPostalCode = true;
        return this;
    }

    public ShippingAddressBuilder setRecipientName(String recipientName)
    {
        this.recipientName = recipientName;
        hasRecipientName = true;
        return this;
    }

    /**
     * The phone number is kept as a String, so leading zeros and symbols stay exactly as passed
     * in.
     */
    public ShippingAddressBuilder setRecipientPhoneNumber(String recipientPhoneNumber)
    {
        this.recipientPhoneNumber = recipientPhoneNumber;
        hasRecipientPhoneNumber = true;
        return this;
    }

    /**
     * alias becomes field 12 in ShippingAddress, the last field passed to the output.
     */
    public ShippingAddressBuilder setAlias(String alias)
    {
        this.alias = alias;
        hasAlias = true;
        return this;
    }

    /**
     * Each has-flag comes just before its value. The flag, not a null or zero check, tells whether
     * a setter ran.
     */
    private boolean hasShippingListId;
    private long shippingListId;
    private boolean hasCity;
    private String city;
    private boolean hasUpdate;
    private boolean update;
    private boolean hasCountry;
    private String country;
    private boolean hasCountrySubdivision;
    private String countrySubdivision;
    private boolean hasLine1;
    private String line1;
    private boolean hasLine2;
    private String line2;
    private boolean hasLine3;
    private String line3;
    private boolean hasPostalCode;
    private String postalCode;
    private boolean hasRecipientName;
    private String recipientName;
    private boolean hasRecipientPhoneNumber;
    private String recipientPhoneNumber;
    private boolean hasAlias;
    private String alias;
}
