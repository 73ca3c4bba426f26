/*
 * Immutable record of a long card id, a boolean validate flag and an optional input string, copied
 * from a CardValidationBuilder once the constructor checks that cardId and validate were set.
 * a(output) passes fields 1 and 2 every time and passes field 3 only when an input value was set.
 * o() adds c_2.a terms under the same conditions, and toString follows the same pattern.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class CardValidation extends b.a.a.a.a_2
{

    private CardValidation(CardValidationBuilder builder)
    {
        // Only cardId and validate are required. When inputValue is absent, hasInputValue is false
        // and inputValue holds the builder's null default.
        if(!CardValidationBuilder.isCardIdSet(builder) || !CardValidationBuilder.isValidateSet(builder))
            throw new b.a.a.a.e((new StringBuffer()).append("Not all required fields were included (false = not included in message), ").append(" cardId:").append(CardValidationBuilder.isCardIdSet(builder)).append(" validate:").append(CardValidationBuilder.isValidateSet(builder)).append("").toString());
        cardId = CardValidationBuilder.getCardId(builder);
        validate = CardValidationBuilder.getValidate(builder);
        inputValue = CardValidationBuilder.getInputValue(builder);
        hasInputValue = CardValidationBuilder.isInputValueSet(builder);
    }

    CardValidation(CardValidationBuilder builder, CardValidationAccess access)
    {
        this(builder);
    }

    public static CardValidationBuilder newBuilder()
    {
        return new CardValidationBuilder(null);
    }

    @Override
    public void a(b.a.a.a.c.a_2 output)
        throws UnsupportedEncodingException
    {
        output.a(1, cardId);
        output.a(2, validate);
        // This tests hasInputValue, not the value, so any setInputValue call leads to field 3
        // being passed to output.a.
        if(hasInputValue)
            output.a(3, inputValue);
    }

    private int nestedMessagesSize()
    {
        // No field is a nested message, so this adds nothing.
        return 0;
    }

    @Override
    public int o()
    {
        int size = 0;
        size += b.a.a.a.c_2.a(1, cardId);
        size += b.a.a.a.c_2.a(2, validate);
        // This must use the same flag as a(), or the two would disagree whenever inputValue is
        // absent.
        if(hasInputValue)
            size += b.a.a.a.c_2.a(3, inputValue);
        size += nestedMessagesSize();
        return size;
    }

    @Override
    public String toString()
    {
        String output = "";
        output = (new StringBuffer()).append(output).append(getClass().getName()).append("(").toString();
        output = (new StringBuffer()).append(output).append("cardId").append(" = ").append(cardId).append("   ").toString();
        output = (new StringBuffer()).append(output).append("validate").append(" = ").append(validate).append("   ").toString();
        if(hasInputValue)
            output = (new StringBuffer()).append(output).append("inputValue").append(" = ").append(inputValue).append("   ").toString();
        return (new StringBuffer()).append(output).append(")").toString();
    }

    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final long cardId;
    private final boolean validate;
    private final boolean hasInputValue;
    private final String inputValue;
}
