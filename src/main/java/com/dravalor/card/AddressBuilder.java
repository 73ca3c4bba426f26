/*
 * Collects the nine address values for an AddressMessage before it is built. Each value has a
 * paired boolean that its setter turns on, so a field set to null or 0 still counts as present,
 * while a field never set stays absent. AddressMessage acts only on fields whose flag is on, and
 * its constructor reads values and flags back through the package-level static accessors when
 * build hands it this builder. Setters return the builder so calls can be chained, and calling one
 * again replaces the earlier value.
 */
package com.dravalor.card;

public class AddressBuilder
{

    /**
     * Each has flag starts false and only its own setter turns it on; no method here turns one off
     * again.
     */
    private boolean hasCity = false;
    private String city;
    private boolean hasCountry = false;
    private String country;
    private boolean hasCountrySubdivision = false;
    private String countrySubdivision;
    private boolean hasLine1 = false;
    private String line1;
    private boolean hasLine2 = false;
    private String line2;
    private boolean hasPostalCode = false;
    private String postalCode;
    private boolean hasBillingListId = false;
    /**
     * Defaults to 0, so isBillingListIdSet is the only way to tell an unset id from one set to 0.
     */
    private long billingListId;
    private boolean hasAlias = false;
    private String alias;
    private boolean hasLine3 = false;
    private String line3;

    /**
     * Static package-private accessors take the builder as an argument, letting AddressMessage's
     * constructor read private state without public getters.
     */
    static final String getCity(AddressBuilder builder) {
        return builder.city;
    }

    static final boolean isCitySet(AddressBuilder builder) {
        return builder.hasCity;
    }

    static final String getCountry(AddressBuilder builder) {
        return builder.country;
    }

    static final boolean isCountrySet(AddressBuilder builder) {
        return builder.hasCountry;
    }

    static final String getCountrySubdivision(AddressBuilder builder) {
        return builder.countrySubdivision;
    }

    static final boolean isCountrySubdivisionSet(AddressBuilder builder) {
        return builder.hasCountrySubdivision;
    }

    static final String getLine1(AddressBuilder builder) {
        return builder.line1;
    }

    static final boolean isLine1Set(AddressBuilder builder) {
        return builder.hasLine1;
    }

    static final String getLine2(AddressBuilder builder) {
        return builder.line2;
    }

    static final boolean isLine2Set(AddressBuilder builder) {
        return builder.hasLine2;
    }

    static final String getPostalCode(AddressBuilder builder) {
        return builder.postalCode;
    }

    static final boolean isPostalCodeSet(AddressBuilder builder) {
        return builder.hasPostalCode;
    }

    static final long getBillingListId(AddressBuilder builder) {
        return builder.billingListId;
    }

    static final boolean isBillingListIdSet(AddressBuilder builder) {
        return builder.hasBillingListId;
    }

    static final String getAlias(AddressBuilder builder) {
        return builder.alias;
    }

    static final boolean isAliasSet(AddressBuilder builder) {
        return builder.hasAlias;
    }

    static final String getLine3(AddressBuilder builder) {
        return builder.line3;
    }

    static final boolean isLine3Set(AddressBuilder builder) {
        return builder.hasLine3;
    }

    /**
     * Private, so code outside this package cannot construct a builder directly and goes through
     * AddressMessage.newBuilder instead.
     */
    private AddressBuilder() {
    }

    /**
     * The marker argument is ignored; its package-private type keeps this constructor out of reach
     * of other packages, and newBuilder passes null.
     */
    AddressBuilder(AddressMessageBuilderTag marker) {
        this();
    }

    /**
     * Each call makes a new message from the current values; changing the builder afterwards does
     * not alter messages already built, because the copied fields are Strings and a long.
     */
    public AddressMessage build() {
        return new AddressMessage(this, null);
    }

    /**
     * Marks field 7 present even for 0, so the message includes it.
     */
    public AddressBuilder setBillingListId(long billingListId) {
        this.billingListId = billingListId;
        hasBillingListId = true;
        return this;
    }

    public AddressBuilder setCity(String city) {
        this.city = city;
        hasCity = true;
        return this;
    }

    public AddressBuilder setCountry(String country) {
        this.country = country;
        hasCountry = true;
        return this;
    }

    public AddressBuilder setCountrySubdivision(String countrySubdivision) {
        this.countrySubdivision = countrySubdivision;
        hasCountrySubdivision = true;
        return this;
    }

    public AddressBuilder setLine1(String line1) {
        this.line1 = line1;
        hasLine1 = true;
        return this;
    }

    public AddressBuilder setLine2(String line2) {
        this.line2 = line2;
        hasLine2 = true;
        return this;
    }

    public AddressBuilder setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        hasPostalCode = true;
        return this;
    }

    public AddressBuilder setAlias(String alias) {
        this.alias = alias;
        hasAlias = true;
        return this;
    }

    public AddressBuilder setLine3(String line3) {
        this.line3 = line3;
        hasLine3 = true;
        return this;
    }
}
