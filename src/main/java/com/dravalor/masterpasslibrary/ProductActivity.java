/*
 * Shows a merchant payment request received as a ResponseBean extra and collects what it asks for,
 * then hands off to a card verification screen. onCreate reads the product, binds the views and
 * decides once how the amount is shown or entered. onResume runs again on every return. It
 * refreshes the default card and the contact, billing and shipping summaries from LocalDatabase
 * and SessionCache into fields. purchaseNow checks those fields and the inputs in a fixed order,
 * then starts PinActivity, SecureCodeActivity or Auth3DsActivity depending on the card and the
 * product. The change and edit handlers only open other screens, and what the user picks there
 * appears at the next onResume.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravalor.card.TransactionType;
import com.dravalor.core.model.address.Ticket;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.CurrencyTextWatcher;

import java.math.BigDecimal;

public class ProductActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the launch intent. purchaseNow writes the typed amount, the tip
     * and the extra reference into this same object before passing it to the next screen.
     */
    private ResponseBean product;
    private TextView descriptionText, amountText, merchantNameText, currencyText, secondaryCurrencyText, cardText, cardNumberText, contactText, billingText, shippingText;
    private EditText amountInput, tipInput, referenceInput;
    /**
     * Copied from SessionCache.name on each onResume while contact is requested. purchaseNow
     * treats null as missing contact details.
     */
    private String contactDetails;
    /**
     * Looked up on each onResume only while the product requests that address, and null when the
     * lookup finds nothing. purchaseNow refuses to continue while a requested address is null.
     */
    private Ticket billingAddress, shippingAddress;
    /**
     * Ids read from LocalDatabase config 3 and 4. Zero is shown as no address chosen, the same as
     * a failed lookup.
     */
    private long billingId, shippingId;
    private LinearLayout amountLayout, extraReferenceLayout, tipLayout, contactLayout, billingLayout, shippingLayout;
    private TextView extraReferenceNameText;
    private ImageView cardImage;
    /**
     * Assigned in onCreate to the most recently created instance of this screen.
     */
    public static ProductActivity instance;


    /**
     * Both buttons share one ProductCancelClickListener, which receives the pressed button. The
     * back key and the action bar home button both end up here.
     */
    private void confirmExit() {
        ProductCancelClickListener dialogClickListener = new ProductCancelClickListener(this);
        // show dialog
        new AlertDialog.Builder(this).setMessage(StringIds2.cancelPaymentMessage).setPositiveButton(StringIds2.dialogYes, dialogClickListener)
                .setNegativeButton(StringIds2.dialogNo, dialogClickListener).show();
    }

    /**
     * When config 6 is zero, PasswordActivity opens. Otherwise the authed preference chooses
     * between ProfileTabsActivity and EnterPasswordActivity, both with profile_tab 1. The new
     * billing choice is read back from config 3 in onResume.
     */
    public void changeBilling(View view) {
        boolean passwordSet = (LocalDatabase.getConfig(6) != 0);
        Intent intent = null;
        if (!passwordSet) {
            intent = new Intent(ProductActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
        else {
            if (AppHelper.getBooleanPreference(this, "authed")) {
                intent = new Intent(ProductActivity.this, ProfileTabsActivity.class);
                intent.putExtra("profile_tab", 1);
                startActivity(intent);
            } else {
                intent = new Intent(ProductActivity.this, EnterPasswordActivity.class);
                intent.putExtra("profile_tab", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * With no cards, or no default card, AddCardActivity opens with intx set. Otherwise
     * SelectCardActivity receives the product's accepted cards, accepted payments and onUs flag.
     * The selected card is read back in onResume.
     */
    public void changeCard(View view) {
        BillingAddress card = LocalDatabase.getDefaultCard();
        if (LocalDatabase.getCards().size() == 0 || card == null) {
            Intent intent = new Intent(this, AddCardActivity.class);
            intent.putExtra("intx", true);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(ProductActivity.this, SelectCardActivity.class);
            intent.putExtra("acceptedCards", product.getAcceptedCards());
            intent.putExtra("acceptedPayments", product.getAcceptedPayments());
            intent.putExtra("onUs", product.isOnUs());
            startActivity(intent);
        }
    }

    /**
     * Same routing as changeBilling, with profile_tab 2. The shipping choice is read back from
     * config 4 in onResume.
     */
    public void changeShipping(View view) {
        boolean passwordSet = (LocalDatabase.getConfig(6) != 0);
        Intent intent = null;
        if (!passwordSet) {
            intent = new Intent(ProductActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
        else {
            if (AppHelper.getBooleanPreference(this, "authed")) {
                intent = new Intent(ProductActivity.this, ProfileTabsActivity.class);
                intent.putExtra("profile_tab", 2);
                startActivity(intent);
            } else {
                intent = new Intent(ProductActivity.this, EnterPasswordActivity.class);
                intent.putExtra("profile_tab", 2);
                startActivity(intent);
            }
        }
    }

    /**
     * Same routing as changeBilling, with profile_tab 0. onResume then rereads SessionCache.name
     * for the contact line.
     */
    public void editContact(View view) {
        boolean passwordSet = (LocalDatabase.getConfig(6) != 0);
        Intent intent = null;
        if (!passwordSet) {
            intent = new Intent(ProductActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
        else {
            if (AppHelper.getBooleanPreference(this, "authed")) {
                intent = new Intent(ProductActivity.this, ProfileTabsActivity.class);
                intent.putExtra("profile_tab", 0);
                startActivity(intent);
            } else {
                intent = new Intent(ProductActivity.this, EnterPasswordActivity.class);
                intent.putExtra("profile_tab", 0);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of finishing the screen at once.
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.productActivity);
        if(App2AppActivity.instance!=null) {
            // Clears both flags on the live App2AppActivity, if there is one, once this screen
            // opens.
            App2AppActivity.instance.processing = false;
            App2AppActivity.instance.fromDeepLink = false;
        }
        instance = this;
        // The launch intent must carry a ResponseBean under product. If the extras bundle is
        // missing, or the value has another type, this line throws before any view is bound.
        product = (ResponseBean) getIntent().getExtras().get("product");
        setTitle(product.getMerchantName());
        // Puts the same product object back into this activity's own intent under the same key.
        getIntent().putExtra("product", product);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        descriptionText = findViewById(ViewIds2.descriptionText);
        amountText = findViewById(ViewIds2.amountText);
        merchantNameText = findViewById(ViewIds2.merchant);
        currencyText = findViewById(ViewIds2.amountCurrency);
        secondaryCurrencyText = findViewById(ViewIds2.tipCurrency);
        amountLayout = findViewById(ViewIds2.amountLayout);
        extraReferenceLayout = findViewById(ViewIds2.extraReferenceLayout);
        tipLayout = findViewById(ViewIds2.tipLayout);
        referenceInput = findViewById(ViewIds2.extraReferenceInput);
        extraReferenceNameText = findViewById(ViewIds2.extraReferenceLabel);
        amountInput = findViewById(ViewIds2.amountInput);
        tipInput = findViewById(ViewIds2.tipInput);
        cardText = findViewById(ViewIds2.cardText);
        cardNumberText = findViewById(ViewIds2.cardNumberText);
        cardImage = findViewById(ViewIds2.selectedCardImage);
        contactText = findViewById(ViewIds2.contactText);
        billingText = findViewById(ViewIds2.billingText);
        shippingText = findViewById(ViewIds2.shippingText);
        contactLayout = findViewById(ViewIds2.contactLayout);
        billingLayout = findViewById(ViewIds2.billingLayout);
        shippingLayout = findViewById(ViewIds2.shippingLayout);
        // The amount display is decided only here. With Masterpass data the amount is never
        // editable: it shows as text or not at all. Without it, partial payment shows the input
        // prefilled from getAmount(), plus an Amount Due line when a string exists. Without
        // partial payment, a non-null amount string is shown read-only.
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
                amountInput.setText(product.getAmount());
            } else {
                // Example: no Masterpass data, no partial payment and a null amount string. Only
                // the input is visible, and purchaseNow later copies whatever the user typed into
                // product.setAmount.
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
        // Each input gets its own watcher bound to that field.
        amountInput.addTextChangedListener(new CurrencyTextWatcher(amountInput));
        tipInput.addTextChangedListener(new CurrencyTextWatcher(tipInput));
        // AppHelper is initialised again whenever either of these statics is null.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here and returns true. Every other item goes to the superclass.
        boolean returnValue = true;
        switch(item.getItemId()) {
            case android.R.id.home: {
                confirmExit();
                break;
            }
            default: {
                returnValue = super.onOptionsItemSelected(item);
            }
        }
        return returnValue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from the card, password and profile screens, so choices made there
        // show up here without restarting this activity.
        BillingAddress card = LocalDatabase.getDefaultCard();
        int cardCount = LocalDatabase.getCards().size();
        descriptionText.setText(product.getShortDescription());
        merchantNameText.setText(product.getMerchantName());
        if (cardCount == 0 || card == null) {
            cardText.setText(getString(StringIds2.noCardSelected));
            cardNumberText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        } else {
            // A card that fails matchesCard gets a centred toast on every resume, and its number
            // and image are hidden. It remains the default card, and purchaseNow checks it again.
            if(!AppHelper.matchesCard(card, ProductActivity.this, product.getAcceptedCards(), product.getAcceptedPayments(), product.isOnUs())) {
                Toast toast = Toast.makeText(this, "Card not supported", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                cardText.setText("You currently selected card is not supported by this merchant");
                cardNumberText.setVisibility(View.GONE);
                cardImage.setVisibility(View.GONE);
            }
            else {
                cardText.setText(getString(StringIds2.cardPrefix) + card.cardHint);
                cardNumberText.setVisibility(View.VISIBLE);
                cardNumberText.setText(card.drawLine);
                cardImage.setVisibility(View.VISIBLE);
                // A nonzero imageId is the key for a stored image, and the default image is used when
                // nothing is stored. With imageId 0 the image is chosen from card.cardType, which
                // must then be non-null because equalsIgnoreCase is called on it.
                if(card.imageId != 0) {
                    byte[] imageBytes = LocalDatabase.getCardImage(card.imageId);
                    if(imageBytes == null) {
                        cardImage.setImageResource(DrawableIds.defaultCardImage);
                    }
                    else {
                        Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        cardImage.setImageBitmap(bmp);
                    }
                }
                else {
                    if(card.cardType.equalsIgnoreCase("VISA"))
                        cardImage.setImageResource(DrawableIds.visaCardImage);
                    else
                        cardImage.setImageResource(DrawableIds.defaultCardImage);
                }
            }
        }
        if(product.isRequestContact()) {
            contactLayout.setVisibility(View.VISIBLE);
            // purchaseNow checks this snapshot. Contact details set in another screen count only
            // after this runs again.
            contactDetails = SessionCache.name;
            if(contactDetails == null)
                contactText.setText("Please setup your contact details");
            else
                contactText.setText(contactDetails);
        }
        else
            contactLayout.setVisibility(View.GONE);
        if(product.isRequestBilling()) {
            billingLayout.setVisibility(View.VISIBLE);
            billingId = LocalDatabase.getConfig(3);
            // A nonzero id that SessionCache no longer finds still leaves billingAddress null, so
            // purchaseNow reports the address as missing.
            billingAddress = SessionCache.findBillingSummary(billingId);
            if(billingId == 0 || billingAddress == null)
                billingText.setText("Please Provide a Billing Address");
            else
                billingText.setText(billingAddress.alias);
        }
        else
            billingLayout.setVisibility(View.GONE);
        if(product.isRequestShipping()) {
            shippingLayout.setVisibility(View.VISIBLE);
            // Same handling as billing, using config 4 and findShippingSummary.
            shippingId = LocalDatabase.getConfig(4);
            shippingAddress = SessionCache.findShippingSummary(shippingId);
            if(shippingId == 0 || shippingAddress == null)
                shippingText.setText("Please Provide a Shipping Address");
            else
                shippingText.setText(shippingAddress.alias);
        }
        else
            shippingLayout.setVisibility(View.GONE);
        // A non-null reference name makes this field visible and also makes it required in
        // purchaseNow.
        if(product.getExtraReferenceName()!=null) {
            extraReferenceLayout.setVisibility(View.VISIBLE);
            extraReferenceNameText.setText(product.getExtraReferenceName());
        }
        else
            extraReferenceLayout.setVisibility(View.GONE);
        // Tip visibility follows isRequestTip on each resume. purchaseNow parses the tip only
        // under the same flag.
        if(product.isRequestTip())
            tipLayout.setVisibility(View.VISIBLE);
        else
            tipLayout.setVisibility(View.GONE);
    }

    /**
     * The checks run in this order, and the first failure stops the payment: card present, card
     * accepted, extra reference, contact, billing, shipping, then amount and tip when there is no
     * Masterpass data. A failure in a text field sets an error on that field. The other failures
     * show a centred toast.
     */
    public void purchaseNow(View view) {
        BillingAddress card = LocalDatabase.getDefaultCard();
        int cardCount = LocalDatabase.getCards().size();
        // Without a usable card the user is sent to add one, the same way changeCard does, and no
        // payment starts.
        if(cardCount == 0 || card == null) {
            Intent intent = new Intent(this, AddCardActivity.class);
            intent.putExtra("intx", true);
            startActivity(intent);
        }
        else if(! AppHelper.matchesCard(card, ProductActivity.this, product.getAcceptedCards(), product.getAcceptedPayments(), product.isOnUs())) {
            Toast toast = Toast.makeText(this, "Card not supported", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else {
            if(product.getExtraReferenceName() != null) {
                // An empty reference fails here, but any non-empty text, including spaces, is
                // accepted.
                if(referenceInput.getText().length() < 1) {
                    referenceInput.setError("Please enter a value");
                    return;
                }
                // The reference is stored on the product even when a later check fails. The next
                // attempt overwrites it.
                product.setExtraReferenceValue(referenceInput.getText().toString());
            }
            if(product.isRequestContact() && contactDetails == null) {
                Toast toast = Toast.makeText(this, "Please Provide Contact Details", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            else if(product.isRequestBilling() && billingAddress == null) {
                Toast toast = Toast.makeText(this, "Please Provide Billing Details", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            else if(product.isRequestShipping() && shippingAddress == null) {
                Toast toast = Toast.makeText(this, "Please Provide Shipping Details", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            else {
                if(!product.hasMasterpassData()) {
                    // Example: no partial payment and a null amount string, so the typed amount
                    // becomes the product amount. With partial payment and a non-null string only
                    // the second block runs, and the prefilled or edited input replaces the
                    // original amount. When both apply, the same text is set twice.
                    if(product.getAmountString() == null) {
                        if (amountInput.getText().length() < 1) {
                            amountInput.setError(getString(StringIds2.invalidValueError));
                            return;
                        }
                        product.setAmount(amountInput.getText().toString());
                    }
                    if (product.isRequestPartialPayment()) {
                        if (amountInput.getText().length() < 1) {
                            amountInput.setError(getString(StringIds2.invalidValueError));
                            return;
                        }
                        product.setAmount(amountInput.getText().toString());
                    }
                    if (product.isRequestTip()) {
                        try {
                            // An empty or non-numeric tip such as "" or "abc" makes BigDecimal
                            // throw NumberFormatException, which stops the payment with a field
                            // error. "2.50" is stored as 2.50.
                            BigDecimal tip = new BigDecimal(tipInput.getText().toString());
                            product.setTipAmount(tip);
                        } catch (NumberFormatException e) {
                            tipInput.setError(getString(StringIds2.invalidValueError));
                            return;
                        }
                    }
                }
                // With Masterpass data and onUs, method picks PinActivity for typeAmt or
                // SecureCodeActivity for typeSecureCode, and any other value starts nothing. When
                // not onUs, authed3ds picks PinActivity; otherwise Auth3DsActivity opens without
                // the product.
                if(product.hasMasterpassData()) {
                    if (product.isOnUs()) {
                        if (card.method == TransactionType.typeAmt) {
                            Intent intent = new Intent(this, PinActivity.class);
                            intent.putExtra("product", product);
                            startActivity(intent);
                        } else if (card.method == TransactionType.typeSecureCode) {
                            Intent intent = new Intent(this, SecureCodeActivity.class);
                            intent.putExtra("product", product);
                            startActivity(intent);
                        }
                    } else {
                        if (card.authed3ds) {
                            Intent intent = new Intent(this, PinActivity.class);
                            intent.putExtra("product", product);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, Auth3DsActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                else {
                    // Without Masterpass data only the card method decides. typeAmt opens
                    // PinActivity, typeSecureCode opens SecureCodeActivity with password_required
                    // false, and any other method starts no screen.
                    if (card.method == TransactionType.typeAmt) {
                        Intent intent = new Intent(this, PinActivity.class);
                        intent.putExtra("product", product);
                        startActivity(intent);
                    }
                    else if (card.method == TransactionType.typeSecureCode) {
                        Intent intent = new Intent(this, SecureCodeActivity.class);
                        intent.putExtra("password_required", false);
                        intent.putExtra("product", product);
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
