/*
 * Presents the same payment request as ProductActivity, but inside a non-cancelable AlertDialog
 * hosted by an activity with no title and no content view. onCreate reads the ResponseBean extra,
 * inflates the dialog layout, shows the dialog and binds the views from that layout. onResume
 * refreshes the card, contact, address, reference and amount sections on every return, then
 * replaces the click handling of both dialog buttons. The pay button's listener receives the card
 * count and default card read during that resume. The change and edit handlers open the same
 * screens as ProductActivity, and their results appear at the next onResume.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravalor.card.TransactionType;
import com.dravalor.core.model.address.Ticket;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.CurrencyTextWatcher;

public class ProductDialogActivity extends Activity {

    /**
     * Created and first shown in onCreate. onResume relies on the dialog and its buttons already
     * existing.
     */
    AlertDialog dialog;
    /**
     * This field and the other non-private fields here are reachable from other classes in this
     * package.
     */
    ResponseBean product;
    Ticket billingAddress, shippingAddress;
    private TextView descriptionText, amountText, merchantNameText, currencyText, secondaryCurrencyText, cardText, cardNumberText, contactText, billingText, shippingText;
    EditText amountInput, tipInput, referenceInput;
    String contactDetails;
    private long billingId, shippingId;
    private LinearLayout amountLayout, extraReferenceLayout, tipLayout, contactLayout, billingLayout, shippingLayout;
    private TextView extraReferenceNameText;
    private ImageView cardImage;
    /**
     * Assigned in onCreate to the most recently created instance.
     */
    public static ProductDialogActivity instance;

    /**
     * Both choices go to one ProductDialogCancelClickListener, which receives the pressed button.
     */
    final void confirmExit() {
        ProductDialogCancelClickListener dialogClickListener = new ProductDialogCancelClickListener(this);
        new AlertDialog.Builder(this).setMessage(getString(StringIds2.cancelPaymentMessage)).setPositiveButton(getString(StringIds2.dialogYes), dialogClickListener)
                .setNegativeButton(getString(StringIds2.dialogNo), dialogClickListener).show();
    }

    /**
     * Same routing as ProductActivity.changeBilling. A zero config 6 opens PasswordActivity.
     * Otherwise the authed preference chooses ProfileTabsActivity or EnterPasswordActivity, both
     * with profile_tab 1.
     */
    public void changeBilling(View view) {
        boolean passwordSet = (LocalDatabase.getConfig(6) != 0);
        Intent intent = null;
        if (!passwordSet) {
            intent = new Intent(ProductDialogActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
        else {
            if (AppHelper.getBooleanPreference(this, "authed")) {
                intent = new Intent(ProductDialogActivity.this, ProfileTabsActivity.class);
                intent.putExtra("profile_tab", 1);
                startActivity(intent);
            } else {
                intent = new Intent(ProductDialogActivity.this, EnterPasswordActivity.class);
                intent.putExtra("profile_tab", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens SelectCardActivity directly with the product's accepted cards and payments, whatever
     * the card count.
     */
    public void changeCard(View view) {
        Intent intent = new Intent(ProductDialogActivity.this, SelectCardActivity.class);
        intent.putExtra("acceptedCards", product.getAcceptedCards());
        intent.putExtra("acceptedPayments", product.getAcceptedPayments());
        startActivity(intent);
    }

    /**
     * Same routing as changeBilling, with profile_tab 2.
     */
    public void changeShipping(View view) {
        boolean passwordSet = (LocalDatabase.getConfig(6) != 0);
        Intent intent = null;
        if (!passwordSet) {
            intent = new Intent(ProductDialogActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
        else {
            if (AppHelper.getBooleanPreference(this, "authed")) {
                intent = new Intent(ProductDialogActivity.this, ProfileTabsActivity.class);
                intent.putExtra("profile_tab", 2);
                startActivity(intent);
            } else {
                intent = new Intent(ProductDialogActivity.this, EnterPasswordActivity.class);
                intent.putExtra("profile_tab", 2);
                startActivity(intent);
            }
        }
    }

    /**
     * Same routing as changeBilling, with profile_tab 0.
     */
    public void editContact(View view) {
        boolean passwordSet = (LocalDatabase.getConfig(6) != 0);
        Intent intent = null;
        if (!passwordSet) {
            intent = new Intent(ProductDialogActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
        else {
            if (AppHelper.getBooleanPreference(this, "authed")) {
                intent = new Intent(ProductDialogActivity.this, ProfileTabsActivity.class);
                intent.putExtra("profile_tab", 0);
                startActivity(intent);
            } else {
                intent = new Intent(ProductDialogActivity.this, EnterPasswordActivity.class);
                intent.putExtra("profile_tab", 0);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
        // The confirmation dialog is shown, and the default back handling then runs in the same
        // call.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a ResponseBean extra under product. A missing extras bundle, or a value of
        // another type, throws here.
        product = (ResponseBean) getIntent().getExtras().get("product");
        // Must run before any content is set. This activity never calls setContentView and shows
        // only the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds2.appTitle));
        builder.setIcon(DrawableIds.dialogLogo);
        // With cancelable off, back and outside taps do not dismiss the dialog itself.
        builder.setCancelable(false);
        ViewGroup viewGroup = (ViewGroup) getCurrentFocus();
        LayoutInflater inflater = getLayoutInflater();
        // When getCurrentFocus() returns null, inflate returns the inflated layout itself. With a
        // non-null root it would return that root instead.
        View dialogView = inflater.inflate(LayoutIds2.productDialog, viewGroup);
        builder.setView(dialogView);
        // onResume later sets click listeners on both buttons directly, which replaces these
        // builder listeners from the first resume on.
        builder.setNegativeButton(getString(StringIds2.dialogCancel), new ProductDialogNoOpClickListener(this));
        builder.setPositiveButton(getString(StringIds2.pay), new ProductDialogDismissClickListener(this));
        dialog = builder.create();
        // Shown here, before onResume, because AlertDialog creates its buttons only when first
        // shown, and getButton would return null before that.
        dialog.show();
        // Views are looked up in the inflated dialog layout because the activity has no layout of
        // its own.
        descriptionText = dialogView.findViewById(ViewIds2.descriptionText);
        amountText = dialogView.findViewById(ViewIds2.amountText);
        merchantNameText = dialogView.findViewById(ViewIds2.merchant);
        currencyText = dialogView.findViewById(ViewIds2.amountCurrency);
        amountLayout = dialogView.findViewById(ViewIds2.amountLayout);
        extraReferenceLayout = dialogView.findViewById(ViewIds2.extraReferenceLayout);
        tipLayout = dialogView.findViewById(ViewIds2.tipLayout);
        referenceInput = dialogView.findViewById(ViewIds2.extraReferenceInput);
        extraReferenceNameText = dialogView.findViewById(ViewIds2.extraReferenceLabel);
        amountInput = dialogView.findViewById(ViewIds2.amountInput);
        cardText = dialogView.findViewById(ViewIds2.cardText);
        cardNumberText = dialogView.findViewById(ViewIds2.cardNumberText);
        cardImage = dialogView.findViewById(ViewIds2.selectedCardImage);
        contactText = dialogView.findViewById(ViewIds2.contactText);
        billingText = dialogView.findViewById(ViewIds2.billingText);
        shippingText = dialogView.findViewById(ViewIds2.shippingText);
        contactLayout = dialogView.findViewById(ViewIds2.contactLayout);
        billingLayout = dialogView.findViewById(ViewIds2.billingLayout);
        shippingLayout = dialogView.findViewById(ViewIds2.shippingLayout);
        secondaryCurrencyText = dialogView.findViewById(ViewIds2.tipCurrency);
        tipInput = dialogView.findViewById(ViewIds2.tipInput);
        amountInput.addTextChangedListener(new CurrencyTextWatcher(amountInput));
        tipInput.addTextChangedListener(new CurrencyTextWatcher(tipInput));
        // Same reinitialisation as in ProductActivity, run when either static is null.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The card and count are read fresh on each resume and passed to the pay listener below. A
        // card picked in SelectCardActivity takes effect only after this runs again.
        BillingAddress card = LocalDatabase.getDefaultCard();
        int cardCount = LocalDatabase.getCards().size();
        descriptionText.setText(product.getShortDescription());
        merchantNameText.setText(product.getMerchantName());
        if (cardCount == 0 || card == null) {
            cardText.setText(getString(StringIds2.noCardSelected));
            cardNumberText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        } else {
            // Here an unsupported card is only marked in the text, with no toast. The pay listener
            // still receives it.
            if (!AppHelper.matchesCard(card, ProductDialogActivity.this, product.getAcceptedCards(), product.getAcceptedPayments(), product.isOnUs())) {
                cardText.setText("You currently selected card is not supported by this merchant");
                cardNumberText.setVisibility(View.GONE);
                cardImage.setVisibility(View.GONE);
            }
            else {
                cardText.setText(getString(StringIds2.cardPrefix) + card.cardHint);
                cardNumberText.setVisibility(View.VISIBLE);
                cardNumberText.setText(card.drawLine);
                cardImage.setVisibility(View.VISIBLE);
                if (card.imageId != 0) {
                    byte[] imageBytes = LocalDatabase.getCardImage(card.imageId);
                    if (imageBytes == null) {
                        cardImage.setImageResource(DrawableIds.defaultCardImage);
                    } else {
                        Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        cardImage.setImageBitmap(bmp);
                    }
                } else {
                    if (card.cardType.equalsIgnoreCase("VISA"))
                        cardImage.setImageResource(DrawableIds.visaCardImage);
                    else
                        cardImage.setImageResource(DrawableIds.defaultCardImage);
                }
            }
        }
        if (product.isRequestContact()) {
            contactLayout.setVisibility(View.VISIBLE);
            // Snapshot of the contact name taken on each resume. Null shows a setup prompt
            // instead.
            contactDetails = SessionCache.name;
            if (contactDetails == null)
                contactText.setText("Please setup your contact details");
            else
                contactText.setText(contactDetails);
        } else
            contactLayout.setVisibility(View.GONE);
        if (product.isRequestBilling()) {
            billingLayout.setVisibility(View.VISIBLE);
            billingId = LocalDatabase.getConfig(3);
            // A nonzero config 3 id that SessionCache cannot find leaves billingAddress null, the
            // same as no id.
            billingAddress = SessionCache.findBillingSummary(billingId);
            if (billingId == 0 || billingAddress == null)
                billingText.setText("Please Provide a Billing Address");
            else
                billingText.setText(billingAddress.alias);
        } else
            billingLayout.setVisibility(View.GONE);
        if (product.isRequestShipping()) {
            shippingLayout.setVisibility(View.VISIBLE);
            shippingId = LocalDatabase.getConfig(4);
            // Shipping follows the billing rules, using config 4 and findShippingSummary.
            shippingAddress = SessionCache.findShippingSummary(shippingId);
            if (shippingId == 0 || shippingAddress == null)
                shippingText.setText("Please Provide a Shipping Address");
            else
                shippingText.setText(shippingAddress.alias);
        } else
            shippingLayout.setVisibility(View.GONE);
        if (product.getExtraReferenceName() != null) {
            extraReferenceLayout.setVisibility(View.VISIBLE);
            // A non-null reference name makes the reference input visible.
            extraReferenceNameText.setText(product.getExtraReferenceName());
        } else
            extraReferenceLayout.setVisibility(View.GONE);
        // The amount rules are the same as in ProductActivity.onCreate but rerun on every resume.
        // In partial-payment mode amountInput is filled with product.getAmount() only while empty,
        // so an amount the user typed survives a return from the screens opened here.
        if (product.hasMasterpassData()) {
            if(product.getAmountString() == null){
                amountLayout.setVisibility(View.GONE);
                amountText.setVisibility(View.GONE);
            }
            else {
                amountText.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.GONE);
                amountText.setText(product.getAmountString());
            }
        }
        else {
            if (product.isRequestPartialPayment()) {
                if(product.getAmountString() == null) {
                    amountText.setVisibility(View.GONE);
                }
                else {
                    amountText.setText("Amount Due: " + product.getAmountString());
                }
                amountLayout.setVisibility(View.VISIBLE);
                currencyText.setText(product.getCurrency());
                secondaryCurrencyText.setText(product.getCurrency());
                if (amountInput.getText().length() < 1)
                    amountInput.setText(product.getAmount());
            } else {
                if(product.getAmountString() == null){
                    amountText.setVisibility(View.GONE);
                    amountLayout.setVisibility(View.VISIBLE);
                    currencyText.setText(product.getCurrency());
                    secondaryCurrencyText.setText(product.getCurrency());
                }
                else {
                    amountText.setVisibility(View.VISIBLE);
                    amountLayout.setVisibility(View.GONE);
                    amountText.setText(product.getAmountString());
                }
            }
        }
        // Setting a listener on the button itself replaces AlertDialog's own handling, so a press
        // no longer dismisses the dialog automatically.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ProductDialogButtonClickListener(this));
        // A new pay listener is built on every resume, holding the card and count read above, so
        // it never sees an older selection.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ProductDialogPayClickListener(this, cardCount, card));
        super.onResume();
        // show() is called on every resume, after super.onResume(). If the dialog is already
        // showing this only brings it forward.
        dialog.show();
        // Tip visibility follows isRequestTip and is set after the dialog is shown.
        if (product.isRequestTip())
            tipLayout.setVisibility(View.VISIBLE);
        else
            tipLayout.setVisibility(View.GONE);
    }
}
