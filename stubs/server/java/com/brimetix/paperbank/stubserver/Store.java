// Stands in for the app's server: the stand-in server's in-memory data, seeded from seed.json.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All data of one server run: the seed file's JSON (its "settings", the "newUser" template and one
 * array per kind of record, e.g. "users"), the sessions made by logins and the SMS codes sent.
 * Writes change the arrays in place, so later reads see them. Methods are synchronized because
 * tests read it from their own thread.
 */
public class Store {
    /** Request fields that name the user, in the order they are tried. */
    private static final String[] USER_FIELDS = {"token", "userId", "userName", "mobile", "phone"};

    public final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed file not on the class path: " + resource);
        }
        return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The seed's array of that name (created empty if the seed has none). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized String setting(String name) {
        return data.getAsJsonObject("settings").get(name).getAsString();
    }

    public synchronized JsonObject userByName(String userName) {
        return find(list("users"), "userName", userName);
    }

    public synchronized JsonObject userById(String id) {
        return find(list("users"), "id", id);
    }

    /** The first record of the array whose field has this value, or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The user the request acts for, or null (answer 700). A "token" or "Authorization" header is
     * a session token and must be a live one. Otherwise the first of USER_FIELDS present names
     * the user by session token, user id or phone; a user whose sessions were expired is refused
     * unless the request carries a live token.
     */
    public synchronized JsonObject currentUser(Request request) {
        String token = request.header("token");
        if (token == null && request.header("Authorization") != null) {
            token = request.header("Authorization").replaceFirst("^Bearer ", "");
        }
        if (token != null) {
            return sessions.containsKey(token) ? userById(sessions.get(token)) : null;
        }
        for (String field : USER_FIELDS) {
            String value = request.get(field);
            if (value == null) {
                continue;
            }
            if (sessions.containsKey(value)) {
                return userById(sessions.get(value));
            }
            JsonObject user = userById(value) != null ? userById(value) : userByName(value);
            return user == null || expired.contains(user.get("id").getAsString()) ? null : user;
        }
        return null;
    }

    /** A handler of a request that acts for a user: gets the request and the user it names. */
    interface UserHandler {
        JsonObject handle(Request request, JsonObject user);
    }

    /** The handler that answers 700 (token expired) when the request names no user, else hands it to handler. */
    StubServer.Handler forUser(UserHandler handler) {
        return r -> {
            JsonObject user = currentUser(r);
            return user == null ? StubServer.tokenExpired() : handler.handle(r, user);
        };
    }

    /** Opens a session: the reply data of a login (token, randomKey, userName, id). */
    public synchronized JsonObject login(JsonObject user) {
        String id = user.get("id").getAsString();
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, id);
        expired.remove(id);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("randomKey", UUID.randomUUID().toString().substring(0, 8));
        result.addProperty("userName", user.get("userName").getAsString());
        result.addProperty("id", id);
        return result;
    }

    /** Drops every session of the user with this phone and refuses them until they log in again. */
    public synchronized void expire(String phone) {
        JsonObject user = userByName(phone);
        if (user == null) {
            return;
        }
        String id = user.get("id").getAsString();
        expired.add(id);
        for (Iterator<String> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(id)) {
                it.remove();
            }
        }
    }

    /** Adds a user made from the seed's "newUser" template, with the next free numeric id. */
    public synchronized JsonObject addUser(String userName, String password, String source) {
        int max = 0;
        for (JsonElement e : list("users")) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
        }
        JsonObject user = data.getAsJsonObject("newUser").deepCopy();
        user.addProperty("id", String.valueOf(max + 1));
        user.addProperty("userName", userName);
        user.addProperty("userPassword", password);
        user.addProperty("source", source == null ? "" : source);
        list("users").add(user);
        return user;
    }

    /** The user as the app may see it: everything but the password. */
    public static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("userPassword");
        return view;
    }

    /**
     * The password as the app signs it where it sends one signed (a password change): the MD5 hex
     * of the password followed by the last four characters of the user name.
     */
    public static String signPassword(String password, String userName) {
        try {
            byte[] bytes = java.security.MessageDigest.getInstance("MD5").digest(
                    (password + userName.substring(userName.length() - 4)).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the password as typed is the user's: kept as typed, or kept signed after a change. */
    public static boolean passwordMatches(JsonObject user, String password) {
        String stored = user.get("userPassword").getAsString();
        return stored.equals(password) || stored.equals(signPassword(password, user.get("userName").getAsString()));
    }

    /** "Sends" an SMS code to the phone: the code is the seed's settings.smsCode, kept per phone. */
    public synchronized String sendCode(String phone) {
        String code = setting("smsCode");
        smsCodes.put(phone, code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code is the last one sent to the phone. */
    public synchronized boolean checkCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** Forgets the phone's code once it has been used to log in. */
    public synchronized void useCode(String phone) {
        smsCodes.remove(phone);
    }
}
