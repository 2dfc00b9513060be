// Stand-in for Umeng push's PushAgent (com.umeng.message.PushAgent), which no registry serves.
// There is no push service here, so the device never registers and has no registration id.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Counts the app start for push statistics; there is no push service to tell. */
    public void onAppStart() {
    }

    /** The device's push registration id: empty, since the device never registers. */
    public String getRegistrationId() {
        return "";
    }
}
