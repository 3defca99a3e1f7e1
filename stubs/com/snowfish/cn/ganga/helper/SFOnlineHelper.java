// Stand-in for the outside sign-in and billing SDK, which no registry serves. It keeps what it is
// told for a run to read, signs in the user that a run gave it, has no exit dialog and never takes
// a payment.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SFOnlineHelper {
    /** The user the next login signs in; with none the login fails. */
    public static SFOnlineUser user;
    public static Activity created;
    public static String[] roleData;
    public static final List<String[]> data = new ArrayList<>();
    public static final List<Object[]> payments = new ArrayList<>();
    private static SFOnlineLoginListener loginListener;

    public static void onCreate(Activity activity) {
        created = activity;
    }

    public static void setLoginListener(Context context, SFOnlineLoginListener listener) {
        loginListener = listener;
    }

    public static void login(Context context, Object customParams) {
        if (user == null) {
            loginListener.onLoginFailed("no user", customParams);
        } else {
            loginListener.onLoginSuccess(user, customParams);
        }
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        listener.onNoExiterProvide();
    }

    public static void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
        roleData = new String[] {roleId, roleName, roleLevel, zoneId, zoneName};
    }

    public static void setData(Context context, String key, String value) {
        data.add(new String[] {key, value});
    }

    public static void pay(Context context, int unitPrice, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
        payments.add(new Object[] {unitPrice, itemName, count, callBackInfo, callBackUrl});
        listener.onFailed("unpaid");
    }
}
