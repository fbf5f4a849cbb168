package com.selvovel.rokcatalog.network;

/**
 * Rockwell API endpoints.
 *
 * <p>Holds the base host URL used for API requests</p>
 */

public class RockwellApi {

    private final String baseHostUrl;

    /**
     * With no arguments the default host is used. Pass a base URL to point requests elsewhere.
     */
    public RockwellApi() {
        this("https://configurator.vendor.example");
    }

    public RockwellApi(String baseHostUrl) {
        this.baseHostUrl = baseHostUrl;
    }

    public String getBaseHostUrl() {
        return baseHostUrl;
    }

    /**
     * The system property rok.host (e.g. http://127.0.0.1:8080), when set, stands for every host
     * the app calls: the API, the configurator pages and geocoding. Otherwise the given host stays.
     */
    public static String host(String defaultHost) {
        return System.getProperty("rok.host", defaultHost);
    }
}
