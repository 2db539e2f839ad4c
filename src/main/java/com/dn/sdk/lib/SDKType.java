package com.dn.sdk.lib;

/** The ad SDKs the facade can load through; DESCRIPTION names the SDK in the app's analytics and in the ad config. */
public enum SDKType {
    OBVADEX("obvadex");

    public final String DESCRIPTION;

    SDKType(String description) {
        DESCRIPTION = description;
    }

    /** The SDK a config names; the default SDK for a name it does not know. */
    public static SDKType of(String description) {
        for (SDKType type : values()) {
            if (type.DESCRIPTION.equalsIgnoreCase(description)) {
                return type;
            }
        }
        return OBVADEX;
    }
}
