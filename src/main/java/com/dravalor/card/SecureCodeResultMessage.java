/*
 * Holds a secure code result with a required long id in field 1 and a required string in field 2.
 * It can be written on its own or nested inside CardDetailsMessage2, whose o() and a(output) call
 * this class's o() and a(output). It has no parseField.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class SecureCodeResultMessage extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    
    public static SecureCodeResultBuilder newBuilder() {
        return new SecureCodeResultBuilder(null);
    }
    
    
    private final long secureCodeId;
    private final String paRes;
    
        
    /**
     * Both flags are checked together, and the exception text reports each one, for example "
     * secureCodeId:false PaRes:true" when only setPaRes was called.
     */
    private SecureCodeResultMessage(SecureCodeResultBuilder builder) {
                
        if (!SecureCodeResultBuilder.isSecureCodeIdSet(builder) ||  ! SecureCodeResultBuilder.isPaResSet(builder)) throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "+" secureCodeId:"+(SecureCodeResultBuilder.isSecureCodeIdSet(builder))+" PaRes:" + SecureCodeResultBuilder.isPaResSet(builder) + ""  );

        this.secureCodeId = SecureCodeResultBuilder.getSecureCodeId(builder);
        
        this.paRes = SecureCodeResultBuilder.getPaRes(builder);

    }
    
    SecureCodeResultMessage(SecureCodeResultBuilder builder, SecureCodeBuilderTag tag) {
        this(builder);
    }
    
    
    @Override
    public int o() {
        
        int size = 0;
        size += b.a.a.a.c_2.a(1, secureCodeId);
        size += b.a.a.a.c_2.a(2, paRes);
        size += nestedMessagesSize();
        
        return size;
        
        
    }
    private int nestedMessagesSize() {
        
        return 0;
        
    }
    
    
    /**
     * Writes both fields every time, in the same order that o() counts them, because neither can
     * be absent once the constructor has passed.
     */
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        output.a(1, secureCodeId);
        output.a(2, paRes);
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "secureCodeId = "+secureCodeId+"   ";
        output += "PaRes = "+paRes+"   ";
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
