// Stands in for the app's server: one decoded request of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request whichever way Retrofit sent it: query string, form fields (@FormUrlEncoded @Field) and
 * JSON body (@Body RequestParams) all land in one name-to-text map. Nested JSON objects are
 * flattened into it too (outer names win), so a wrapper object around the fields makes no
 * difference; the parsed JSON body stays available for arrays.
 */
public class Request {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Headers headers;
    public JsonObject body = new JsonObject();

    private Request(Headers headers) {
        this.headers = headers;
    }

    static Request decode(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestHeaders());
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String text = read(exchange.getRequestBody()).trim();
        if (text.startsWith("{") || text.startsWith("\"")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                // A body sent as a JSON string holding JSON (a request built to a String).
                if (json.isJsonPrimitive() && json.getAsString().trim().startsWith("{")) {
                    json = JsonParser.parseString(json.getAsString());
                }
                if (json.isJsonObject()) {
                    request.body = json.getAsJsonObject();
                    flatten(request.body, request.params);
                }
            } catch (JsonSyntaxException e) {
                parseForm(text, request.params);
            }
        } else {
            parseForm(text, request.params);
        }
        return request;
    }

    /** The first non-empty value among the names, or null. */
    public String get(String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /** The header's value, or null when absent or empty. */
    public String header(String name) {
        String value = headers.getFirst(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static void flatten(JsonObject object, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !into.containsKey(e.getKey())) {
                into.put(e.getKey(), e.getValue().getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonObject()) {
                flatten(e.getValue().getAsJsonObject(), into);
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!name.isEmpty()) {
                into.put(name, value);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
