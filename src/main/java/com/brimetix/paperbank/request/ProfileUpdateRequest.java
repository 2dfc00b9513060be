package com.brimetix.paperbank.request;

import com.brimetix.paperbank.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Either one field for the user (userId, then the field named by key with its value), or every
 * field of a UserInfo, under the names Gson gives them.
 */
public class ProfileUpdateRequest {
    private final RequestParams params = new RequestParams();

    public ProfileUpdateRequest(String userId, String key, String value) {
        params.add("userId", userId);
        params.add(key, value);
    }

    public ProfileUpdateRequest(UserInfo model) {
        if (model != null) {
            for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(model).getAsJsonObject().entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
