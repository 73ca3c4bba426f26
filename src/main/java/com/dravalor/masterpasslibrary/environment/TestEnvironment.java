/*
 * Test target: a separate test base URL, the suffix " - TEST" with its leading space, and
 * environment id 1.
 */
package com.dravalor.masterpasslibrary.environment;

public class TestEnvironment implements Environment {

    @Override
    public String getBaseUrl() {
        return "https://api-test.wallet.example/nix";
    }

    @Override
    public String getSuffix() {
        return " - TEST";
    }

    @Override
    public long getEnvironmentId() {
        return 1;
    }

}
