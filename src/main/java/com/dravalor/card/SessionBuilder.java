/*
 * Collects a required sessionId and an optional sessionId2 for SessionMessage; each setter stores
 * its long and raises a flag, which the message constructor reads through the static has/get
 * pairs.
 */
package com.dravalor.card;

public class SessionBuilder
{
  /**
   * Both longs default to 0, so only the flags distinguish an unset value from an explicit 0.
   */
  private long sessionId;
  private long sessionId2;
  private boolean sessionIdSet = false;
  private boolean sessionId2Set = false;

  private SessionBuilder() {}

  SessionBuilder(SessionBuilderToken token)
  {
    this();
  }

  static boolean hasSessionId(SessionBuilder builder) { return builder.sessionIdSet;
  }

  static long getSessionId(SessionBuilder builder) { return builder.sessionId;
  }

  static long getSessionId2(SessionBuilder builder) { return builder.sessionId2;
  }

  static boolean hasSessionId2(SessionBuilder builder) { return builder.sessionId2Set;
  }

  public SessionMessage build() {
    return new SessionMessage(this, null);
  }

  public SessionBuilder setSessionId(long value)
  {
    sessionId = value;
    sessionIdSet = true;
    return this;
  }

  public SessionBuilder setSessionId2(long value)
  {
    sessionId2 = value;
    sessionId2Set = true;
    return this;
  }
}
