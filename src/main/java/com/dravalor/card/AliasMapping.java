/*
 * Holds an immutable pair of a long id and a String alias taken from a BillingAliasBuilder, and
 * the constructor stops unless both were set. parseField fills a builder one numbered field at a
 * time. a(output) passes id as field 1 and alias as field 2, in that order, and o() adds c_2.a for
 * the same two numbers. toString prints both fields.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class AliasMapping extends b.a.a.a.a_2
{

    private AliasMapping(BillingAliasBuilder builder)
    {
        // The failure message uses " id:".
        if(!BillingAliasBuilder.isIdSet(builder) || !BillingAliasBuilder.isAliasSet(builder))
            throw new b.a.a.a.e((new StringBuffer()).append("Not all required fields were included (false = not included in message), ").append(" id:").append(BillingAliasBuilder.isIdSet(builder)).append(" alias:").append(BillingAliasBuilder.isAliasSet(builder)).append("").toString());
        id = BillingAliasBuilder.getId(builder);
        alias = BillingAliasBuilder.getAlias(builder);
    }

    AliasMapping(BillingAliasBuilder builder, AliasMappingAccess access)
    {
        // Delegates to the private constructor, which does the required-field check.
        this(builder);
    }

    public static BillingAliasBuilder newBuilder()
    {
        return new BillingAliasBuilder(null);
    }

    // Reads one field into the builder; returns false for an unknown field number.
    static boolean parseField(b.a.a.a.a.a_2 reader, BillingAliasBuilder builder, int fieldNumber)
        throws IOException
    {
        // Field 1 goes to setId and field 2 to setAlias. These numbers must match the
        // ones used in a() and o().
        boolean handled = true;
        switch(fieldNumber)
        {
        case 1:
            builder.setId(reader.d(fieldNumber));
            break;

        case 2:
            builder.setAlias(reader.b(fieldNumber));
            break;

        // Unknown numbers leave the builder untouched.
        default:
            handled = false;
            break;
        }
        return handled;
    }

    @Override
    public void a(b.a.a.a.c.a_2 output)
        throws UnsupportedEncodingException
    {
        output.a(1, id);
        output.a(2, alias);
    }

    private int nestedMessagesSize()
    {
        // Returns 0 because neither field is a nested message.
        return 0;
    }

    /**
     * Returns the value given to setId on the builder.
     */
    public long getId()
    {
        return id;
    }

    public String getAlias()
    {
        return alias;
    }

    @Override
    public int o()
    {
        int size = 0;
        // Both terms are added unconditionally, to match a(), which always passes id and alias.
        size += b.a.a.a.c_2.a(1, id);
        size += b.a.a.a.c_2.a(2, alias);
        size += nestedMessagesSize();
        return size;
    }

    @Override
    public String toString()
    {
        // For id 7 and alias "gold" the result is the class name followed by "(id = 7   alias =
        // gold   )".
        String output = "";
        output = (new StringBuffer()).append(output).append(getClass().getName()).append("(").toString();
        output = (new StringBuffer()).append(output).append("id").append(" = ").append(id).append("   ").toString();
        output = (new StringBuffer()).append(output).append("alias").append(" = ").append(alias).append("   ").toString();
        return (new StringBuffer()).append(output).append(")").toString();
    }

    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    /**
     * Both fields are final and set once in the constructor, so an instance never changes after
     * build.
     */
    private final long id;
    private final String alias;
}
