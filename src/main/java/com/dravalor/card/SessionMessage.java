/*
 * Holds a sessionId that must have been set and a sessionId2 that a() passes and o() counts only
 * when hasSessionId2 is true. The values are copied from a SessionBuilder once, at construction,
 * and a(), o() and toString() all gate field 2 on that same flag.
 */
package com.dravalor.card;

public final class SessionMessage extends b.a.a.a.a_2
{
  private final long sessionId;
  private final long sessionId2;
  private final boolean hasSessionId2;
  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private SessionMessage(SessionBuilder builder)
  {
    // Only sessionId is checked; a builder without it throws, while a missing sessionId2 is
    // carried as 0 with its flag false.
    if (!SessionBuilder.hasSessionId(builder)) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " sessionId:" + SessionBuilder.hasSessionId(builder) + "");
    }
    sessionId = SessionBuilder.getSessionId(builder);
    sessionId2 = SessionBuilder.getSessionId2(builder);
    hasSessionId2 = SessionBuilder.hasSessionId2(builder);
  }

  SessionMessage(SessionBuilder builder, SessionBuilderToken token)
  {
    this(builder);
  }

  public static SessionBuilder newBuilder() {
    return new SessionBuilder(null);
  }

  private int nestedMessagesSize() {
    return 0;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
  {
    output.a(1, sessionId);
    if (hasSessionId2) {
      output.a(2, sessionId2);
    }
  }

  @Override
  public int o()
  {
    int i = 0;
    i += b.a.a.a.c_2.a(1, sessionId);
    if (hasSessionId2) {
      i += b.a.a.a.c_2.a(2, sessionId2);
    }
    i += nestedMessagesSize();
    return i;
  }

  @Override
  public String toString()
  {
    String str = "";
    str = str + getClass().getName() + "(";
    str = str + "sessionId = " + sessionId + "   ";
    if (hasSessionId2) {
      str = str + "sessionId2 = " + sessionId2 + "   ";
    }
    str = str + ")";
    return str;
  }
}
