package com.dravalor.card;

/**
 * Collects fields for an AliasMapping. Each setter also raises a flag, so a zero id or a null
 * alias still counts as set.
 */
public class BillingAliasBuilder
{

    private boolean hasBillingListId = false;
    private long billingListId;
    private boolean hasAlias = false;
    private String alias;

    static final boolean isBillingListIdSet(BillingAliasBuilder builder) {
        return builder.hasBillingListId;
    }

    static final boolean isAliasSet(BillingAliasBuilder builder) {
        return builder.hasAlias;
    }

    static final long getBillingListId(BillingAliasBuilder builder) {
        return builder.billingListId;
    }

    static final String getAlias(BillingAliasBuilder builder) {
        return builder.alias;
    }

    private BillingAliasBuilder() {
    }

    /**
     * The marker argument is ignored; it only separates this package-level constructor from the
     * private one.
     */
    BillingAliasBuilder(AliasMappingAccess marker) {
        this();
    }

    public AliasMapping build() {
        return new AliasMapping(this, null);
    }

    public BillingAliasBuilder setBillingListId(long billingListId) {
        this.billingListId = billingListId;
        hasBillingListId = true;
        return this;
    }

    public BillingAliasBuilder setAlias(String alias) {
        this.alias = alias;
        hasAlias = true;
        return this;
    }
}
