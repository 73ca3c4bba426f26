/*
 * Gathers AliasMapping entries into a Vector in call order and wraps them in a
 * BillingAliasListMessage on build. The message keeps this same Vector object, so entries added
 * after build also appear there.
 */
package com.dravalor.card;

import java.util.Vector;

public class BillingAliasListBuilder
{

    private Vector billingAliases = new Vector();
    private boolean billingAliasesSet = false;

    static final Vector getBillingAliases(BillingAliasListBuilder builder) {
        return builder.billingAliases;
    }

    private BillingAliasListBuilder() {
    }

    BillingAliasListBuilder(BillingAliasListBuilderTag marker) {
        this();
    }

    public BillingAliasListMessage build() {
        return new BillingAliasListMessage(this, null);
    }

    public BillingAliasListBuilder addBillingAlias(AliasMapping billingAlias) {
        if (!billingAliasesSet) {
            billingAliasesSet = true;
        }
        billingAliases.addElement(billingAlias);
        return this;
    }
}
