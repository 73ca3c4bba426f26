/*
 * Describes a backend target by base URL, display suffix and numeric id.
 */
package com.dravalor.masterpasslibrary.environment;

public interface Environment {
    String getBaseUrl();
    String getSuffix();
    long getEnvironmentId();
}
