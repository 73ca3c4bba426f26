/*
 * An immutable condensed result that ServiceClient builds from a StatusResponse4 for contact
 * updates and address removals, keeping only the status and the data id.
 */
package com.dravalor.core.message;

/** Status (1 done, 3 not signed in) and the id of the record written. */
public class StatusResponse {
    private final int status;
    private final long dataId;

    public StatusResponse(int status, long dataId) {
        this.status = status;
        this.dataId = dataId;
    }

    public int getStatus() {
        return status;
    }

    public long getDataId() {
        return dataId;
    }
}
