/*
 * Production target: the live base URL, an empty suffix and environment id 0.
 */
package com.dravalor.masterpasslibrary.environment;

public class ProductionEnvironment implements Environment {

    @Override
    public String getBaseUrl() {
        return "https://api.wallet.example/nix";
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public long getEnvironmentId() {
        return 0;
    }
}
