/*
 * Pulls the user's profile from the server and mirrors it locally. syncData sends the sum of
 * stored receipt ids to HomeTabsActivity.session.getProfileData and stores the card list, which
 * may start ValidationActivity and download missing card images. It inserts receipts not yet
 * stored, fills SessionCache with the name and the billing and shipping alias summaries, and sets
 * default alias config entries only when unset. It then registers for push messages and calls
 * HomeTabsActivity.handlePayload unless App2AppActivity is processing; crypto, block and server
 * exceptions propagate to the caller.
 */
package com.dravalor.masterpasslibrary.utils;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dravalor.card.Account;
import com.dravalor.card.AliasMapping;
import com.dravalor.card.BillingAliasListMessage;
import com.dravalor.card.CardImageMessage;
import com.dravalor.card.CardListMessage;
import com.dravalor.card.CardMessage;
import com.dravalor.card.ReceiptDetail;
import com.dravalor.card.ReceiptList;
import com.dravalor.card.ShippingAliasMessage;
import com.dravalor.card.UserProfile;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.core.model.address.Ticket;
import com.dravalor.masterpasslibrary.App2AppActivity;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.ValidationActivity;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class SyncManager {
	private static String senderId = "YOUR_GCM_SENDER_ID";
	private static GoogleCloudMessaging gcm;
	/**
	 * The last id read from preferences or returned by gcm.register in registerGcm.
	 */
	private static String registrationId;
	
	/**
	 * Copies the alias id into id and the alias text into alias.
	 */
	private static Ticket toSummary(AliasMapping aliasData) {
		Ticket info = new Ticket();
		info.id = aliasData.getId();
		info.alias = aliasData.getAlias();
		return info;
	}

	/**
	 * hasReceipt is passed through unchanged; syncData always passes true.
	 */
	public static Receipt toReceipt(ReceiptDetail receiptData, boolean hasReceipt) {
		return new Receipt(receiptData.getHtmlContent(),
				hasReceipt,
				receiptData.getPreview1(),
				receiptData.getPreview2(),
				receiptData.getReceiptId(),
				0l,
				receiptData.getStatus(),
				receiptData.getAmount());
	}

	public static void syncData(Context context) throws CryptoException, BadBlockException, ServerException {
		long receiptIdSum = LocalDatabase.getReceiptIdSum();
		// The sum of the stored receipt ids is passed with the profile request.
		UserProfile profile = HomeTabsActivity.session.getProfileData(receiptIdSum);
		
		// A null card list leaves stored cards, validation and images untouched.
		if (profile.getCardList() != null) {
			storeCardList(profile.getCardList(), context);
		}

		ReceiptList receipts = profile.getReceiptList();
		if (receipts.getReceipts().size() > 0) {
			for (ReceiptDetail receipt : (Vector<ReceiptDetail>) receipts.getReceipts()) {
				Receipt localReceipt = toReceipt(receipt, true);
				// Receipts whose id is already stored are skipped, so repeated syncs do not insert
				// duplicates.
				if (!hasReceipt(localReceipt.getReceiptId().intValue())) {
					LocalDatabase.insertReceipt(localReceipt);
				}
			}
		}

		Account accountData = profile.getProfileAlias();
		if (accountData != null) {
			// config entry 6 marks that a password is set
			if (profile.hasPassword() && profile.getPassword() != null) {
				LocalDatabase.setConfig(6, 1l);
			}
			if (accountData.hasFirstLastName()) {
				SessionCache.name = accountData.getFirstLastName();
			}
			ArrayList<Ticket> billingSummaries = new ArrayList<Ticket>();
			BillingAliasListMessage billingAliases = accountData.getBillingAlias();
			// Each billing alias becomes an id and alias pair, and the new list replaces
			// SessionCache.billingSummaries whole.
			for (int i = 0; i < billingAliases.getBillingAliases().size(); i++) {
				billingSummaries.add(toSummary((AliasMapping)billingAliases.getBillingAliases().elementAt(i)));
			}
			SessionCache.billingSummaries = billingSummaries;

			// config entry 3 holds the default billing alias
			if (LocalDatabase.getConfig(3) == 0) {
				// The first alias becomes the default only when no default (0) is stored and the
				// list is non-empty; an existing default is never replaced.
				if (billingSummaries.size() > 0) {
                    LocalDatabase.setConfig(3, billingSummaries.get(0).id);
                }
			}

			ArrayList<Ticket> shippingSummaries = new ArrayList<Ticket>();
			ShippingAliasMessage addresses = accountData.getShippingAlias();
			// Shipping aliases follow the same steps as billing and end up in
			// SessionCache.shippingSummaries.
			for (int i = 0; i < addresses.getShippingAliases().size(); i++) {
				shippingSummaries.add(toSummary((AliasMapping)addresses.getShippingAliases().elementAt(i)));
			}
			SessionCache.shippingSummaries = shippingSummaries;

			// config entry 4 holds the default shipping alias
			if (LocalDatabase.getConfig(4) == 0) {
				if (shippingSummaries.size() > 0) {
                    LocalDatabase.setConfig(4, shippingSummaries.get(0).id);
                }
			}
		}

        // Registration runs after the profile data is stored; an IOException from gcm.register is
        // only printed, so the sync still finishes.
        registerGcm(context);

        // HomeTabsActivity.instance must be non-null here; the payload is handled unless an
        // App2AppActivity exists with processing set.
        if (App2AppActivity.instance == null || !App2AppActivity.instance.processing) {
            HomeTabsActivity.instance.handlePayload();
        }
	}

    /**
     * Skips cards with no image id or an id of 0 and fetches only images not already in
     * LocalDatabase, one server call per missing image; a failing call stops the loop and
     * propagates.
     */
    private static void cacheCardImages(CardListMessage cardListData) throws CryptoException, BadBlockException, ServerException {
        for (int i = 0; i < cardListData.getCards().size(); i++) {
            CardMessage card = (CardMessage)cardListData.getCards().get(i);
            if (!card.hasImageId()) {
                continue;
            }
            if (card.getImageId() == 0l) {
                continue;
            }
            if (!LocalDatabase.hasCardImage(card.getImageId())) {
                CardImageMessage imageData = HomeTabsActivity.session.getCardImage(card.getImageId());
                LocalDatabase.saveCardImage(card.getImageId(), imageData.getCardImage().getImage());
            }
        }
    }

    /**
     * saveCards runs even for a null list. Validation is launched before any image download, so
     * the validation screen is requested without waiting on the network.
     */
    public static void storeCardList(CardListMessage cardListData, Context context) throws CryptoException, BadBlockException, ServerException {
        LocalDatabase.saveCards(cardListData);
        if (cardListData != null) {
            launchValidation(cardListData, context);
        }
        if (cardListData != null) {
            cacheCardImages(cardListData);
        }
    }

    public static void saveReceipt(Receipt receipt) {
        LocalDatabase.insertReceipt(receipt);
    }

	private static boolean hasReceipt(int receiptId) {
		return LocalDatabase.getReceipt(receiptId) != null;
	}

	/**
	 * Starts ValidationActivity for the first card that has a validation type and is not yet
	 * validated, passing its card id and validation method, then stops. Cards without a validation
	 * type are skipped, so at most one screen opens per call.
	 */
	private static void launchValidation(CardListMessage cardListData, Context context) {
		for (int i = 0; i < cardListData.getCards().size(); i++) {
			CardMessage card = (CardMessage)cardListData.getCards().get(i);
			if (card.hasValidationType()) {
				if (card.getValidated()) {
					continue;
				}
				Intent intent = new Intent(context, ValidationActivity.class);
				intent.putExtra("cardId", card.getCardId());
				intent.putExtra("validationMethod", card.getValidationType());
				context.startActivity(intent);
				break;
			}
		}
	}

	/**
	 * Returns "" when no id is stored or when it was stored under another version code. For
	 * example, an id saved at version code 7 reads as "" once the app is at 8, which forces a new
	 * registration.
	 */
	private static String getRegistrationId(Context context) {
		String registrationId = AppHelper.getStringPreference(context, "registration_id");
		if (registrationId.isEmpty()) {
			return "";
		}
		int registeredVersion = AppHelper.getIntPreference(context, "appVersion");
		int currentVersion = AppHelper.getVersionCode(context);
		if (registeredVersion != currentVersion) {
			return "";
		}
		return registrationId;
	}

	/**
	 * Any result other than SUCCESS, recoverable or not, returns false, and registerGcm then does
	 * nothing.
	 */
	private static boolean checkPlayServices(Context context) {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
			}
			return false;
		}
		return true;
	}

	/**
	 * Registers only when no valid cached id exists. The id and current version code are saved
	 * only when the server answers SUCCESS, ignoring case, so any other status makes the next sync
	 * register again.
	 */
	private static void registerGcm(Context context) throws CryptoException, BadBlockException, ServerException {
		if (checkPlayServices(context)) {
			gcm = GoogleCloudMessaging.getInstance(context);
			registrationId = getRegistrationId(context);
	
			if (registrationId.isEmpty()) {
				if (gcm == null) {
					gcm = GoogleCloudMessaging.getInstance(context);
				}
                try {
                    registrationId = gcm.register(senderId);
                    if (HomeTabsActivity.session.updateMessagingId(registrationId).getStatus().equalsIgnoreCase("SUCCESS")) {
                        AppHelper.putStringPreference(context, "registration_id", registrationId);
                        AppHelper.putIntPreference(context, "appVersion", AppHelper.getVersionCode(context));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
			}
		}
	}

}
