/*
 * Handles the pay button of ProductDialogActivity by checking the chosen card and the product's
 * inputs, then opening the screen that carries out authentication. With no card it sends the user
 * to AddCardActivity, and a card rejected by AppHelper.matchesCard gives a toast. Otherwise it
 * checks the required reference, contact, billing and shipping details in that order. When
 * hasMasterpassData() is false, it copies amount and tip from the inputs into the product. The
 * card's method and authed3ds flag then pick PinDialogActivity, SecureCodeActivity or
 * Auth3DsActivity.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dravalor.card.TransactionType;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.math.BigDecimal;

class ProductDialogPayClickListener implements View.OnClickListener {
    final BillingAddress card;
    /**
     * A value of 0 is treated like a missing card and leads to AddCardActivity; no other value is
     * read.
     */
    final int cardType;
    final ProductDialogActivity activity;

    ProductDialogPayClickListener(ProductDialogActivity productDialogActivity, int cardType, BillingAddress card) {
        this.activity = productDialogActivity;
        this.cardType = cardType;
        this.card = card;
    }

    public void onClick(View view) {
        if (this.cardType == 0 || this.card == null) {
            Intent intent = new Intent(this.activity, AddCardActivity.class);
            // "intx" is set to true, no product is passed, and this dialog stays open.
            intent.putExtra("intx", true);
            this.activity.startActivity(intent);
        } else if (AppHelper.matchesCard(this.card, this.activity, this.activity.product.getAcceptedCards(), this.activity.product.getAcceptedPayments(), this.activity.product.isOnUs())) {
            Toast toast;
            Intent intent;
            // A non-null getExtraReferenceName means a reference is required. An empty field stops
            // the click with an inline error; otherwise the text is stored on the product before
            // the later checks.
            if (this.activity.product.getExtraReferenceName() != null) {
                if (this.activity.referenceInput.getText().length() < 1) {
                    this.activity.referenceInput.setError("Please enter a value");
                    return;
                }
                this.activity.product.setExtraReferenceValue(this.activity.referenceInput.getText().toString());
            }
            // Only the first missing detail is reported, and the dialog stays open so it can be
            // supplied.
            if (this.activity.product.isRequestContact() && this.activity.contactDetails == null) {
                toast = Toast.makeText(this.activity, "Please Provide Contact Details", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (this.activity.product.isRequestBilling() && this.activity.billingAddress == null) {
                toast = Toast.makeText(this.activity, "Please Provide Billing Details", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (this.activity.product.isRequestShipping() && this.activity.shippingAddress == null) {
                toast = Toast.makeText(this.activity, "Please Provide Shipping Details", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                if (!this.activity.product.hasMasterpassData()) {
                    // With no preset amount the typed amount is required. A partial-payment
                    // product reads the same field again, so the amount is set twice when both
                    // apply.
                    if (this.activity.product.getAmountString() == null) {
                        if (this.activity.amountInput.getText().length() < 1) {
                            this.activity.amountInput.setError(this.activity.getString(StringIds2.invalidValueMessage));
                            return;
                        }
                        this.activity.product.setAmount(this.activity.amountInput.getText().toString());
                    }
                    if (this.activity.product.isRequestPartialPayment()) {
                        if (this.activity.amountInput.getText().length() < 1) {
                            this.activity.amountInput.setError(this.activity.getString(StringIds2.invalidValueMessage));
                            return;
                        }
                        this.activity.product.setAmount(this.activity.amountInput.getText().toString());
                    }
                    if (this.activity.product.isRequestTip()) {
                        try {
                            // The tip text goes through BigDecimal, so an empty field or text like
                            // "1,50" throws NumberFormatException and stops the click, while
                            // "1.50" is accepted.
                            this.activity.product.setTipAmount(new BigDecimal(this.activity.tipInput.getText().toString()));
                        } catch (NumberFormatException e) {
                            this.activity.tipInput.setError(this.activity.getString(StringIds2.invalidValueMessage));
                            return;
                        }
                    }
                }
                if (this.activity.product.hasMasterpassData()) {
                    // For on-us cards the card method picks the PIN dialog or the secure code
                    // screen, and the product is passed along.
                    if (this.activity.product.isOnUs()) {
                        if (this.card.method == TransactionType.typeAmt) {
                            intent = new Intent(this.activity, PinDialogActivity.class);
                            intent.putExtra("product", this.activity.product);
                            this.activity.startActivity(intent);
                        } else if (this.card.method == TransactionType.typeSecureCode) {
                            intent = new Intent(this.activity, SecureCodeActivity.class);
                            intent.putExtra("product", this.activity.product);
                            this.activity.startActivity(intent);
                        }
                    } else if (this.card.authed3ds) {
                        intent = new Intent(this.activity, PinDialogActivity.class);
                        intent.putExtra("product", this.activity.product);
                        this.activity.startActivity(intent);
                        return;
                    } else {
                        // Without authed3ds the card goes to Auth3DsActivity, which gets no
                        // product extra.
                        intent = new Intent(this.activity, Auth3DsActivity.class);
                        this.activity.startActivity(intent);
                    }
                } else if (this.card.method == TransactionType.typeAmt) {
                    intent = new Intent(this.activity, PinDialogActivity.class);
                    intent.putExtra("product", this.activity.product);
                    this.activity.startActivity(intent);
                } else if (this.card.method == TransactionType.typeSecureCode) {
                    // On this path the secure code screen gets "password_required" set to false as
                    // well as the product.
                    intent = new Intent(this.activity, SecureCodeActivity.class);
                    intent.putExtra("password_required", false);
                    intent.putExtra("product", this.activity.product);
                    this.activity.startActivity(intent);
                }
                // Reached after every branch except the authed3ds one, and dialog must be non-null
                // here.
                this.activity.dialog.dismiss();
                this.activity.finish();
            }
        } else {
            Toast toast = Toast.makeText(this.activity, "Card not supported", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
