/*
 * Holds one required String amount that is checked and copied from an AmountMessageBuilder when
 * the message is built. a(...) hands the amount to output.a under tag 1, o() sums b.a.a.a.c_2.a
 * for the same tag, and toString prints it.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class AmountMessage extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    /**
     * Each call returns a fresh, empty builder; null only selects the package-level constructor,
     * which never reads its access argument.
     */
    public static AmountMessageBuilder newBuilder() { return new AmountMessageBuilder(null); }
    
    
    
    private AmountMessage(AmountMessageBuilder builder) 
    {
        // The flag, not the value, is tested, so setAmount(null) passes. An untouched builder
        // fails with text ending ' amount:false'.
        if (!(AmountMessageBuilder.hasAmount(builder))) {
            throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" amount:").append(AmountMessageBuilder.hasAmount(builder)).append("").toString());
        }
        this.amount = AmountMessageBuilder.getAmount(builder);
    }
    
    // Package-level entry to the private constructor, used by the builder
    AmountMessage(AmountMessageBuilder builder, AmountMessageBuilderAccess access) {
        this(builder);
    }
    
    
    private final String amount;
	
    private int nestedMessagesSize() {
        return 0;
    }
    
    
    @Override
    public void a (b.a.a.a.c.a_2 output) 
        throws UnsupportedEncodingException
    {
        output.a(1, amount);
        
    }
    
    
    @Override
    public int o() {
        int s = 0;
        s += b.a.a.a.c_2.a(1, amount);
        
        s+= nestedMessagesSize();
        return s;
    }
    
    
    public String toString() {
        String result = getClass().getName() + "(";
        result += "amount = " + amount + "   ";
        result += ")";
        return result;
    }
    
    
}
