/*
 * Mutable builder that records cardId, validate and inputValue, each with a has-flag raised by its
 * setter. CardValidation's constructor reads them through the static package accessors and
 * requires the first two flags. Setters return this for chaining, and build() can be called
 * repeatedly, each time making a new CardValidation from the current values.
 */
package com.dravalor.card;

public class CardValidationBuilder
{

    private CardValidationBuilder()
    {
        hasCardId = false;
        hasValidate = false;
        hasInputValue = false;
    }

    CardValidationBuilder(CardValidationAccess access)
    {
        this();
    }

    static boolean isCardIdSet(CardValidationBuilder builder)
    {
        return builder.hasCardId;
    }

    static boolean isValidateSet(CardValidationBuilder builder)
    {
        return builder.hasValidate;
    }

    static long getCardId(CardValidationBuilder builder)
    {
        return builder.cardId;
    }

    static boolean getValidate(CardValidationBuilder builder)
    {
        return builder.validate;
    }

    static String getInputValue(CardValidationBuilder builder)
    {
        return builder.inputValue;
    }

    static boolean isInputValueSet(CardValidationBuilder builder)
    {
        return builder.hasInputValue;
    }

    /**
     * Throws from CardValidation's constructor if setCardId or setValidate was never called.
     */
    public CardValidation build()
    {
        return new CardValidation(this, null);
    }

    /**
     * A cardId of 0 still counts as set, because only the flag is checked.
     */
    public CardValidationBuilder setCardId(long cardId)
    {
        this.cardId = cardId;
        hasCardId = true;
        return this;
    }

    public CardValidationBuilder setInputValue(String inputValue)
    {
        this.inputValue = inputValue;
        hasInputValue = true;
        return this;
    }

    public CardValidationBuilder setValidate(boolean validate)
    {
        this.validate = validate;
        hasValidate = true;
        return this;
    }

    private boolean hasCardId;
    private long cardId;
    private boolean hasValidate;
    private boolean validate;
    private boolean hasInputValue;
    private String inputValue;
}
