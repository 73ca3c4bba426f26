/*
 * Mutable builder for CardMessage holding eleven values, each paired with a has-flag that only its
 * setter raises. Package-private static accessors expose every value and every flag to
 * same-package code, so the flag, not the value, tells whether a field was set. Setters return
 * this for chaining and can be called in any order or repeated, with the last call winning.
 * build() passes this builder to CardMessage.
 */
package com.dravalor.card;

public class RequestBuilder
{

    /**
     * Flags start false. Values keep Java defaults until set: 0 for cardId, imageId and
     * method, false for the three flags, and null for the strings.
     */
    private RequestBuilder()
    {
        hasCardId = false;
        hasCardHint = false;
        hasNeedCvv = false;
        hasCardType = false;
        hasDrawLine = false;
        hasMethod = false;
        hasImageId = false;
        hasProduct = false;
        hasAuthed3ds = false;
        hasValidated = false;
        hasValidationType = false;
    }

    /**
     * Delegates to the private constructor. The access argument plays no part in the builder's
     * state.
     */
    RequestBuilder(CardMessageAccess access)
    {
        this();
    }

    /**
     * Each static is*Set and get* helper takes the builder as an explicit argument instead of
     * using this, so callers pass in the instance they want to inspect.
     */
    static boolean isCardIdSet(RequestBuilder builder)
    {
        return builder.hasCardId;
    }

    static boolean isCardHintSet(RequestBuilder builder)
    {
        return builder.hasCardHint;
    }

    static boolean isNeedCvvSet(RequestBuilder builder)
    {
        return builder.hasNeedCvv;
    }

    static boolean isCardTypeSet(RequestBuilder builder)
    {
        return builder.hasCardType;
    }

    static boolean isMethodSet(RequestBuilder builder)
    {
        return builder.hasMethod;
    }

    /**
     * Returns 0 when never set. isCardIdSet tells that apart from an explicit 0.
     */
    static long getCardId(RequestBuilder builder)
    {
        return builder.cardId;
    }

    static String getCardHint(RequestBuilder builder)
    {
        return builder.cardHint;
    }

    /**
     * Returns false both when needCvv was never set and when it was set to false. isNeedCvvSet
     * tells the two apart.
     */
    static boolean getNeedCvv(RequestBuilder builder)
    {
        return builder.needCvv;
    }

    static String getCardType(RequestBuilder builder)
    {
        return builder.cardType;
    }

    static String getDrawLine(RequestBuilder builder)
    {
        return builder.drawLine;
    }

    static boolean isDrawLineSet(RequestBuilder builder)
    {
        return builder.hasDrawLine;
    }

    /**
     * Returns 0 when unset, which cannot be told apart from setMethod(0) without isMethodSet.
     */
    static int getMethod(RequestBuilder builder)
    {
        return builder.method;
    }

    static long getImageId(RequestBuilder builder)
    {
        return builder.imageId;
    }

    static boolean isImageIdSet(RequestBuilder builder)
    {
        return builder.hasImageId;
    }

    static String getProduct(RequestBuilder builder)
    {
        return builder.product;
    }

    static boolean isProductSet(RequestBuilder builder)
    {
        return builder.hasProduct;
    }

    /**
     * getAuthed3ds and getValidated return false both when unset and when explicitly false. Pair
     * them with their is*Set accessors.
     */
    static boolean getAuthed3ds(RequestBuilder builder)
    {
        return builder.authed3ds;
    }

    static boolean isAuthed3dsSet(RequestBuilder builder)
    {
        return builder.hasAuthed3ds;
    }

    static boolean getValidated(RequestBuilder builder)
    {
        return builder.validated;
    }

    static boolean isValidatedSet(RequestBuilder builder)
    {
        return builder.hasValidated;
    }

    static String getValidationType(RequestBuilder builder)
    {
        return builder.validationType;
    }

    static boolean isValidationTypeSet(RequestBuilder builder)
    {
        return builder.hasValidationType;
    }

    /**
     * Reads nothing itself. It passes this builder, with null as the second argument, to
     * CardMessage.
     */
    public CardMessage build()
    {
        return new CardMessage(this, null);
    }

    /**
     * Any int is accepted, including 0 and negatives, and hasMethod becomes true either way.
     */
    public RequestBuilder setMethod(int method)
    {
        this.method = method;
        hasMethod = true;
        return this;
    }

    /**
     * Like the other setters, this overwrites any earlier value, so calling it twice keeps only
     * the second value.
     */
    public RequestBuilder setCardId(long cardId)
    {
        this.cardId = cardId;
        hasCardId = true;
        return this;
    }

    /**
     * A null cardHint still raises hasCardHint, because the flag records the call, not the value.
     */
    public RequestBuilder setCardHint(String cardHint)
    {
        this.cardHint = cardHint;
        hasCardHint = true;
        return this;
    }

    public RequestBuilder setNeedCvv(boolean needCvv)
    {
        this.needCvv = needCvv;
        hasNeedCvv = true;
        return this;
    }

    /**
     * An imageId of 0 is stored and flagged like any other long.
     */
    public RequestBuilder setImageId(long imageId)
    {
        this.imageId = imageId;
        hasImageId = true;
        return this;
    }

    public RequestBuilder setCardType(String cardType)
    {
        this.cardType = cardType;
        hasCardType = true;
        return this;
    }

    public RequestBuilder setAuthed3ds(boolean authed3ds)
    {
        this.authed3ds = authed3ds;
        hasAuthed3ds = true;
        return this;
    }

    public RequestBuilder setDrawLine(String drawLine)
    {
        this.drawLine = drawLine;
        hasDrawLine = true;
        return this;
    }

    public RequestBuilder setValidated(boolean validated)
    {
        this.validated = validated;
        hasValidated = true;
        return this;
    }

    public RequestBuilder setProduct(String product)
    {
        this.product = product;
        hasProduct = true;
        return this;
    }

    /**
     * validationType is a free-form string here and no values are checked.
     */
    public RequestBuilder setValidationType(String validationType)
    {
        this.validationType = validationType;
        hasValidationType = true;
        return this;
    }

    /**
     * Each has-flag sits directly before its value. The flags are what record whether a setter
     * ran.
     */
    private boolean hasCardId;
    private long cardId;
    private boolean hasCardHint;
    private String cardHint;
    private boolean hasNeedCvv;
    private boolean needCvv;
    private boolean hasCardType;
    private String cardType;
    private boolean hasDrawLine;
    private String drawLine;
    private boolean hasMethod;
    private int method;
    private boolean hasImageId;
    private long imageId;
    private boolean hasProduct;
    private String product;
    private boolean hasAuthed3ds;
    private boolean authed3ds;
    private boolean hasValidated;
    private boolean validated;
    private boolean hasValidationType;
    private String validationType;
}
