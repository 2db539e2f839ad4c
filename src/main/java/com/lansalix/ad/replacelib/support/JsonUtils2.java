package com.lansalix.ad.replacelib.support;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gson for the requests and the replies: a reply is {code, message, data}.
 */
public final class JsonUtils2 {

    public static Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /** The reply's code, or -1 when it is not such a reply. */
    public static int getCode(String reply) {
        JsonElement code = field(reply, "code");
        return code == null ? -1 : code.getAsInt();
    }

    public static String getMessage(String reply) {
        JsonElement message = field(reply, "message");
        return message == null ? "" : message.getAsString();
    }

    private static JsonElement field(String reply, String name) {
        try {
            JsonObject object = JsonParser.parseString(reply).getAsJsonObject();
            JsonElement value = object.get(name);
            return value == null || value.isJsonNull() ? null : value;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
