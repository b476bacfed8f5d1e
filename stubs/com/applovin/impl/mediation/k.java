// Stand-in for an AppLovin SDK internal: string building helpers, named by ByteSource.
package com.applovin.impl.mediation;

public final class k {
    // The length of s plus extra.
    public static int g(String s, int extra) {
        return s.length() + extra;
    }

    public static String q(int capacity, String s) {
        return new StringBuilder(capacity).append(s).toString();
    }

    public static String s(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }
}
