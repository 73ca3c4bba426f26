/*
 * Sends the wallet app's requests to the server as serialized card messages and parses the typed
 * answers. The first request that is not a handshake or login opens a session by itself. The
 * handshake's answer supplies the session ids and the PIN key. poll does the session check, URL
 * building and HTTP post. call adds the rule that an answer must not be empty. The device token is
 * read at each handshake and saved whenever an answer carries a new one. PINs and passwords are
 * sealed by block under the key from the latest handshake.
 */
package com.dravalor.api.client;

import com.dravalor.card.ActivationMessage;
import com.dravalor.card.ActivationRequest;
import com.dravalor.card.AmountMessage;
import com.dravalor.card.Bin;
import com.dravalor.card.Card;
import com.dravalor.card.CardCapabilities;
import com.dravalor.card.CardDetailsMessage;
import com.dravalor.card.CardDetailsMessage2;
import com.dravalor.card.CardIdMessage;
import com.dravalor.card.CardImageMessage;
import com.dravalor.card.CardValidation;
import com.dravalor.card.CodeAmountMessage;
import com.dravalor.card.Contact;
import com.dravalor.card.Data;
import com.dravalor.card.DeviceInfoMessage;
import com.dravalor.card.DeviceLogin;
import com.dravalor.card.ErrorResponse;
import com.dravalor.card.Image;
import com.dravalor.card.MessageResponse;
import com.dravalor.card.MessagingIdRequest;
import com.dravalor.card.MsisdnRequest;
import com.dravalor.card.PasswordBlockMessage;
import com.dravalor.card.PaymentOptionsResponse;
import com.dravalor.card.PaymentRequest;
import com.dravalor.card.PaymentRequestBuilder;
import com.dravalor.card.PinBlockMessage;
import com.dravalor.card.QrCodeMessage;
import com.dravalor.card.ReceiptDetail;
import com.dravalor.card.ReceiptResponse;
import com.dravalor.card.RegistrationRequest;
import com.dravalor.card.SecureCodeResponse;
import com.dravalor.card.SecureCodeResultMessage;
import com.dravalor.card.SessionActivationResponse;
import com.dravalor.card.SessionMessage;
import com.dravalor.card.ShippingAddress;
import com.dravalor.card.StatusMessage;
import com.dravalor.card.StatusResponse2;
import com.dravalor.card.StatusResponse3;
import com.dravalor.card.StatusResponse4;
import com.dravalor.card.SumTotalMessage;
import com.dravalor.card.TransactionIdMessage;
import com.dravalor.card.TransactionResponse;
import com.dravalor.card.UserProfile;
import com.dravalor.card.VasPaymentMessage;
import com.dravalor.core.message.CardRemovalResponse;
import com.dravalor.core.message.StatusResponse;
import com.dravalor.core.model.address.Attributes;
import com.dravalor.core.model.address.CardRequest;
import com.dravalor.core.model.address.Challenge;
import com.dravalor.core.model.address.ClientInfo;
import com.dravalor.core.model.address.Endpoint;
import com.dravalor.core.model.address.Record;
import com.dravalor.crypto.params.PayloadSource;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wallet server's client. Each call posts one card request message to baseUrl + its operation
 * path (with "?session=ID" once a handshake gave a session) and parses the card response message.
 * The device token lives in the PayloadSource; the session ids and the PIN key only in memory. PIN
 * and password blocks are AES/CBC under the PIN key, the IV in front, in hex. A call made with no
 * session yet does the handshake first.
 */
public class ServiceClient {
    /**
     * Every operation path, which starts with a slash, is appended directly, so the base should
     * not end with a slash.
     */
    private final String baseUrl;
    /**
     * Sent as the node of the DeviceInfoMessage at each handshake or login.
     */
    private final String protocol;
    /**
     * Its three identifiers are joined with colons into the device serial, e.g. "A:B:C".
     */
    private final Attributes device;
    /**
     * Read at every activate and written only when an answer carries a non-empty new token, so a
     * token survives answers that omit it.
     */
    private final PayloadSource store;
    private final HttpTransport http;
    /**
     * Goes into DeviceLogin's own appVersion, separately from platform.appVersion inside the
     * nested DeviceInfoMessage.
     */
    private final String versionLabel;
    /**
     * Supplies the OS name, OS version, app version and device model of the DeviceInfoMessage.
     */
    private final Endpoint platform;
    /**
     * 0 means no session: poll then handshakes first and leaves the "?session=" query off the URL.
     */
    private long sessionId;
    /**
     * Only sent back by isAuthenticated; set together with sessionId on each handshake or login.
     */
    private long sessionId2;
    /**
     * Null until the first handshake or login; replaced by every later one, so blocks are always
     * sealed under the newest key.
     */
    private byte[] pinKey;

    /**
     * Lets each operation pass its answer type's parseFrom as a method reference. The IOException
     * it may throw is wrapped by poll.
     */
    private interface Parser<T> {
        T parse(byte[] body) throws IOException;
    }

    /**
     * Does no I/O: the session starts lazily on the first request or an explicit handshake.
     */
    public ServiceClient(String baseUrl, String protocol, Attributes device, PayloadSource store,
                         HttpTransport http, String versionLabel, Endpoint platform) {
        this.baseUrl = baseUrl;
        this.protocol = protocol;
        this.device = device;
        this.store = store;
        this.http = http;
        this.versionLabel = versionLabel;
        this.platform = platform;
    }

    /**
     * Opens a single session; poll also calls this automatically when sessionId is 0.
     */
    public void handshake() throws BadBlockException, ServerException, CryptoException {
        activate("/handshake", false);
    }

    /**
     * Same exchange as handshake, but asks the server for a double session.
     */
    public void login() throws BadBlockException, ServerException, CryptoException {
        activate("/login", true);
    }

    /**
     * Builds the DeviceLogin from the device, platform and stored token, posts it, keeps the ids
     * and key, and then applies two checks in order. A refused connection is checked first, then
     * activation, so a client the server refuses never sees the SMS activation path.
     */
    private void activate(String path, boolean doubleSession) throws BadBlockException, ServerException, CryptoException {
        DeviceLogin login = DeviceLogin.newBuilder()
                .setDeviceSerial(device.imei + ":" + device.imsi + ":" + device.androidId)
                .setAppVersion(versionLabel).setSsToken(readToken())
                .setPlatform(DeviceInfoMessage.newBuilder().setOs(platform.osName).setOsVersion(platform.osVersion)
                        .setNode(protocol).setAppVersion(platform.appVersion).setDevice(platform.deviceModel).build())
                .setDoubleSession(doubleSession).build();
        // The path is "/handshake" or "/login", so poll skips its automatic handshake here. A
        // session id left from an earlier session is still added to the URL.
        SessionActivationResponse answer = call(path, login, SessionActivationResponse::parseFrom);
        // The ids and key are stored before the checks below, so a handshake that reports "not
        // activated" still leaves a usable session and key for registerMobile and validateSmsCode.
        sessionId = answer.getSessionId();
        sessionId2 = answer.getSessionId2();
        pinKey = answer.getPinKey().getImage();
        // An absent allowConnection counts as allowed; only an explicit false raises the retryable
        // CryptoException.
        if (answer.hasAllowConnection() && !answer.getAllowConnection()) {
            throw new CryptoException(answer.getMessage(), true);
        }
        // Carries the server's MSISDN and SMS code so the caller can have the phone send the
        // activation SMS.
        if (!answer.getActivated()) {
            throw new ServerException(answer.getMessage(), answer.getDestinationMsisdn(), answer.getSmsCode());
        }
    }

    /**
     * Declares no ServerException: a not-activated answer from an automatic handshake inside poll
     * arrives here as BadBlockException.
     */
    public boolean isAuthenticated() throws BadBlockException, CryptoException {
        // Both ids are read as they stand now, before poll's own check for a missing session.
        SessionMessage session = SessionMessage.newBuilder().setSessionId(sessionId).setSessionId2(sessionId2).build();
        ActivationMessage answer = call("/isAuthenticated", session, ActivationMessage::parseFrom);
        // A null or empty token in the answer leaves the stored one untouched.
        saveToken(answer.getNewSsToken());
        return answer.isActivated();
    }

    /**
     * Returns the whole StatusMessage after saving any new token it carries.
     */
    public StatusMessage registerMobile(String msisdn) throws BadBlockException, ServerException, CryptoException {
        StatusMessage answer = call("/registerMobile", MsisdnRequest.newBuilder().setMsisdn(msisdn).build(), StatusMessage::parseFrom);
        saveToken(answer.getNewSsToken());
        return answer;
    }

    /**
     * Only the status code is returned; any new token is saved first.
     */
    public int validateSmsCode(String code) throws BadBlockException, ServerException, CryptoException {
        StatusMessage answer = call("/validateSmsCode", ActivationRequest.newBuilder().setValue(code).build(), StatusMessage::parseFrom);
        saveToken(answer.getNewSsToken());
        return answer.getStatus();
    }

    /**
     * method travels next to the scanned value in the QrCodeMessage.
     */
    public PaymentOptionsResponse lookupCode(String code, String method) throws BadBlockException, ServerException, CryptoException {
        return call("/lookupCode", QrCodeMessage.newBuilder().setQrValue(code).setMethod(method).build(), PaymentOptionsResponse::parseFrom);
    }

    /**
     * A null profile id is sent as 0.
     */
    public PaymentOptionsResponse vasLookup(String code, String input, Long vasProfileId) throws BadBlockException, ServerException, CryptoException {
        return call("/vasLookup", VasPaymentMessage.newBuilder().setCode(code).setInputValue(input)
                .setVasProfileId(vasProfileId == null ? 0 : vasProfileId).build(), PaymentOptionsResponse::parseFrom);
    }

    /**
     * The answer type is ErrorResponse even when the request succeeds.
     */
    public ErrorResponse requestPayment(String amount) throws BadBlockException, ServerException, CryptoException {
        return call("/requestPayment", AmountMessage.newBuilder().setAmount(amount).build(), ErrorResponse::parseFrom);
    }

    /**
     * Only the card's leading digits are sent as the BIN.
     */
    public CardCapabilities lookupCard(String cardNumber) throws BadBlockException, ServerException, CryptoException {
        // "4111111111111111" gives "411111"; a number of six or fewer characters is sent whole.
        String bin = cardNumber.length() > 6 ? cardNumber.substring(0, 6) : cardNumber;
        return call("/lookupCard", Bin.newBuilder().setBin(bin).build(), CardCapabilities::parseFrom);
    }

    /**
     * addCard, linkCard and relinkCard send the same CardDetailsMessage and differ only in path.
     */
    public StatusResponse2 addCard(CardRequest request) throws BadBlockException, ServerException, CryptoException {
        return call("/addCard", cardDetails(request), StatusResponse2::parseFrom);
    }

    public StatusResponse2 linkCard(CardRequest request) throws BadBlockException, ServerException, CryptoException {
        return call("/linkCard", cardDetails(request), StatusResponse2::parseFrom);
    }

    public StatusResponse2 relinkCard(CardRequest request) throws BadBlockException, ServerException, CryptoException {
        return call("/relinkCard", cardDetails(request), StatusResponse2::parseFrom);
    }

    /**
     * cardType goes into the account field, and dateOfBirth is sent as given.
     */
    private static CardDetailsMessage cardDetails(CardRequest request) {
        return CardDetailsMessage.newBuilder().setCardNumber(request.cardNumber).setAccount(request.cardType)
                .setExpiryMonth(request.expiryMonth).setExpiryYear(request.expiryYear)
                .setDateOfBirth(request.dateOfBirth).setCardHolderName(request.cardHolder).build();
    }

    /**
     * Repackages the StatusResponse2 as the removal receipt plus the card list the server returns.
     */
    public CardRemovalResponse deleteCard(long cardId) throws BadBlockException, ServerException, CryptoException {
        StatusResponse2 answer = call("/deleteCard", CardIdMessage.newBuilder().setCardId(cardId).build(), StatusResponse2::parseFrom);
        return new CardRemovalResponse(answer.getReceipt(), answer.getCardList());
    }

    /**
     * The date of birth travels as the validation's inputValue.
     */
    public MessageResponse validateCard(boolean validate, long cardId, String dateOfBirth) throws BadBlockException, ServerException, CryptoException {
        return call("/validateCard", CardValidation.newBuilder().setCardId(cardId).setValidate(validate)
                .setInputValue(dateOfBirth).build(), MessageResponse::parseFrom);
    }

    /**
     * The code and amount are passed as strings, unchanged.
     */
    public SecureCodeResponse requestSecureCode(long cardId, String code, String amount) throws BadBlockException, ServerException, CryptoException {
        return call("/requestSecureCode", CodeAmountMessage.newBuilder().setCardId(cardId).setCode(code).setAmount(amount).build(),
                SecureCodeResponse::parseFrom);
    }

    /**
     * authenticate3Ds and validate3Ds post the same card-id message to different paths.
     */
    public SecureCodeResponse authenticate3Ds(long cardId) throws BadBlockException, ServerException, CryptoException {
        return call("/authenticate3Ds", Card.newBuilder().setCardId(cardId).build(), SecureCodeResponse::parseFrom);
    }

    public SecureCodeResponse validate3Ds(long cardId) throws BadBlockException, ServerException, CryptoException {
        return call("/validate3Ds", Card.newBuilder().setCardId(cardId).build(), SecureCodeResponse::parseFrom);
    }

    /**
     * Completes a 3-D Secure authentication with the card data and the challenge result.
     */
    public TransactionResponse completeAuth3Ds(Record request, Challenge challenge) throws BadBlockException, ServerException, CryptoException {
        return call("/completeAuth3Ds", secureCodeDetails(request, challenge), TransactionResponse::parseFrom);
    }

    public TransactionResponse completeValidation3Ds(Record request, Challenge challenge) throws BadBlockException, ServerException, CryptoException {
        return call("/completeValidation3Ds", secureCodeDetails(request, challenge), TransactionResponse::parseFrom);
    }

    /**
     * Takes only cardId, cvv and location from the Record; the payment fields are not used here.
     */
    private static CardDetailsMessage2 secureCodeDetails(Record request, Challenge challenge) {
        return CardDetailsMessage2.newBuilder().setCardId(request.cardId).setCvv(request.cvv)
                .setLocationInfo(request.location).setSecureCodeData(secureCodeResult(challenge)).build();
    }

    /**
     * Shared by 3-D Secure completion and secure-code payment so both send the same result
     * message.
     */
    private static SecureCodeResultMessage secureCodeResult(Challenge challenge) {
        return SecureCodeResultMessage.newBuilder().setSecureCodeId(challenge.secureCodeId).setPaRes(challenge.paRes).build();
    }

    /** Null while the authentication is pending. */
    public ReceiptResponse getAuthResult(long transactionId) throws BadBlockException, ServerException, CryptoException {
        // Uses poll instead of call so that an empty answer means "not ready yet" instead of an
        // error; callers repeat the request.
        return poll("/authResult", TransactionIdMessage.newBuilder().setTransactionId(transactionId).build(), ReceiptResponse::parseFrom);
    }

    /** Null while the validation is pending. */
    public ReceiptResponse fetchReceipt(long transactionId) throws BadBlockException, ServerException, CryptoException {
        return poll("/validationResult", TransactionIdMessage.newBuilder().setTransactionId(transactionId).build(), ReceiptResponse::parseFrom);
    }

    /** Null while the payment is pending. */
    public ReceiptDetail getReceipt(long transactionId) throws BadBlockException, ServerException, CryptoException {
        return poll("/receipt", TransactionIdMessage.newBuilder().setTransactionId(transactionId).build(), ReceiptDetail::parseFrom);
    }

    /**
     * The PIN is sealed before any request is made, so with no key yet a CryptoException is raised
     * and no automatic handshake runs.
     */
    public TransactionResponse authorizeWithPin(Record request, String pin) throws BadBlockException, ServerException, CryptoException {
        return pay(payment(request).setPinData(PinBlockMessage.newBuilder().setPinBlock(block(pin)).build()));
    }

    /**
     * Adds the secure-code result to the common payment fields.
     */
    public TransactionResponse authorizeWithSecureCode(Record request, Challenge challenge) throws BadBlockException, ServerException, CryptoException {
        return pay(payment(request).setSecureCodeData(secureCodeResult(challenge)));
    }

    /**
     * The password goes in the same hex-block form as createPassword uses.
     */
    public TransactionResponse authorizeWithPassword(Record request, String password) throws BadBlockException, ServerException, CryptoException {
        return pay(payment(request).setPasswordData(PasswordBlockMessage.newBuilder().setHexPasswordBlock(block(password)).build()));
    }

    /**
     * The three pay methods only delegate; they post the same "/pay" request as the authorize
     * methods.
     */
    public TransactionResponse payWithPin(Record request, String pin) throws BadBlockException, ServerException, CryptoException {
        return authorizeWithPin(request, pin);
    }

    public TransactionResponse payWithSecureCode(Record request, Challenge challenge) throws BadBlockException, ServerException, CryptoException {
        return authorizeWithSecureCode(request, challenge);
    }

    public TransactionResponse payWithPassword(Record request, String password) throws BadBlockException, ServerException, CryptoException {
        return authorizeWithPassword(request, password);
    }

    /**
     * Copies every Record field into a fresh builder; each authorize method then adds exactly one
     * credential before building.
     */
    private static PaymentRequestBuilder payment(Record request) {
        return PaymentRequest.newBuilder().setCode(request.code).setCardId(request.cardId).setCvv(request.cvv)
                .setLocationInfo(request.location).setAmount(request.amount).setBillingListId(request.billingId)
                .setShippingListId(request.shippingId).setExtraRefValue(request.extraReference).setTipAmount(request.tip);
    }

    /**
     * Builds the request only here, after the credential has been set.
     */
    private TransactionResponse pay(PaymentRequestBuilder payment) throws BadBlockException {
        return call("/pay", payment.build(), TransactionResponse::parseFrom);
    }

    /**
     * A null message is posted as an empty body.
     */
    public RegistrationRequest getProfile() throws BadBlockException, ServerException, CryptoException {
        return call("/profile", null, RegistrationRequest::parseFrom);
    }

    /**
     * The sum of known receipt ids is sent as the total for the server's sync.
     */
    public UserProfile getProfileData(long receiptIdSum) throws BadBlockException, ServerException, CryptoException {
        return call("/sync", SumTotalMessage.newBuilder().setSumTotal(receiptIdSum).build(), UserProfile::parseFrom);
    }

    public CardImageMessage getCardImage(long imageId) throws BadBlockException, ServerException, CryptoException {
        return call("/cardImage", Image.newBuilder().setImageId(imageId).build(), CardImageMessage::parseFrom);
    }

    /**
     * Fully qualified because the simple name StatusResponse already refers to the imported
     * com.dravalor.core.message class.
     */
    public com.dravalor.card.StatusResponse updateMessagingId(String registrationId) throws BadBlockException, ServerException, CryptoException {
        return call("/messagingId", MessagingIdRequest.newBuilder().setMessagingId(registrationId).build(), com.dravalor.card.StatusResponse::parseFrom);
    }

    public StatusResponse4 updateBilling(boolean update, com.dravalor.client.api.model.BillingAddress address) throws BadBlockException, ServerException, CryptoException {
        return call("/billing", com.dravalor.card.Address.newBuilder().setUpdate(update).setBillingListId(address.id)
                .setAlias(address.alias).setCity(address.city).setCountry(address.country).setCountrySubdivision(address.state)
                .setLine1(address.street).setLine2(address.addressLine1).setLine3(address.addressLine2)
                .setPostalCode(address.postalCode).build(), StatusResponse4::parseFrom);
    }

    /**
     * name becomes the alias; the recipient name and phone are sent with the address.
     */
    public StatusResponse4 updateShipping(boolean update, com.dravalor.core.model.address.ShippingAddress address) throws BadBlockException, ServerException, CryptoException {
        return call("/shipping", ShippingAddress.newBuilder().setUpdate(update).setShippingListId(address.id)
                .setAlias(address.name).setCity(address.city).setCountry(address.country).setCountrySubdivision(address.state)
                .setLine1(address.line1).setLine2(address.line2).setLine3(address.line3).setPostalCode(address.postalCode)
                .setRecipientName(address.recipientName).setRecipientPhoneNumber(address.recipientPhone).build(), StatusResponse4::parseFrom);
    }

    /**
     * Only first name, last name, country and email are sent; the answer is condensed to status
     * and data id.
     */
    public StatusResponse updateContact(ClientInfo contact) throws BadBlockException, ServerException, CryptoException {
        return status(call("/contact", Contact.newBuilder().setFirstName(contact.firstName).setLastName(contact.lastName)
                .setCountry(contact.country).setEmailAddress(contact.email).build(), StatusResponse4::parseFrom));
    }

    /**
     * Removing a billing and removing a shipping address send the same Data message to different
     * paths.
     */
    public StatusResponse removeBillingAddress(long id) throws BadBlockException, ServerException, CryptoException {
        return status(call("/removeBilling", Data.newBuilder().setDataId(id).build(), StatusResponse4::parseFrom));
    }

    public StatusResponse removeShippingAddress(long id) throws BadBlockException, ServerException, CryptoException {
        return status(call("/removeShipping", Data.newBuilder().setDataId(id).build(), StatusResponse4::parseFrom));
    }

    /**
     * Keeps the status and data id of a StatusResponse4 and drops everything else.
     */
    private static StatusResponse status(StatusResponse4 answer) {
        return new StatusResponse(answer.getStatus(), answer.getDataId());
    }

    /**
     * Posts an empty body.
     */
    public StatusResponse4 resetProfile() throws BadBlockException, ServerException, CryptoException {
        return call("/resetProfile", null, StatusResponse4::parseFrom);
    }

    /**
     * Each password block is sealed with a fresh random IV, so the same password never yields the
     * same hex twice.
     */
    public StatusResponse3 createPassword(String password) throws BadBlockException, ServerException, CryptoException {
        return call("/createPassword", PasswordBlockMessage.newBuilder().setHexPasswordBlock(block(password)).build(), StatusResponse3::parseFrom);
    }

    public StatusResponse3 validatePassword(String password) throws BadBlockException, ServerException, CryptoException {
        return call("/validatePassword", PasswordBlockMessage.newBuilder().setHexPasswordBlock(block(password)).build(), StatusResponse3::parseFrom);
    }

    /**
     * Two blocks, each with its own IV, under the same current key.
     */
    public StatusResponse3 updatePassword(String oldPassword, String newPassword) throws BadBlockException, ServerException, CryptoException {
        return call("/updatePassword", PasswordBlockMessage.newBuilder().setHexPasswordBlock(block(oldPassword))
                .setHexNewPasswordBlock(block(newPassword)).build(), StatusResponse3::parseFrom);
    }

    /**
     * Same as poll, except that an empty answer is an error, e.g. "Empty answer to /pay".
     */
    private <T> T call(String path, b.a.a.a.a_2 message, Parser<T> parser) throws BadBlockException {
        T answer = poll(path, message, parser);
        if (answer == null) {
            throw new BadBlockException("Empty answer to " + path);
        }
        return answer;
    }

    /** Posts the message (none: an empty body); an empty answer gives null. */
    private <T> T poll(String path, b.a.a.a.a_2 message, Parser<T> parser) throws BadBlockException {
        // handshake and login must not trigger a handshake themselves, or a first handshake would
        // recurse.
        if (sessionId == 0 && !path.equals("/handshake") && !path.equals("/login")) {
            try {
                handshake();
            } catch (ServerException | CryptoException e) {
                // Refusals during this automatic handshake reach callers only as
                // BadBlockException, with the cause attached.
                throw new BadBlockException(path + ": " + e.getMessage(), e);
            }
        }
        // With sessionId 42 and path "/pay" this gives baseUrl + "/pay?session=42".
        String url = baseUrl + path + (sessionId == 0 ? "" : "?session=" + sessionId);
        try {
            // A null message, as in getProfile or resetProfile, is posted as zero bytes.
            byte[] answer = http.post(url, message == null ? new byte[0] : message.toByteArray());
            // A null or zero-length answer is returned as null without calling the parser.
            return answer == null || answer.length == 0 ? null : parser.parse(answer);
        } catch (IOException | b.a.a.a.e e) {
            throw new BadBlockException(path + ": " + e.getMessage(), e);
        }
    }

    /** The payload is the device token in UTF-8. */
    private String readToken() {
        // An absent or empty payload means no token has been saved yet.
        byte[] payload = store.getPayload();
        return payload == null || payload.length == 0 ? null : new String(payload, StandardCharsets.UTF_8);
    }

    private void saveToken(String token) {
        // A null or empty token never overwrites a stored one.
        if (token != null && !token.isEmpty()) {
            store.setPayload(token.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Returns the hex of a random 16-byte IV followed by the AES/CBC ciphertext of the secret's
     * UTF-8 bytes under the session's PIN key.
     */
    private String block(String secret) throws CryptoException {
        // A local copy, so the whole block uses one key even if a handshake replaces pinKey
        // meanwhile.
        byte[] key = pinKey;
        if (key == null) {
            throw new CryptoException("No session key: handshake first", false);
        }
        try {
            // A new random IV for every block, sent in front of the ciphertext so the server can
            // decrypt.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            // PKCS5 padding always adds 1 to 16 bytes, so the ciphertext length is the next
            // multiple of 16 above the secret's length.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes long; any other length fails here and ends up in
            // the CryptoException below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // "1234" is 4 bytes and is padded to 16; a 16-byte secret is padded to 32.
            byte[] sealed = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Two lowercase hex digits per byte, so the IV always takes the first 32 characters
            // and "1234" gives 64 characters in all.
            for (byte b : iv) {
                hex.append(String.format("%02x", b));
            }
            for (byte b : sealed) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // Wraps any cipher or key failure; constructed this way the exception is never
            // retryable.
            throw new CryptoException("Cannot seal the block", e);
        }
    }
}
