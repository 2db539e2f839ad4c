// Stand-in backend (see StandInServer): one request as the route files read it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, host, path, and the parameters from the query, a form body or a JSON body (upJson). */
public final class Request {
    public final String method;
    public final String host;
    public final String path;
    public final String body;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Query and form parameters, then the top-level fields of a JSON object body. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The body parsed as JSON, or null. */
    public final JsonElement json;

    Request(String method, String host, String path, String query, String body, String contentType) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.body = body;
        parseForm(query);
        if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
            parseForm(body);
        }
        JsonElement parsed = null;
        try {
            parsed = body.isEmpty() ? null : JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
        }
        json = parsed;
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    static Request read(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request r = new Request(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), String.join(",", v)));
        return r;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String orElse) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? orElse : v;
    }

    public int intParam(String name, int orElse) {
        try {
            return (int) Double.parseDouble(params.get(name));
        } catch (RuntimeException absent) {
            return orElse;
        }
    }

    public double doubleParam(String name, double orElse) {
        try {
            return Double.parseDouble(params.get(name));
        } catch (RuntimeException absent) {
            return orElse;
        }
    }

    /** The form field {@code name} (the voice SDK sends its JSON in the field "data") parsed as a JSON object. */
    public JsonObject jsonParam(String name) {
        try {
            return JsonParser.parseString(params.get(name)).getAsJsonObject();
        } catch (RuntimeException absent) {
            return new JsonObject();
        }
    }
}
