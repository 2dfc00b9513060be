/*
 * Keeps the signed-in user's details, the app version code, the agreement flag and a per-install
 * device id in the app's default SharedPreferences, with one fixed key per value. Each setter
 * writes one key with commit(), which saves synchronously before returning. Each getter reads its
 * key back, defaulting to "" for strings, 0 for the version code and false for the agreement flag,
 * so an unset value and a saved empty string read the same. clearAll wipes the whole preferences
 * file, including the device id, so the next getDeviceId call creates a new one.
 */
package com.brimetix.paperbank.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 *
 * 用户相关
 *
 *
 */
public class UserPrefs {

    /**
     * These key strings are what is stored on disk. Renaming one leaves values saved under the old
     * key unreachable through this class.
     */
    private static final String versionCodeKey = "version_code";
    private static final String userNameKey = "user_name";
    private static final String passWordKey = "pass_word";
    private static final String securityTokenKey = "security_token";
    private static final String randomKeyKey = "random_key";
    private static final String userIdKey = "uerId";
    private static final String nickNameKey = "nickName";
    private static final String headImgKey = "headImg";
    private static final String userInfoKey = "userInfo";
    private static final String userOrderIdKey = "userOrderId";
    private static final String acceptAgreementKey = "ACCEPT_AGREEMENT";
    private static final String deviceIdKey = "device_id";

    /**
     * The result of commit() is not passed back, so callers cannot tell whether the write was
     * saved.
     */
    public static void setVersionCode(Context context, int code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(versionCodeKey, code).commit();
    }

    public static void setNickName(Context context, String nickName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(nickNameKey, nickName).commit();
    }

    public static void setPassWord(Context context, String password) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(passWordKey, password).commit();
    }

    public static void setRandomKey(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(randomKeyKey, key).commit();
    }

    public static String getPassWord(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(passWordKey, "");
    }

    public static String getRandomKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(randomKeyKey, "");
    }

    public static String getSecurityToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(securityTokenKey, "");
    }

    public static void setUserName(Context context, String userName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(userNameKey, userName).commit();
    }

    public static String getUserInfo(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(userInfoKey, "");
    }

    public static String getUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(userNameKey, "");
    }

    public static String getUserOrderId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(userOrderIdKey, "");
    }

    public static int getVersionCode(Context context) {
        // Returns 0 until setVersionCode has run, and again after clearAll.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(versionCodeKey, 0);
    }

    public static void setHeadImg(Context context, String headImg) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(headImgKey, headImg).commit();
    }

    /**
     * Stays false until setAcceptAgreement(true) is saved, and returns to false after clearAll.
     */
    public static boolean isAcceptAgreement(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(acceptAgreementKey, false);
    }

    public static String getHeadImg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(headImgKey, "");
    }

    public static String getNickName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(nickNameKey, "");
    }

    public static void setSecurityToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(securityTokenKey, token).commit();
    }

    public static void setUserId(Context context, String userId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(userIdKey, userId).commit();
    }

    public static void setUserInfo(Context context, String userInfo) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(userInfoKey, userInfo).commit();
    }

    public static String getUserId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(userIdKey, "");
    }

    /**
     * This install's device id: made (a random UUID) and saved on first use, then the same on
     * every call until the preferences are cleared.
     */
    public static String getDeviceId(Context context) {
        String deviceId = PreferenceManager.getDefaultSharedPreferences(context).getString(deviceIdKey, "");
        // An empty stored value counts as missing, so a device id saved as "" is replaced by a new
        // one.
        if (deviceId.isEmpty()) {
            deviceId = java.util.UUID.randomUUID().toString();
            // The id is saved before it is returned, so later calls read it back instead of
            // generating another.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(deviceIdKey, deviceId).commit();
        }
        return deviceId;
    }

    public static void setUserOrderId(Context context, String orderId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(userOrderIdKey, orderId).commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void clearAll(Context context) {
        // clear() removes every entry in the default preferences file, not only the keys declared
        // in this class.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }
    
    /**
     * The Boolean is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public static void setAcceptAgreement(Context context, Boolean isAccept) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(acceptAgreementKey, isAccept).commit();
    }
}
