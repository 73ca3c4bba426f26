/*
 * Holds a required long cardId, a required String code and an optional String amount with its
 * flag, all copied from a CodeAmountMessageBuilder after the two required flags are checked.
 * a(...) and o() use tags 1 to 3 and include amount only when its flag is set; toString follows
 * the same rule.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class CodeAmountMessage extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    public static CodeAmountMessageBuilder newBuilder() { return new CodeAmountMessageBuilder(null); }
    
    
    
    private CodeAmountMessage(CodeAmountMessageBuilder builder) 
    {
        // Both flags must be set; with only setCode called, the exception text ends ' cardId:false
        // code:true'.
        if (!(CodeAmountMessageBuilder.hasCardId(builder) &&
                CodeAmountMessageBuilder.hasCode(builder))) {
            throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" cardId:").append(CodeAmountMessageBuilder.hasCardId(builder)).append(" code:").append(CodeAmountMessageBuilder.hasCode(builder)).append("").toString());
        }
        this.cardId = CodeAmountMessageBuilder.getCardId(builder);
        this.code = CodeAmountMessageBuilder.getCode(builder);
        // amount is copied even when unset, in which case it is null with hasAmount false, so
        // readers must test the flag rather than the value.
        this.amount = CodeAmountMessageBuilder.getAmount(builder);
        this.hasAmount = CodeAmountMessageBuilder.hasAmount(builder);
    }
    
    // Package-level entry to the private constructor, used by the builder
    CodeAmountMessage(CodeAmountMessageBuilder builder, CodeAmountBuilderAccess access) {
        this(builder);
    }
    
    
    private final long cardId;
    private final String code;
    private final boolean hasAmount;
    private final String amount;
	
    /**
     * Returns 0, so o() is just the sum of the per-field terms.
     */
    private int nestedMessagesSize() {
        return 0;
    }
    
    
    @Override
    public void a (b.a.a.a.c.a_2 output) 
        throws UnsupportedEncodingException
    {
        output.a(1, cardId);
        
        output.a(2, code);
        
        // An amount explicitly set to null still has its flag raised and is therefore still passed
        // to output.a.
        if (hasAmount) output.a(3, amount);
        
    }
    
    
    @Override
    public int o() {
        int s = 0;
        s += b.a.a.a.c_2.a(1, cardId);
        
        s += b.a.a.a.c_2.a(2, code);
        
        // Mirrors the condition in a(...). With amount unset, the sum covers tags 1 and 2 only.
        if (hasAmount) s += b.a.a.a.c_2.a(3, amount);
        
        s+= nestedMessagesSize();
        return s;
    }
    
    
    /**
     * For cardId 7, code "A1" and no amount this gives "com.dravalor.card.CodeAmountMessage(cardId =
     * 7   code = A1   )".
     */
    public String toString() {
        String result = getClass().getName() + "(";
        result += "cardId = " + cardId + "   ";
        result += "code = " + code + "   ";
        if (hasAmount) result += "amount = " + amount + "   ";
        result += ")";
        return result;
    }
    
    
}
