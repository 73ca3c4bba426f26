package com.dravalor.card;

/**
 * Builder for CardMessage. Every value is paired with a has-flag, so an explicit 0, false or null
 * can be told apart from a field that was never set.
 */
public class RequestBuilder
{

    /**
     * Flags start false. Values keep Java defaults until set: 0 for primaryId, secondaryId and
     * count, false for the three flags, and null for the names and label.
     */
    private RequestBuilder()
    {
        hasPrimaryId = false;
        hasPrimaryName = false;
        hasPrimaryFlag = false;
        hasSecondaryName = false;
        hasTertiaryName = false;
        hasCount = false;
        hasSecondaryId = false;
        hasQuaternaryName = false;
        hasSecondaryFlag = false;
        hasTertiaryFlag = false;
        hasLabel = false;
    }

    /**
     * The access argument is never read; callers in this package pass null.
     */
    RequestBuilder(CardMessageAccess access)
    {
        this();
    }

    static boolean isPrimaryIdSet(RequestBuilder builder)
    {
        return builder.hasPrimaryId;
    }

    static boolean isPrimaryNameSet(RequestBuilder builder)
    {
        return builder.hasPrimaryName;
    }

    static boolean isPrimaryFlagSet(RequestBuilder builder)
    {
        return builder.hasPrimaryFlag;
    }

    static boolean isSecondaryNameSet(RequestBuilder builder)
    {
        return builder.hasSecondaryName;
    }

    static boolean isCountSet(RequestBuilder builder)
    {
        return builder.hasCount;
    }

    /**
     * Returns 0 when never set. isPrimaryIdSet tells that apart from an explicit 0.
     */
    static long getPrimaryId(RequestBuilder builder)
    {
        return builder.primaryId;
    }

    static String getPrimaryName(RequestBuilder builder)
    {
        return builder.primaryName;
    }

    static boolean getPrimaryFlag(RequestBuilder builder)
    {
        return builder.primaryFlag;
    }

    static String getSecondaryName(RequestBuilder builder)
    {
        return builder.secondaryName;
    }

    static String getTertiaryName(RequestBuilder builder)
    {
        return builder.tertiaryName;
    }

    static boolean isTertiaryNameSet(RequestBuilder builder)
    {
        return builder.hasTertiaryName;
    }

    static int getCount(RequestBuilder builder)
    {
        return builder.count;
    }

    static long getSecondaryId(RequestBuilder builder)
    {
        return builder.secondaryId;
    }

    static boolean isSecondaryIdSet(RequestBuilder builder)
    {
        return builder.hasSecondaryId;
    }

    static String getQuaternaryName(RequestBuilder builder)
    {
        return builder.quaternaryName;
    }

    static boolean isQuaternaryNameSet(RequestBuilder builder)
    {
        return builder.hasQuaternaryName;
    }

    static boolean getSecondaryFlag(RequestBuilder builder)
    {
        return builder.secondaryFlag;
    }

    static boolean isSecondaryFlagSet(RequestBuilder builder)
    {
        return builder.hasSecondaryFlag;
    }

    static boolean getTertiaryFlag(RequestBuilder builder)
    {
        return builder.tertiaryFlag;
    }

    static boolean isTertiaryFlagSet(RequestBuilder builder)
    {
        return builder.hasTertiaryFlag;
    }

    static String getLabel(RequestBuilder builder)
    {
        return builder.label;
    }

    static boolean isLabelSet(RequestBuilder builder)
    {
        return builder.hasLabel;
    }

    /**
     * Nothing here checks that any field was set before building. Each call constructs a new
     * CardMessage from the builder's state at that moment.
     */
    public CardMessage build()
    {
        return new CardMessage(this, null);
    }

    /**
     * Any int is accepted, including 0 and negatives, and hasCount becomes true either way.
     */
    public RequestBuilder setCount(int count)
    {
        this.count = count;
        hasCount = true;
        return this;
    }

    public RequestBuilder setPrimaryId(long primaryId)
    {
        this.primaryId = primaryId;
        hasPrimaryId = true;
        return this;
    }

    /**
     * A null name still marks the field set; the same holds for every String setter here.
     */
    public RequestBuilder setPrimaryName(String primaryName)
    {
        this.primaryName = primaryName;
        hasPrimaryName = true;
        return this;
    }

    public RequestBuilder setPrimaryFlag(boolean primaryFlag)
    {
        this.primaryFlag = primaryFlag;
        hasPrimaryFlag = true;
        return this;
    }

    public RequestBuilder setSecondaryId(long secondaryId)
    {
        this.secondaryId = secondaryId;
        hasSecondaryId = true;
        return this;
    }

    public RequestBuilder setSecondaryName(String secondaryName)
    {
        this.secondaryName = secondaryName;
        hasSecondaryName = true;
        return this;
    }

    public RequestBuilder setSecondaryFlag(boolean secondaryFlag)
    {
        this.secondaryFlag = secondaryFlag;
        hasSecondaryFlag = true;
        return this;
    }

    public RequestBuilder setTertiaryName(String tertiaryName)
    {
        this.tertiaryName = tertiaryName;
        hasTertiaryName = true;
        return this;
    }

    public RequestBuilder setTertiaryFlag(boolean tertiaryFlag)
    {
        this.tertiaryFlag = tertiaryFlag;
        hasTertiaryFlag = true;
        return this;
    }

    public RequestBuilder setQuaternaryName(String quaternaryName)
    {
        this.quaternaryName = quaternaryName;
        hasQuaternaryName = true;
        return this;
    }

    public RequestBuilder setLabel(String label)
    {
        this.label = label;
        hasLabel = true;
        return this;
    }

    private boolean hasPrimaryId;
    private long primaryId;
    private boolean hasPrimaryName;
    private String primaryName;
    private boolean hasPrimaryFlag;
    private boolean primaryFlag;
    private boolean hasSecondaryName;
    private String secondaryName;
    private boolean hasTertiaryName;
    private String tertiaryName;
    private boolean hasCount;
    private int count;
    private boolean hasSecondaryId;
    private long secondaryId;
    private boolean hasQuaternaryName;
    private String quaternaryName;
    private boolean hasSecondaryFlag;
    private boolean secondaryFlag;
    private boolean hasTertiaryFlag;
    private boolean tertiaryFlag;
    private boolean hasLabel;
    private String label;
}
