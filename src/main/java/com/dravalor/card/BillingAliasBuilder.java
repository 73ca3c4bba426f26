/*
 * Collects an id and an alias, each with a flag that its setter turns on, so an id of 0 or a null
 * alias that was set still counts as present. The package-level static accessors expose values and
 * flags within the package, and build passes this builder to an AliasMapping constructor.
 */
package com.dravalor.card;

public class BillingAliasBuilder
{

    private boolean hasId = false;
    private long id;
    private boolean hasAlias = false;
    private String alias;

    static final boolean isIdSet(BillingAliasBuilder builder) {
        return builder.hasId;
    }

    static final boolean isAliasSet(BillingAliasBuilder builder) {
        return builder.hasAlias;
    }

    static final long getId(BillingAliasBuilder builder) {
        return builder.id;
    }

    static final String getAlias(BillingAliasBuilder builder) {
        return builder.alias;
    }

    private BillingAliasBuilder() {
    }

    BillingAliasBuilder(AliasMappingAccess marker) {
        this();
    }

    public AliasMapping build() {
        return new AliasMapping(this, null);
    }

    public BillingAliasBuilder setId(long id) {
        this.id = id;
        hasId = true;
        return this;
    }

    public BillingAliasBuilder setAlias(String alias) {
        this.alias = alias;
        hasAlias = true;
        return this;
    }
}
