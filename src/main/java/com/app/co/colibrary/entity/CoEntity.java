/*
 * Gson-shaped model of a response with a code and a data block, where the data block's
 * trackSdkConfig is itself a JSON string that is parsed into Key only when asked for. Key groups
 * four per-SDK settings blocks of the same AfEntity shape, plus two plain strings.
 */
package com.app.co.colibrary.entity;

import com.google.gson.Gson;

public class CoEntity {
    public String code;
    public Data2 data;

    public static class Data2 {
        public boolean isEnable;
        public String toUrl;
        public String trackSdkConfig;

        /**
         * Parses trackSdkConfig again on every call and builds a new Gson each time, and a null
         * config returns null rather than an empty Key.
         */
        public Key getSomeNew() {
            if (this.trackSdkConfig != null) {
                return new Gson().fromJson(this.trackSdkConfig, Key.class);
            }
            return null;
        }

        /**
         * Unlike getSomeNew, a null config gives an empty string instead of null.
         */
        public String getSome() {
            if (this.trackSdkConfig != null) {
                return new Gson().fromJson(this.trackSdkConfig, Key.class).key;
            }
            return "";
        }
    }

    public static class Key {
        public AfEntity adjust;
        public AfEntity af;
        public AfEntity facebook;
        public AfEntity firebase;
        public String jues;
        public String key;

        public static class AfEntity {
            public String debug;
            public String devKey;
            public Boolean isEnable;
        }
    }
}
