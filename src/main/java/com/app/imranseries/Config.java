package com.app.imranseries;

public class Config {

    /**
     * Base URL of a replacement server, e.g. http://127.0.0.1:40123. Null keeps every server
     * address as the code names it.
     */
    public static String SERVER_URL = null;

    /**
     * Returns the address unchanged while SERVER_URL is null; otherwise its scheme and host are
     * replaced by SERVER_URL, so https://drive.google.com/uc?id=1 becomes SERVER_URL/uc?id=1.
     */
    public static String url(String address) {
        if (SERVER_URL == null) {
            return address;
        }
        int path = address.indexOf('/', address.indexOf("://") + 3);
        return SERVER_URL + (path < 0 ? "" : address.substring(path));
    }
}
