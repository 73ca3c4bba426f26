/*
 * Immutable card record built from a RequestBuilder, with five required fields (cardId, cardHint,
 * needCvv, cardType, method) and six optional fields that carry has-flags. parseField maps an
 * incoming tag to the matching RequestBuilder setter and reads the value through input. a(...) and
 * o() cover the same tags 1 to 11, passing required fields unconditionally and optional ones only
 * when flagged. The constructor checks all five required flags before copying anything, so a
 * partly filled builder never yields an instance.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class CardMessage extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    /**
     * The builder type here is RequestBuilder; null selects its package-level constructor.
     */
    public static RequestBuilder newBuilder() { return new RequestBuilder(null); }
    
    
    
    private CardMessage(RequestBuilder builder) 
    {
        // All five required flags must be true. The message lists every flag so a failure shows
        // which are missing; for example, only method unset gives text ending ' cardId:true
        // cardHint:true needCvv:true cardType:true method:false'.
        if (!(RequestBuilder.isCardIdSet(builder) &&
                RequestBuilder.isCardHintSet(builder) &&
                RequestBuilder.isNeedCvvSet(builder) &&
                RequestBuilder.isCardTypeSet(builder) &&
                RequestBuilder.isMethodSet(builder))) {
            throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" cardId:").append(RequestBuilder.isCardIdSet(builder)).append(" cardHint:").append(RequestBuilder.isCardHintSet(builder)).append(" needCvv:").append(RequestBuilder.isNeedCvvSet(builder)).append(" cardType:").append(RequestBuilder.isCardTypeSet(builder)).append(" method:").append(RequestBuilder.isMethodSet(builder)).append("").toString());
        }
        // Optional values are copied with their flags; when a flag is false, the value is whatever
        // RequestBuilder returns for an unset field.
        this.cardId = RequestBuilder.getCardId(builder);
        this.cardHint = RequestBuilder.getCardHint(builder);
        this.needCvv = RequestBuilder.getNeedCvv(builder);
        this.cardType = RequestBuilder.getCardType(builder);
        this.drawLine = RequestBuilder.getDrawLine(builder);
        this.hasDrawLine = RequestBuilder.isDrawLineSet(builder);
        this.method = RequestBuilder.getMethod(builder);
        this.imageId = RequestBuilder.getImageId(builder);
        this.hasImageId = RequestBuilder.isImageIdSet(builder);
        this.product = RequestBuilder.getProduct(builder);
        this.hasProduct = RequestBuilder.isProductSet(builder);
        this.authed3ds = RequestBuilder.getAuthed3ds(builder);
        this.hasAuthed3ds = RequestBuilder.isAuthed3dsSet(builder);
        this.validated = RequestBuilder.getValidated(builder);
        this.hasValidated = RequestBuilder.isValidatedSet(builder);
        this.validationType = RequestBuilder.getValidationType(builder);
        this.hasValidationType = RequestBuilder.isValidationTypeSet(builder);
    }
    
    // Package-level entry to the private constructor, used by the builder
    CardMessage(RequestBuilder builder, CardMessageAccess access) {
        this(builder);
    }
    
    
    /**
     * Required fields have no has-flag because the constructor refuses builders missing any of
     * them.
     */
    private final long cardId;
    private final String cardHint;
    private final boolean needCvv;
    private final String cardType;
    private final boolean hasDrawLine;
    private final String drawLine;
    private final int method;
    private final boolean hasImageId;
    private final long imageId;
    private final boolean hasProduct;
    private final String product;
    private final boolean hasAuthed3ds;
    private final boolean authed3ds;
    private final boolean hasValidated;
    private final boolean validated;
    private final boolean hasValidationType;
    private final String validationType;
    
    
    /**
     * Only imageId and validationType have has-methods; for drawLine, product, authed3ds and
     * validated, the getter alone cannot distinguish an unset field from one set to that value.
     */
    public long getCardId() { return cardId; }
    public String getCardHint() { return cardHint; }
    public boolean getNeedCvv() { return needCvv; }
    public String getCardType() { return cardType; }
    public String getDrawLine() { return drawLine; }
    public int getMethod() { return method; }
    public long getImageId() { return imageId; }
    public boolean hasImageId() { return hasImageId; }
    public String getProduct() { return product; }
    public boolean getAuthed3ds() { return authed3ds; }
    public boolean getValidated() { return validated; }
    public String getValidationType() { return validationType; }
    public boolean hasValidationType() { return hasValidationType; }
	
    /**
     * Returns true once a tag from 1 to 11 has had its value read into builder. For any other tag
     * it reads nothing from input, leaves builder unchanged and returns false.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, 
        RequestBuilder builder, int tag) 
        throws IOException 
    {
        boolean recognized = true;
        switch (tag) {
            // Tags 1 and 7 hold long fields and read through input.d, tags 3, 9 and 10 hold
            // booleans and use input.c, tag 6 (int method) uses input.a, and the String tags 2, 4,
            // 5, 8 and 11 use input.b. A new tag needs a case here, a field, and entries in a(...)
            // and o().
            case 1: {
                builder.setCardId(input.d(tag));
                break;
            }
            case 2: {
                builder.setCardHint(input.b(tag));
                break;
            }
            case 3: {
                builder.setNeedCvv(input.c(tag));
                break;
            }
            case 4: {
                builder.setCardType(input.b(tag));
                break;
            }
            case 5: {
                builder.setDrawLine(input.b(tag));
                break;
            }
            case 6: {
                builder.setMethod(input.a(tag));
                break;
            }
            case 7: {
                builder.setImageId(input.d(tag));
                break;
            }
            case 8: {
                builder.setProduct(input.b(tag));
                break;
            }
            case 9: {
                builder.setAuthed3ds(input.c(tag));
                break;
            }
            case 10: {
                builder.setValidated(input.c(tag));
                break;
            }
            case 11: {
                builder.setValidationType(input.b(tag));
                break;
            }
            // An unknown tag, such as 12, only clears recognized.
            default: {
                recognized = false;
            }
        }
        return recognized;
    }	
	
    /**
     * Returns 0, so o() is just the sum of the per-field terms.
     */
    private int nestedMessagesSize() {
        return 0;
    }
    
    
    /**
     * Writes fields in ascending tag order: required ones always, optional ones only when their
     * has-flag is set. The tags here, in o() and in parseField must match.
     */
    @Override
    public void a (b.a.a.a.c.a_2 output) 
        throws UnsupportedEncodingException
    {
        output.a(1, cardId);
        
        output.a(2, cardHint);
        
        output.a(3, needCvv);
        
        output.a(4, cardType);
        
        // Optional drawLine sits between required tags 4 and 6, so flagged and unflagged fields
        // interleave; o() keeps the same sequence and conditions.
        if (hasDrawLine) output.a(5, drawLine);
        
        output.a(6, method);
        
        if (hasImageId) output.a(7, imageId);
        
        if (hasProduct) output.a(8, product);
        
        if (hasAuthed3ds) output.a(9, authed3ds);
        
        if (hasValidated) output.a(10, validated);
        
        if (hasValidationType) output.a(11, validationType);
        
    }
    
    
    @Override
    public int o() {
        int s = 0;
        // Adds one b.a.a.a.c_2.a term per tag that a(...) passes. With no optional field set, it
        // sums the terms for tags 1, 2, 3, 4 and 6 only.
        s += b.a.a.a.c_2.a(1, cardId);
        
        s += b.a.a.a.c_2.a(2, cardHint);
        
        s += b.a.a.a.c_2.a(3, needCvv);
        
        s += b.a.a.a.c_2.a(4, cardType);
        
        if (hasDrawLine) s += b.a.a.a.c_2.a(5, drawLine);
        
        s += b.a.a.a.c_2.a(6, method);
        
        if (hasImageId) s += b.a.a.a.c_2.a(7, imageId);
        
        if (hasProduct) s += b.a.a.a.c_2.a(8, product);
        
        if (hasAuthed3ds) s += b.a.a.a.c_2.a(9, authed3ds);
        
        if (hasValidated) s += b.a.a.a.c_2.a(10, validated);
        
        if (hasValidationType) s += b.a.a.a.c_2.a(11, validationType);
        
        s+= nestedMessagesSize();
        return s;
    }
    
    
    public String toString() {
        // With cardId 5, cardHint x, needCvv false, cardType v, method 2 and nothing optional,
        // this gives 'com.dravalor.card.CardMessage(cardId = 5   cardHint = x   needCvv = false
        // cardType = v   method = 2   )'.
        String result = getClass().getName() + "(";
        result += "cardId = " + cardId + "   ";
        result += "cardHint = " + cardHint + "   ";
        result += "needCvv = " + needCvv + "   ";
        result += "cardType = " + cardType + "   ";
        if (hasDrawLine) result += "drawLine = " + drawLine + "   ";
        result += "method = " + method + "   ";
        if (hasImageId) result += "imageId = " + imageId + "   ";
        if (hasProduct) result += "product = " + product + "   ";
        if (hasAuthed3ds) result += "authed3ds = " + authed3ds + "   ";
        if (hasValidated) result += "validated = " + validated + "   ";
        if (hasValidationType) result += "validationtype = " + validationType + "   ";
        result += ")";
        return result;
    }
}
