/*
 * Stand-in for the wallet's backend, the payment and billing server the app talks to, which can't be
 * had. It listens on loopback only, decodes each card request message the client posts to
 * BASE/operation?session=ID and answers the card response message from what it was sent and what it
 * keeps in memory: devices and their SMS activation, sessions, cards, contact, addresses, the profile
 * password, payments, 3-D Secure, receipts. Its rules and merchant codes are in wallet.properties.
 * It also plays the issuer's 3-D Secure page (BASE/acs and the TermUrl page BASE/secure_code.jsp) and
 * the phone network: deliverSms() (or POST /sms?from=&to= with the body) hands it an SMS a phone sent,
 * smsTo() (or GET /sms?to=) lists the SMS it sent to a phone.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=com.dravalor.stub.server.WalletServer [-Dexec.args=PORT]
 */
package com.dravalor.stub.server;

import com.dravalor.card.Account;
import com.dravalor.card.ActivationMessage;
import com.dravalor.card.AddressListBuilder;
import com.dravalor.card.AddressMessage;
import com.dravalor.card.AliasMapping;
import com.dravalor.card.BillingAliasListBuilder;
import com.dravalor.card.CardCapabilities;
import com.dravalor.card.CardImageMessage;
import com.dravalor.card.CardListBuilder;
import com.dravalor.card.CardListMessage;
import com.dravalor.card.CardMessage;
import com.dravalor.card.ContactInfo;
import com.dravalor.card.ErrorResponse;
import com.dravalor.card.MessageResponse;
import com.dravalor.card.PaymentOptions;
import com.dravalor.card.PaymentOptionsBuilder;
import com.dravalor.card.PaymentOptionsResponse;
import com.dravalor.card.ReceiptDetail;
import com.dravalor.card.ReceiptList;
import com.dravalor.card.ReceiptListBuilder;
import com.dravalor.card.ReceiptResponse;
import com.dravalor.card.RegistrationRequest;
import com.dravalor.card.RegistrationRequestBuilder;
import com.dravalor.card.SecureCodeResponse;
import com.dravalor.card.SessionActivationResponse;
import com.dravalor.card.ShippingAddress2;
import com.dravalor.card.ShippingAliasMessageBuilder;
import com.dravalor.card.ShippingMessageBuilder;
import com.dravalor.card.StatusMessage;
import com.dravalor.card.StatusResponse;
import com.dravalor.card.StatusResponse2;
import com.dravalor.card.StatusResponse3;
import com.dravalor.card.StatusResponse4;
import com.dravalor.card.TransactionResponse;
import com.dravalor.card.TransactionType;
import com.dravalor.card.UserProfile;
import com.dravalor.client.card.TransactionStatus;
import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class WalletServer {
    static final String SMS_PREFIX = "MasterPass code:";

    private final Properties data = new Properties();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> pendingBySerial = new HashMap<>();
    private final Map<String, Device> devicesByToken = new HashMap<>();
    private final Map<Long, Session> sessions = new HashMap<>();
    private final Map<String, Device> cardHolders = new HashMap<>();
    private final Map<String, Merchant> merchants = new HashMap<>();
    private final Map<Long, Settling> settling = new HashMap<>();
    private final Map<Long, Challenge> challenges = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private long nextId = 1000;
    private HttpServer http;

    static final class Device {
        String serial, token, msisdn, code, pendingMsisdn, password, messagingId;
        boolean activated;
        int wrongPasswords;
        ContactInfo contact;
        final Map<Long, Card> cards = new LinkedHashMap<>();
        final Map<Long, AddressMessage> billing = new LinkedHashMap<>();
        final Map<Long, ShippingAddress2> shipping = new LinkedHashMap<>();
        final List<ReceiptDetail> receipts = new ArrayList<>();
    }

    static final class Session {
        Device device;
        byte[] key;
        boolean signedIn;
    }

    static final class Card {
        long id;
        String number, brand, validation;
        int method;
        boolean needCvv, validated, authed3ds, unenrolled;
    }

    static final class Merchant {
        String code, name, description, amount, reference, cards, payments, vasInput, vasType, vasPrompt;
        long vasProfile;
        List<String> asks = new ArrayList<>();
        Device payee;
    }

    /** A payment, a 3-D Secure authentication or a validation whose result is ready at readyAt. */
    static final class Settling {
        Device device;
        long readyAt;
        ReceiptDetail receipt;
    }

    /** A 3-D Secure challenge: the card, the one-time code sent to the phone, the PaRes once passed. */
    static final class Challenge {
        Device device;
        long cardId;
        String otp, paRes;
    }

    public WalletServer() throws IOException {
        try (InputStream in = WalletServer.class.getResourceAsStream("wallet.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("code.")) {
                String[] parts = data.getProperty(key).split("\\|", -1);
                Merchant merchant = merchant(key.substring(5), parts[0], parts[1], parts[2].isEmpty() ? null : parts[2]);
                for (String ask : parts[3].split(";")) {
                    String[] kv = ask.trim().split("=", 2);
                    String value = kv.length > 1 ? kv[1] : "";
                    switch (kv[0]) {
                        case "reference": merchant.reference = value; break;
                        case "cards": merchant.cards = value; break;
                        case "payments": merchant.payments = value; break;
                        case "vas": merchant.vasProfile = Long.parseLong(value); break;
                        case "vas-input": merchant.vasInput = value; break;
                        case "vas-type": merchant.vasType = value; break;
                        case "vas-prompt": merchant.vasPrompt = value; break;
                        default: merchant.asks.add(kv[0]);
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        WalletServer server = new WalletServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Wallet server stand-in on http://127.0.0.1:" + server.port()
                + " (run the app with -Dwallet.server=http://127.0.0.1:" + server.port() + ")");
    }

    /** Starts on 127.0.0.1; port 0 takes a free one (see port()). */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The phone network delivers an SMS a phone sent: the activation code to the stand-in's number. */
    public synchronized void deliverSms(String from, String to, String body) {
        if (!to.equals(data.getProperty("sms-number"))) {
            return;
        }
        for (Device device : new ArrayList<>(pendingBySerial.values())) {
            if (body.trim().equals(device.code)) {
                activate(device, from);
            }
        }
    }

    /** The SMS the stand-in sent to a phone number, oldest first. */
    public synchronized List<String> smsTo(String msisdn) {
        return new ArrayList<>(outbox.getOrDefault(msisdn, new ArrayList<>()));
    }

    // ---- HTTP

    private void exchange(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        String type = "application/octet-stream";
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                body.write(buffer, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            String op = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            if (op.equals("acs") || op.equals("secure_code.jsp") || op.equals("sms")) {
                if (!op.equals("sms")) {
                    query.putAll(form(new String(body.toByteArray(), StandardCharsets.UTF_8)));
                }
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - op.length());
                answer = page(op, query, base, body.toByteArray()).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                String issuer = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - op.length()) + "acs";
                answer = operation(op, query.get("session"), new Fields(body.toByteArray()), issuer);
                status = answer == null ? 204 : 200;
            }
        } catch (Refused e) {
            answer = e.getMessage().getBytes(StandardCharsets.UTF_8);
            status = 403;
        } catch (Exception e) {
            e.printStackTrace();
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, status == 204 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status != 204) {
                out.write(answer);
            }
        }
    }

    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return values;
    }

    /** A request message's fields, by number, decoded without its class. */
    static final class Fields {
        final UnknownFieldSet set;

        Fields(byte[] bytes) throws IOException {
            set = UnknownFieldSet.parseFrom(bytes);
        }

        String text(int n) {
            List<ByteString> values = set.getField(n).getLengthDelimitedList();
            return values.isEmpty() ? "" : values.get(0).toStringUtf8();
        }

        long number(int n) {
            List<Long> values = set.getField(n).getVarintList();
            return values.isEmpty() ? 0 : values.get(0);
        }

        boolean flag(int n) {
            return number(n) != 0;
        }

        Fields message(int n) throws IOException {
            List<ByteString> values = set.getField(n).getLengthDelimitedList();
            return new Fields(values.isEmpty() ? new byte[0] : values.get(0).toByteArray());
        }

        boolean has(int n) {
            return set.hasField(n);
        }
    }

    // ---- operations

    private synchronized byte[] operation(String op, String sessionId, Fields in, String issuer) throws Exception {
        if (op.equals("handshake") || op.equals("login")) {
            return handshake(in);
        }
        Session session = sessionId == null ? null : sessions.get(Long.parseLong(sessionId));
        if (session == null) {
            throw new Refused("No such session: handshake first");
        }
        Device device = session.device;
        switch (op) {
            case "isAuthenticated":
                return ActivationMessage.newBuilder().setActivated(device.activated)
                        .setNewSsToken(device.activated ? device.token : "").build().toByteArray();
            case "registerMobile": {
                String msisdn = in.text(1);
                if (!msisdn.matches("\\+?[0-9]{8,15}")) {
                    return StatusMessage.newBuilder().setStatus(1).build().toByteArray();
                }
                device.pendingMsisdn = msisdn;
                device.code = digits(6);
                sms(msisdn, SMS_PREFIX + device.code);
                return StatusMessage.newBuilder().setStatus(2).build().toByteArray();
            }
            case "validateSmsCode":
                if (device.pendingMsisdn == null || !in.text(1).trim().equals(device.code)) {
                    return StatusMessage.newBuilder().setStatus(1).build().toByteArray();
                }
                activate(device, device.pendingMsisdn);
                return StatusMessage.newBuilder().setStatus(2).setNewSsToken(device.token).build().toByteArray();
            default:
        }
        if (!device.activated) {
            throw new Refused("Device not activated");
        }
        switch (op) {
            case "lookupCode": {
                String code = URLDecoder.decode(in.text(1), "UTF-8").replaceAll(".*[/=]", "");
                Merchant merchant = merchants.get(code);
                return (merchant == null ? PaymentOptionsResponse.newBuilder().setMessage("Invalid code " + code)
                        : PaymentOptionsResponse.newBuilder().setMessage("OK").setCodeInfo(options(merchant))).build().toByteArray();
            }
            case "vasLookup": {
                Merchant merchant = merchants.get(in.text(3));
                String input = in.text(2).trim();
                if (merchant == null || merchant.vasProfile == 0 || merchant.vasProfile != in.number(1) || input.isEmpty()
                        || ("NUMERIC".equals(merchant.vasType) && !input.matches("[0-9]+"))) {
                    return PaymentOptionsResponse.newBuilder().setMessage("Invalid " + (merchant == null ? "code" : merchant.vasInput)).build().toByteArray();
                }
                Merchant service = merchant("V" + (nextId++), merchant.name, merchant.description + " " + input, merchant.amount);
                service.asks = merchant.asks;
                service.reference = merchant.reference;
                return PaymentOptionsResponse.newBuilder().setMessage("OK").setCodeInfo(options(service)).build().toByteArray();
            }
            case "requestPayment": {
                String amount = amount(in.text(1));
                if (amount == null) {
                    return ErrorResponse.newBuilder().setMessage("Invalid amount").build().toByteArray();
                }
                if (device.cards.isEmpty()) {
                    return ErrorResponse.newBuilder().setMessage("Add a card to receive payments").build().toByteArray();
                }
                Merchant request = merchant("P" + (nextId++), name(device), "Payment request", amount);
                request.payee = device;
                return ErrorResponse.newBuilder().setMessage("Ask the payer to enter this code")
                        .setCode(request.code).setRef(request.code).build().toByteArray();
            }
            case "lookupCard": {
                String[] rule = rule(in.text(1));
                List<String> words = rule == null ? new ArrayList<>() : java.util.Arrays.asList(rule);
                return CardCapabilities.newBuilder().setCardSupported(rule != null).setNeedExp(words.contains("exp"))
                        .setNeedCardHolderName(words.contains("name")).setNeedAccount(words.contains("account"))
                        .setNeedDob(words.contains("dob")).build().toByteArray();
            }
            case "addCard":
            case "linkCard":
                return addCard(device, in.text(1), false);
            case "relinkCard":
                return addCard(device, in.text(1), true);
            case "deleteCard": {
                Card card = device.cards.remove(in.number(1));
                if (card == null) {
                    return StatusResponse2.newBuilder().setStatus(2).setReceipt(receipt(device, "Card not found", "", "FAILED", ""))
                            .setCardList(cardList(device)).build().toByteArray();
                }
                cardHolders.remove(card.number);
                return StatusResponse2.newBuilder().setStatus(1).setCardList(cardList(device))
                        .setReceipt(receipt(device, "Card removed", hint(card), "SUCCESS", "")).build().toByteArray();
            }
            case "validateCard":
                return validateCard(device, device.cards.get(in.number(1)), in.flag(2), in.text(3));
            case "requestSecureCode": {
                Card card = device.cards.get(in.number(1));
                if (merchants.get(in.text(2)) == null) {
                    return SecureCodeResponse.newBuilder().setCardSupported(true).setError("Unknown code " + in.text(2)).build().toByteArray();
                }
                return challenge(device, card, card != null && card.method == TransactionType.typeSecureCode && !card.unenrolled, issuer);
            }
            case "authenticate3Ds": {
                Card card = device.cards.get(in.number(1));
                return challenge(device, card, card != null && card.method == TransactionType.typeSecureCode && !card.unenrolled, issuer);
            }
            case "validate3Ds": {
                Card card = device.cards.get(in.number(1));
                return challenge(device, card, card != null && "3ds".equals(card.validation) && !card.validated, issuer);
            }
            case "completeAuth3Ds":
            case "completeValidation3Ds": {
                Card card = device.cards.get(in.number(1));
                if (card == null || !passed(device, in.message(4), card.id) || !challenges.get(in.message(4).number(1)).otp.equals(in.text(2).trim())) {
                    return TransactionResponse.newBuilder().setStatus(2).setErrorMessage("Authentication failed").build().toByteArray();
                }
                boolean auth = op.equals("completeAuth3Ds");
                card.authed3ds |= auth;
                card.validated |= !auth;
                return settle(device, receipt(device, auth ? "Card authenticated" : "Card validated", hint(card), "SUCCESS", ""));
            }
            case "authResult":
            case "validationResult": {
                Settling result = result(device, in.number(1));
                return result == null ? null : ReceiptResponse.newBuilder().setStatus(1).setReceipt(result.receipt)
                        .setCardList(cardList(device)).build().toByteArray();
            }
            case "receipt": {
                Settling result = result(device, in.number(1));
                return result == null ? null : result.receipt.toByteArray();
            }
            case "pay":
                return pay(session, in);
            case "profile": {
                RegistrationRequestBuilder profile = RegistrationRequest.newBuilder().setBillingList(billingList(device))
                        .setShippingList(shippingList(device));
                if (device.contact != null) {
                    profile.setContact(device.contact);
                }
                if (device.password != null) {
                    profile.setPassword(StatusResponse3.newBuilder().setStatus("CREATED").build());
                }
                return profile.build().toByteArray();
            }
            case "sync":
                return sync(device, in.number(1));
            case "cardImage": {
                Card card = device.cards.get(in.number(1));
                if (card == null) {
                    throw new IllegalArgumentException("No image " + in.number(1));
                }
                return CardImageMessage.newBuilder().setCardImage(new b.a.a.a.b_2(image(card))).build().toByteArray();
            }
            case "messagingId":
                device.messagingId = in.text(1);
                return StatusResponse.newBuilder().setStatus("SUCCESS").build().toByteArray();
            case "billing":
            case "shipping":
            case "contact":
            case "removeBilling":
            case "removeShipping":
                return profileChange(op, session, in);
            case "resetProfile":
                reset(device);
                return StatusResponse4.newBuilder().setStatus(1).build().toByteArray();
            case "createPassword":
                if (device.password != null) {
                    return status3("EXISTS");
                }
                device.password = unseal(session, in.text(1));
                session.signedIn = true;
                return status3("CREATED");
            case "validatePassword":
                return status3(checkPassword(session, unseal(session, in.text(1))));
            case "updatePassword": {
                String result = checkPassword(session, unseal(session, in.text(1)));
                if (result.equals("VALIDATED")) {
                    device.password = unseal(session, in.text(2));
                    result = "SUCCESS";
                }
                return status3(result);
            }
            default:
                throw new IllegalArgumentException("Unknown operation " + op);
        }
    }

    private byte[] handshake(Fields in) throws IOException {
        Device device = devicesByToken.get(in.text(3));
        if (device == null) {
            device = pendingBySerial.get(in.text(1));
        }
        if (device == null) {
            device = new Device();
            device.serial = in.text(1);
            device.code = digits(6);
            pendingBySerial.put(device.serial, device);
        }
        Session session = new Session();
        session.device = device;
        session.key = new byte[16];
        random.nextBytes(session.key);
        long id = session(session);
        com.dravalor.card.SessionActivationBuilder answer = SessionActivationResponse.newBuilder().setSessionId(id)
                .setPinKey(new b.a.a.a.b_2(session.key)).setActivated(device.activated).setAllowConnection(true);
        if (in.flag(5)) {
            answer.setSessionId2(session(session));
        }
        int version = version(in.message(4).text(4));
        if (version >= 0 && version < version(data.getProperty("min-version"))) {
            return answer.setActivated(false).setAllowConnection(false)
                    .setMessage("This version of the app is no longer supported; please update it").build().toByteArray();
        }
        if (!device.activated) {
            answer.setMessage("Device not activated").setDestinationMsisdn(data.getProperty("sms-number")).setSmsCode(device.code);
        }
        return answer.build().toByteArray();
    }

    private long session(Session session) {
        long id = random.nextLong() & Long.MAX_VALUE;
        sessions.put(id, session);
        return id;
    }

    private void activate(Device device, String msisdn) {
        device.activated = true;
        device.msisdn = msisdn;
        device.pendingMsisdn = null;
        device.token = digits(24);
        pendingBySerial.remove(device.serial);
        devicesByToken.put(device.token, device);
    }

    private String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private void sms(String msisdn, String text) {
        outbox.computeIfAbsent(msisdn, k -> new ArrayList<>()).add(text);
    }

    /** major * 1000 + minor of a version name; -1 when it has none (then the client is let in). */
    private static int version(String name) {
        Matcher m = Pattern.compile("(\\d+)(?:\\.(\\d+))?").matcher(name);
        return m.lookingAt() ? Integer.parseInt(m.group(1)) * 1000 + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2))) : -1;
    }

    // ---- merchants and payments

    private Merchant merchant(String code, String name, String description, String amount) {
        Merchant merchant = new Merchant();
        merchant.code = code;
        merchant.name = name;
        merchant.description = description;
        merchant.amount = amount;
        merchants.put(code, merchant);
        return merchant;
    }

    private PaymentOptions options(Merchant merchant) {
        String currency = data.getProperty("currency");
        PaymentOptionsBuilder options = PaymentOptions.newBuilder().setCode(merchant.code).setMerchantName(merchant.name).setShortDescription(merchant.description)
                .setCurrency(currency).setRequestContact(merchant.asks.contains("contact")).setRequestBilling(merchant.asks.contains("billing"))
                .setRequestShipping(merchant.asks.contains("shipping")).setRequestTip(merchant.asks.contains("tip"))
                .setRequestPartialPayment(merchant.asks.contains("partial")).setMasterpassData(merchant.asks.contains("fixed"))
                .setIsOnUs(merchant.asks.contains("on-us")).setVasProfileId(merchant.vasProfile);
        if (merchant.amount != null) {
            options.setAmount(merchant.amount).setAmountString(currency + " " + merchant.amount);
        }
        if (merchant.reference != null) {
            options.setExtraReferenceName(merchant.reference);
        }
        if (merchant.cards != null) {
            options.setAcceptedCards(merchant.cards);
        }
        if (merchant.payments != null) {
            options.setAcceptedPayments(merchant.payments);
        }
        if (merchant.vasProfile != 0) {
            options.setVasInput(merchant.vasInput).setVasInputType(merchant.vasType).setVasInputMessage(merchant.vasPrompt);
        }
        return options.build();
    }

    private static String amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private byte[] pay(Session session, Fields in) throws Exception {
        Device device = session.device;
        Merchant merchant = merchants.get(in.text(1));
        Card card = device.cards.get(in.number(2));
        String amount = merchant == null ? null : merchant.amount != null && !merchant.asks.contains("partial") ? merchant.amount : amount(in.text(5));
        String tip = in.text(12).isEmpty() || merchant == null || !merchant.asks.contains("tip") ? null : amount(in.text(12));
        String refusal = merchant == null ? "Unknown code" : card == null ? "Unknown card" : amount == null ? "Amount required"
                : merchant.cards != null && !merchant.cards.contains(card.brand.equals("VISA") ? "visa" : "master") ? "Card not accepted here"
                : merchant.payments != null && !merchant.payments.contains(card.method == TransactionType.typeAmt ? "AMT" : "SECURE_CODE") ? "Card not accepted here"
                : merchant.reference != null && in.text(11).isEmpty() ? merchant.reference + " required"
                : merchant.asks.contains("contact") && device.contact == null ? "Contact details required"
                : merchant.asks.contains("billing") && !device.billing.containsKey(in.number(9)) ? "Billing address required"
                : merchant.asks.contains("shipping") && !device.shipping.containsKey(in.number(10)) ? "Shipping address required"
                : card.needCvv && in.text(3).isEmpty() ? "CVV required" : null;
        if (refusal == null && in.has(8)) {
            String result = checkPassword(session, unseal(session, in.message(8).text(1)));
            if (!result.equals("VALIDATED")) {
                return TransactionResponse.newBuilder().setStatus(3).setErrorMessage("Invalid password").build().toByteArray();
            }
        } else if (refusal == null && in.has(6)) {
            refusal = unseal(session, in.message(6).text(1)).equals(data.getProperty("pin")) ? null : "Incorrect PIN";
        } else if (refusal == null) {
            refusal = in.has(7) && passed(device, in.message(7), card.id) ? null : "Not authenticated";
        }
        if (refusal != null) {
            return TransactionResponse.newBuilder().setStatus(2).setErrorMessage(refusal).build().toByteArray();
        }
        BigDecimal total = new BigDecimal(amount).add(tip == null ? BigDecimal.ZERO : new BigDecimal(tip));
        String currency = data.getProperty("currency");
        String html = "<html><body><h3>" + merchant.name + "</h3><p>" + merchant.description + "</p><table>"
                + "<tr><td>Amount</td><td>" + currency + " " + amount + "</td></tr>"
                + (tip == null ? "" : "<tr><td>Tip</td><td>" + currency + " " + tip + "</td></tr>")
                + "<tr><td>Total</td><td>" + currency + " " + total + "</td></tr>"
                + "<tr><td>Card</td><td>" + card.brand + " " + hint(card) + "</td></tr>"
                + (merchant.reference == null ? "" : "<tr><td>" + merchant.reference + "</td><td>" + in.text(11) + "</td></tr>")
                + (merchant.asks.contains("billing") ? "<tr><td>Billing</td><td>" + device.billing.get(in.number(9)).getAlias() + "</td></tr>" : "")
                + (merchant.asks.contains("shipping") ? "<tr><td>Shipping</td><td>" + device.shipping.get(in.number(10)).getAlias() + "</td></tr>" : "")
                + "<tr><td>Date</td><td>" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + "</td></tr>"
                + "<tr><td>Status</td><td>Approved</td></tr></table></body></html>";
        ReceiptDetail receipt = ReceiptDetail.newBuilder().setReceiptId(nextId++).setPreview1(merchant.name).setPreview2(merchant.description)
                .setHtmlContent(html).setStatus("SUCCESS").setAmount(currency + " " + total).build();
        device.receipts.add(receipt);
        if (merchant.payee != null) {
            receipt(merchant.payee, "Payment received", "from " + name(device), "SUCCESS", currency + " " + total);
        }
        return settle(device, receipt);
    }

    private byte[] settle(Device device, ReceiptDetail receipt) {
        Settling result = new Settling();
        result.device = device;
        result.receipt = receipt;
        result.readyAt = System.currentTimeMillis() + Long.parseLong(data.getProperty("settle-ms"));
        long id = nextId++;
        settling.put(id, result);
        return TransactionResponse.newBuilder().setStatus(TransactionStatus.TRANSACTION_COMPLETE).setTransactionId(id).build().toByteArray();
    }

    /** The settled result, null while pending. */
    private Settling result(Device device, long transactionId) throws Refused {
        Settling result = settling.get(transactionId);
        if (result == null || result.device != device) {
            throw new Refused("No such transaction");
        }
        return System.currentTimeMillis() < result.readyAt ? null : result;
    }

    private ReceiptDetail receipt(Device device, String title, String detail, String status, String amount) {
        ReceiptDetail receipt = ReceiptDetail.newBuilder().setReceiptId(nextId++).setPreview1(title).setPreview2(detail)
                .setHtmlContent("<html><body><h3>" + title + "</h3><p>" + detail + "</p><p>"
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + "</p></body></html>")
                .setStatus(status).setAmount(amount).build();
        device.receipts.add(receipt);
        return receipt;
    }

    private static String name(Device device) {
        return device.contact == null ? device.msisdn : device.contact.getFirstName() + " " + device.contact.getLastName();
    }

    // ---- cards

    /** The rule's words after brand and method, for the longest matching prefix; null: not supported. */
    private String[] rule(String number) {
        for (int length = number.length(); length > 0; length--) {
            String rule = data.getProperty("card." + number.substring(0, length));
            if (rule != null) {
                return rule.trim().split("\\s+");
            }
        }
        return null;
    }

    private byte[] addCard(Device device, String number, boolean relink) {
        String[] rule = rule(number);
        if (rule == null) {
            return StatusResponse2.newBuilder().setStatus(0).setReceipt(receipt(device, "Card not supported", "", "FAILED", ""))
                    .setCardList(cardList(device)).build().toByteArray();
        }
        List<String> words = java.util.Arrays.asList(rule);
        Device holder = cardHolders.get(number);
        boolean elsewhere = holder != null ? holder != device : words.contains("linked");
        if (elsewhere && !relink) {
            return StatusResponse2.newBuilder().setStatus(3).build().toByteArray();
        }
        if (holder != null && holder != device) {
            holder.cards.values().removeIf(c -> c.number.equals(number));
        }
        Card card = null;
        for (Card c : device.cards.values()) {
            card = c.number.equals(number) ? c : card;
        }
        if (card == null) {
            card = new Card();
            card.id = nextId++;
            card.number = number;
            card.brand = rule[0];
            card.method = rule[1].equals("AMT") ? TransactionType.typeAmt : TransactionType.typeSecureCode;
            card.needCvv = words.contains("cvv");
            card.unenrolled = words.contains("unenrolled");
            for (String word : words) {
                card.validation = word.startsWith("validate-") ? word.substring(9) : card.validation;
            }
            device.cards.put(card.id, card);
        }
        cardHolders.put(number, device);
        ReceiptDetail receipt = receipt(device, relink ? "Card moved to this wallet" : "Card added", card.brand + " " + hint(card), "SUCCESS", "");
        return StatusResponse2.newBuilder().setStatus(card.method).setReceipt(receipt).setCardList(cardList(device)).build().toByteArray();
    }

    private static String hint(Card card) {
        return "**** " + card.number.substring(Math.max(0, card.number.length() - 4));
    }

    private CardListMessage cardList(Device device) {
        CardListBuilder list = CardListMessage.newBuilder();
        for (Card c : device.cards.values()) {
            com.dravalor.card.RequestBuilder card = CardMessage.newBuilder().setCardId(c.id).setCardHint(hint(c))
                    .setNeedCvv(c.needCvv).setCardType(c.brand).setMethod(c.method).setDrawLine(c.brand + " " + hint(c))
                    .setImageId(c.id).setProduct(c.brand.equals("VISA") ? "Visa" : "Mastercard")
                    .setAuthed3ds(c.authed3ds).setValidated(c.validated);
            if (c.validation != null) {
                card.setValidationType(c.validation);
            }
            list.addCards(card.build());
        }
        return list.build();
    }

    private byte[] validateCard(Device device, Card card, boolean validate, String dateOfBirth) {
        String message;
        if (card == null) {
            message = "Card not found";
        } else if (!validate) {
            device.cards.remove(card.id);
            cardHolders.remove(card.number);
            message = "Card removed";
        } else if ("dob".equals(card.validation) && !dateOfBirth.equals(data.getProperty("holder-dob"))) {
            message = "The date of birth does not match";
        } else if ("3ds".equals(card.validation)) {
            message = "This card is validated with 3-D Secure";
        } else {
            card.validated = true;
            message = "Card validated";
        }
        return MessageResponse.newBuilder().setMessage(message).setCardList(cardList(device)).build().toByteArray();
    }

    private static byte[] image(Card card) throws IOException {
        BufferedImage image = new BufferedImage(172, 108, BufferedImage.TYPE_INT_RGB);
        Color face = card.brand.equals("VISA") ? new Color(0x1a1f71) : new Color(0xeb001b);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, y > 70 && y < 80 ? 0xf7b600 : face.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- 3-D Secure

    private byte[] challenge(Device device, Card card, boolean supported, String issuer) {
        if (!supported) {
            return SecureCodeResponse.newBuilder().setCardSupported(false).build().toByteArray();
        }
        Challenge challenge = new Challenge();
        challenge.device = device;
        challenge.cardId = card.id;
        challenge.otp = digits(6);
        long id = nextId++;
        challenges.put(id, challenge);
        sms(device.msisdn, "Your one-time code for " + card.brand + " " + hint(card) + " is " + challenge.otp);
        return SecureCodeResponse.newBuilder().setCardSupported(true).setSecureCodeId(id).setUrl(issuer)
                .setPayload(Long.toString(id)).build().toByteArray();
    }

    /** Whether the SecureCodeResultMessage names a challenge this device passed for this card. */
    private boolean passed(Device device, Fields result, long cardId) {
        Challenge challenge = challenges.get(result.number(1));
        return challenge != null && challenge.device == device && challenge.cardId == cardId
                && challenge.paRes != null && challenge.paRes.equals(result.text(2));
    }

    /** The issuer's page (acs), the page at the app's TermUrl, and the SMS entry of the phone network. */
    private synchronized String page(String op, Map<String, String> form, String base, byte[] body) {
        if (op.equals("sms")) {
            if (form.containsKey("from")) {
                deliverSms(form.get("from"), form.get("to"), new String(body, StandardCharsets.UTF_8));
                return "delivered";
            }
            return String.join("\n", smsTo(form.get("to")));
        }
        if (op.equals("secure_code.jsp")) {
            return "<html><body onload=\"Nix.handle('" + form.get("PaRes") + "')\">Authenticated</body></html>";
        }
        String paReq = form.getOrDefault("PaReq", "");
        Challenge challenge = paReq.matches("[0-9]+") ? challenges.get(Long.parseLong(paReq)) : null;
        if (challenge == null) {
            return "<html><body>Unknown authentication request</body></html>";
        }
        String termUrl = form.getOrDefault("TermUrl", "");
        if (challenge.otp.equals(form.get("otp"))) {
            challenge.paRes = digits(20);
            return "<html><body onload='document.f.submit();'><form name='f' method='POST' action='" + base
                    + termUrl.substring(termUrl.lastIndexOf('/') + 1) + "'><input type='hidden' name='PaRes' value='"
                    + challenge.paRes + "'><input type='hidden' name='MD' value='" + form.getOrDefault("MD", "") + "'></form></body></html>";
        }
        return "<html><body><h3>Card issuer</h3><p>" + (form.containsKey("otp") ? "Wrong code. " : "")
                + "Enter the one-time code sent to your phone.</p><form method='POST'><input type='hidden' name='PaReq' value='"
                + paReq + "'><input type='hidden' name='TermUrl' value='" + termUrl + "'><input type='hidden' name='MD' value='"
                + form.getOrDefault("MD", "") + "'><input name='otp' type='number'><input type='submit' value='Submit'></form></body></html>";
    }

    // ---- profile

    /** The app sends the sum of the receipt ids it holds: when it differs, all the device's receipts go back. */
    private byte[] sync(Device device, long receiptIdSum) {
        ReceiptListBuilder receipts = ReceiptList.newBuilder();
        if (device.receipts.stream().mapToLong(ReceiptDetail::getReceiptId).sum() != receiptIdSum) {
            device.receipts.forEach(receipts::addReceipt);
        }
        BillingAliasListBuilder billing = com.dravalor.card.BillingAliasListMessage.newBuilder();
        for (AddressMessage a : device.billing.values()) {
            billing.addBillingAlias(AliasMapping.newBuilder().setId(a.getBillingListId()).setAlias(a.getAlias()).build());
        }
        ShippingAliasMessageBuilder shipping = com.dravalor.card.ShippingAliasMessage.newBuilder();
        for (ShippingAddress2 a : device.shipping.values()) {
            shipping.addEntry(AliasMapping.newBuilder().setId(a.getShippingListId()).setAlias(a.getAlias()).build());
        }
        com.dravalor.card.AccountBuilder account = Account.newBuilder().setBillingAlias(billing.build()).setShippingAlias(shipping.build());
        if (device.contact != null) {
            account.setFirstLastName(name(device));
        }
        com.dravalor.card.UserProfileBuilder profile = UserProfile.newBuilder().setCardList(cardList(device))
                .setReceiptList(receipts.build()).setProfileAlias(account.build());
        if (device.password != null) {
            profile.setPassword(StatusResponse3.newBuilder().setStatus("CREATED").build());
        }
        return profile.build().toByteArray();
    }

    private com.dravalor.card.AddressListMessage billingList(Device device) {
        AddressListBuilder list = com.dravalor.card.AddressListMessage.newBuilder();
        for (AddressMessage a : device.billing.values()) {
            list.addAddress(a);
        }
        return list.build();
    }

    private com.dravalor.card.ShippingMessage shippingList(Device device) {
        ShippingMessageBuilder list = com.dravalor.card.ShippingMessage.newBuilder();
        for (ShippingAddress2 a : device.shipping.values()) {
            list.addEntry(a);
        }
        return list.build();
    }

    /** Address and contact changes need a session that created or validated the password (else status 3). */
    private byte[] profileChange(String op, Session session, Fields in) {
        Device device = session.device;
        if (!session.signedIn && device.password != null) {
            return StatusResponse4.newBuilder().setStatus(3).build().toByteArray();
        }
        long id;
        switch (op) {
            case "billing":
                id = in.flag(8) ? in.number(7) : nextId++;
                if (in.flag(8) && !device.billing.containsKey(id)) {
                    return StatusResponse4.newBuilder().setStatus(2).build().toByteArray();
                }
                device.billing.put(id, AddressMessage.newBuilder().setBillingListId(id).setAlias(in.text(9)).setCity(in.text(1))
                        .setCountry(in.text(2)).setCountrySubdivision(in.text(3)).setLine1(in.text(4)).setLine2(in.text(5)).setLine3(in.text(10))
                        .setPostalCode(in.text(6)).build());
                break;
            case "shipping":
                id = in.flag(11) ? in.number(10) : nextId++;
                if (in.flag(11) && !device.shipping.containsKey(id)) {
                    return StatusResponse4.newBuilder().setStatus(2).build().toByteArray();
                }
                device.shipping.put(id, ShippingAddress2.newBuilder().setShippingListId(id).setAlias(in.text(12)).setCity(in.text(1))
                        .setCountry(in.text(2)).setCountrySubdivision(in.text(3)).setLine1(in.text(4)).setLine2(in.text(5)).setLine3(in.text(6))
                        .setPostalCode(in.text(7)).setRecipientName(in.text(8)).setRecipientPhoneNumber(in.text(9)).build());
                break;
            case "contact":
                id = device.contact == null ? nextId++ : device.contact.getContactId();
                device.contact = ContactInfo.newBuilder().setContactId(id).setFirstName(in.text(1)).setLastName(in.text(2)).setCountry(in.text(3))
                        .setEmailAddress(in.text(4)).setPhoneNumber(device.msisdn).build();
                break;
            default:
                id = in.number(1);
                if ((op.equals("removeBilling") ? device.billing.remove(id) : device.shipping.remove(id)) == null) {
                    return StatusResponse4.newBuilder().setStatus(2).build().toByteArray();
                }
        }
        return StatusResponse4.newBuilder().setStatus(1).setDataId(id).build().toByteArray();
    }

    /** VALIDATED, FAILED, or RESET once the wrong tries reach password-tries (the profile is then reset). */
    private String checkPassword(Session session, String password) {
        Device device = session.device;
        if (device.password != null && device.password.equals(password)) {
            device.wrongPasswords = 0;
            session.signedIn = true;
            return "VALIDATED";
        }
        if (device.password != null && ++device.wrongPasswords >= Integer.parseInt(data.getProperty("password-tries"))) {
            reset(device);
            return "RESET";
        }
        return "FAILED";
    }

    private static void reset(Device device) {
        device.password = null;
        device.wrongPasswords = 0;
        device.contact = null;
        device.billing.clear();
        device.shipping.clear();
    }

    private static byte[] status3(String status) {
        return StatusResponse3.newBuilder().setStatus(status).build().toByteArray();
    }

    /** Opens a PIN or password block: hex of the IV and AES/CBC under the session's key. */
    private static String unseal(Session session, String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(session.key, "AES"), new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }
}
