/*
 * Stores the status value and a flag that setStatus raises; StatusResponse3 reads both through the
 * static getters and refuses to build while the flag is false.
 */
package com.dravalor.card;

public class StatusResponseBuilder3 {

  private StatusResponseBuilder3() {
  }

  StatusResponseBuilder3(StatusResponseBuilderMarker marker) {
    this();
  }

  static boolean isStatusSet(StatusResponseBuilder3 builder) {
    return builder.hasStatus;
  }

  static String getStatus(StatusResponseBuilder3 builder) {
    return builder.status;
  }

  public StatusResponse3 build() {
    return new StatusResponse3(this, null);
  }

  public StatusResponseBuilder3 setStatus(String status) {
    this.status = status;
    this.hasStatus = true;
    return this;
  }

  private boolean hasStatus = false;
  private String status;
}
