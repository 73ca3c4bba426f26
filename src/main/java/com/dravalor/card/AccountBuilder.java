/*
 * Mutable builder for Account. Each setter stores a value and raises its flag, and Account's
 * constructor reads both through the static package accessors. Setters return this so calls can
 * chain, and a flag is never cleared once raised.
 */
package com.dravalor.card;

public class AccountBuilder {
    private String firstLastName;
    private BillingAliasListMessage billingAlias;
    private ShippingAliasMessage shippingAlias;
    private boolean firstLastNameSet = false;
    private boolean billingAliasSet = false;
    private boolean shippingAliasSet = false;

    private AccountBuilder() {
    }

    /**
     * Reached through Account.newBuilder(), which passes null.
     */
    AccountBuilder(AccountSentinel sentinel) {
        this();
    }

    static String getFirstLastName(AccountBuilder builder) {
        return builder.firstLastName;
    }

    static boolean isFirstLastNameSet(AccountBuilder builder) {
        return builder.firstLastNameSet;
    }

    static BillingAliasListMessage getBillingAlias(AccountBuilder builder) {
        return builder.billingAlias;
    }

    static boolean isBillingAliasSet(AccountBuilder builder) {
        return builder.billingAliasSet;
    }

    static ShippingAliasMessage getShippingAlias(AccountBuilder builder) {
        return builder.shippingAlias;
    }

    static boolean isShippingAliasSet(AccountBuilder builder) {
        return builder.shippingAliasSet;
    }

    /**
     * Each call makes a new Account from the current values, so the builder can be changed and
     * built again.
     */
    public Account build() {
        return new Account(this, null);
    }

    public AccountBuilder setBillingAlias(BillingAliasListMessage value) {
        this.billingAlias = value;
        this.billingAliasSet = true;
        return this;
    }

    public AccountBuilder setShippingAlias(ShippingAliasMessage value) {
        this.shippingAlias = value;
        this.shippingAliasSet = true;
        return this;
    }

    /**
     * A null value still raises the flag, so Account treats the name as present.
     */
    public AccountBuilder setFirstLastName(String value) {
        this.firstLastName = value;
        this.firstLastNameSet = true;
        return this;
    }
}
