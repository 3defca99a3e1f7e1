/*
 * Abstract base for the channel adapters. Subclasses implement Login, Exit and RequestPaypage and
 * may override the create and start hooks. Login results go into shared static fields, which
 * onLoginSuccess joins into one query-style string.
 */
package com.miterix.platformsdk;

import android.app.Activity;

/**
 * The platform layer's base class. Each channel adapter signs in, pays and exits through its SDK,
 * and leaves what the game reads in these static fields.
 */
public abstract class PlatformSDK {
    /**
     * Static fields are shared by every adapter, and MainActivity sets this one in onCreate.
     */
    public static Activity m_Activity;
    public static String m_Platform;
    public static String m_Appid;
    public static String m_PlatformUserID;
    public static String m_UserName;
    public static String m_Token;
    public static String m_UserInfo;

    public abstract void Login();

    public abstract void Exit();

    public abstract void RequestPaypage(String payStr);

    public void onGameCreate() {
    }

    public void onGameStart() {
    }

    public static void onSdkInit() {
    }

    /** Fills m_UserInfo for the game from the login fields just set. */
    public static void onLoginSuccess() {
        // Set the five fields first, because a null field appears as the text null and values are
        // not escaped. For example, app1, ch2, u3, Li and t4 give
        // app=app1&sdk=ch2&uin=u3&name=Li&sess=t4.
        m_UserInfo = "app=" + m_Platform + "&sdk=" + m_Appid + "&uin=" + m_PlatformUserID + "&name=" + m_UserName + "&sess=" + m_Token;
    }
}
