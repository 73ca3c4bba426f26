/*
 * Holds the String status for a StatusResponse, plus a flag that setStatus turns on. build passes
 * the builder to a constructor that throws if the flag is still off, and a repeated setStatus
 * replaces the value.
 */
package com.dravalor.card;

public class StatusResponseBuilder
{

    private boolean hasStatus = false;
    private String status;

    static final boolean isStatusSet(StatusResponseBuilder builder) {
        return builder.hasStatus;
    }

    static final String getStatus(StatusResponseBuilder builder) {
        return builder.status;
    }

    private StatusResponseBuilder() {
    }

    StatusResponseBuilder(StatusResponseBuilderTag marker) {
        this();
    }

    public StatusResponse build() {
        return new StatusResponse(this, null);
    }

    public StatusResponseBuilder setStatus(String status) {
        this.status = status;
        hasStatus = true;
        return this;
    }
}
