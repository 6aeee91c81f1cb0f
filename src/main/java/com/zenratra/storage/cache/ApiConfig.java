package com.zenratra.storage.cache;

/**
 * Endpoint and version constants for archive requests.
 */
public class ApiConfig {

    public enum  ArchiveOperation {
        FETCH("fetch"),
        SAVE("save"),
        DELETE("delete"),
        FETCHINDEX("fetchindex");

        private final String name;

        ArchiveOperation(String name) {
            this.name = name;
        }


        public String getName() {
            return name;
        }
    }

    /**
     * Appends the lowercase operation name to the base path, e.g. FETCHINDEX gives
     * ".../archives/fetchindex". The system property "zenratra.storage.url" replaces the base path.
     */
    protected static String getArchiveUrl(ArchiveOperation opt) {
        return System.getProperty("zenratra.storage.url", "https://storage.sdk-vendor.example/archives/") + opt.getName();
    }

    protected static String getProtocolVersion() {
        return "1";
    }

    protected static String getApiVersion(){
        return "2.0";
    }

}
