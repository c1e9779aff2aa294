package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class Utils {

    private Context mContext;
    private SharedPreferences mPreferences;

    public Utils(Context context) {
        this.mContext = context;
        this.mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setPreference(String key, int value) {
        this.mPreferences.edit().putInt(key, value).apply();
    }

    public int getPreference(String key, int defaultValue) {
        return this.mPreferences.getInt(key, defaultValue);
    }

    public void setPreference(String key, boolean value) {
        this.mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getPreference(String key, boolean defaultValue) {
        return this.mPreferences.getBoolean(key, defaultValue);
    }

    public void setPreference(String key, String value) {
        this.mPreferences.edit().putString(key, value).apply();
    }

    public String getPreference(String key, String defaultValue) {
        return this.mPreferences.getString(key, defaultValue);
    }

    /**
     * @return the phone's IMEI, the id by which the leaderboard server knows this device
     */
    @SuppressWarnings("deprecation")
    public String getIMEINo() {
        TelephonyManager telephonyManager = (TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}
