/*
 * Bridges the game's PlatformSDK base to the SFOnlineHelper channel SDK for login, exit, payment
 * and role reporting. Login registers a listener on the UI thread, and on success copies the
 * user's fields into PlatformSDK's static fields, then notifies the game on the GL surface's event
 * queue. The static LoginHelper is assigned in onGameCreate and holds the signed-in SFOnlineUser
 * used by Login, LoginCheck and createLoginURL, so onGameCreate must run before a login succeeds.
 * Payment first reports role data, then parses the same JSON string to start an SDK purchase.
 */
package com.miterix.platformsdk;

import android.util.Log;
import android.widget.Toast;

import com.miterix.android.PhoenixGLSurfaceView;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDkYiJie extends PlatformSDK {
    /**
     * Static, so every instance shares one helper; it stays null until onGameCreate runs.
     */
    private static LoginHelper helper = null;

    public PlatformSDkYiJie() {
        init();
    }

    /**
     * Returns null, after showing a short toast, when no helper or signed-in user exists;
     * otherwise returns a query string built from that user.
     */
    private String createLoginURL() throws UnsupportedEncodingException {
        String str = null;
        if (helper == null || helper.getOnlineUser() == null) {
            Toast.makeText(m_Activity, "\u672a\u767b\u5f55", Toast.LENGTH_SHORT).show();
        } else {
            SFOnlineUser onlineUser = helper.getOnlineUser();
            // Each value is URL-encoded as UTF-8, so a channel id of "a b" becomes "sdk=a+b".
            str = "?app=" + URLEncoder.encode(onlineUser.getProductCode(), "utf-8") + "&sdk=" + URLEncoder.encode(onlineUser.getChannelId(), "utf-8") + "&uin=" + URLEncoder.encode(onlineUser.getChannelUserId(), "utf-8") + "&sess=" + URLEncoder.encode(onlineUser.getToken(), "utf-8");
        }
        return str;
    }

    private void init() {
        PlatformSDK.onSdkInit();
    }

    /**
     * If the SDK supplies no exit dialog, only the activity is finished; if its dialog confirms,
     * the whole process is terminated with status 0.
     */
    @Override
    public void Exit() {
        SFOnlineHelper.exit(m_Activity, new SFOnlineExitListener() {
            @Override
            public void onNoExiterProvide() {
                m_Activity.finish();
            }

            @Override
            public void onSDKExit(boolean isExit) {
                if (isExit) {
                    System.exit(0);
                }
            }
        });
    }

    /**
     * The work is posted to the UI thread because the SDK's listener and login calls drive
     * activity UI.
     */
    @Override
    public void Login() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is registered before login is called so that the success callback
                // is in place.
                SFOnlineHelper.setLoginListener(m_Activity, new SFOnlineLoginListener() {
                    @Override
                    public void onLoginSuccess(final SFOnlineUser userInfo, Object customParams) {
                        // These PlatformSDK statics must be filled before onLoginSuccess is
                        // queued, since the game reads them from the GL thread.
                        PlatformSDK.m_Platform = userInfo.getProductCode();
                        PlatformSDK.m_Appid = userInfo.getChannelId();
                        helper.setOnlineUser(userInfo);
                        PlatformSDK.m_PlatformUserID = userInfo.getChannelUserId();
                        PlatformSDK.m_UserName = userInfo.getUserName();
                        PlatformSDK.m_Token = userInfo.getToken();
                        // The game callbacks run on the GL render thread rather than the UI thread
                        // that delivered the SDK result.
                        PhoenixGLSurfaceView.GetSurfaceView().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                PlatformSDK.onLoginSuccess();
                                PhoenixGLSurfaceView.GetSurfaceView().onSpecialResume();
                                Log.i("ctx", userInfo.getChannelUserId());
                                Log.i("ctx", userInfo.getUserName());
                                Log.i("ctx", m_UserInfo + "+++++");
                                PlatformSDkYiJie.this.LoginCheck(userInfo);
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(String error, Object customParams) {
                    }

                    @Override
                    public void onLogout(Object customParams) {
                    }
                });
                SFOnlineHelper.login(m_Activity, "Login");
            }
        });
    }

    /**
     * Marks the shared helper as logged in, or shows an error toast and returns if onGameCreate
     * has not yet set it.
     */
    public void LoginCheck(SFOnlineUser userInfo) {
        if (helper == null) {
            Toast.makeText(m_Activity, "Error, helper\u4e3anull", Toast.LENGTH_SHORT).show();
            return;
        }
        helper.setLogin(true);
    }

    /**
     * Requires userID, userName, integer userLevel, hostnum, integer vipLevel and partyID; any
     * missing or mistyped key throws, is caught and printed, and nothing further is sent.
     */
    public static void onUpdateRole2(String strInfo) {
        Log.d("ctx---", strInfo);
        try {
            JSONObject json = new JSONObject(strInfo);
            String roleID = json.getString("userID");
            String roleName = json.getString("userName");
            // Integers are turned into strings for the SDK, so a userLevel of 12 becomes "12".
            String roleLevel = String.valueOf(json.getInt("userLevel"));
            String zoneID = json.getString("hostnum");
            String zoneName = json.getString("hostnum");
            String vip = String.valueOf(json.getInt("vipLevel"));
            String partyName = json.getString("partyID");
            // The time field is optional and becomes an empty string when absent.
            String roleCTime = json.optString("roleLevelTime", "");
            String roleLevelMTime = json.optString("roleLevelTime", "");
            SFOnlineHelper.setRoleData(m_Activity, roleID, roleName, roleLevel, zoneID, zoneName);
            JSONObject data = new JSONObject();
            data.put("roleId", roleID);
            data.put("roleName", roleName);
            data.put("roleLevel", roleLevel);
            data.put("zoneId", zoneID);
            data.put("zoneName", zoneName);
            data.put("balance", "0");
            data.put("vip", vip);
            data.put("partyName", partyName);
            data.put("roleCTime", roleCTime);
            data.put("roleLevelMTime", roleLevelMTime);
            // The same payload is reported under three event names in a row.
            SFOnlineHelper.setData(m_Activity, "createrole", data.toString());
            SFOnlineHelper.setData(m_Activity, "levelup", data.toString());
            SFOnlineHelper.setData(m_Activity, "enterServer", data.toString());
            System.out.println("======================================" + data.toString());
        } catch (Exception e) {
            System.out.println("======================================");
            e.printStackTrace();
            System.out.println("======================================");
        }
    }

    /**
     * The pay string must also carry the role fields, because it is first passed to onUpdateRole2;
     * a role failure is caught there and does not stop payment.
     */
    @Override
    public void RequestPaypage(final String payStr) {
        onUpdateRole2(payStr);
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(payStr);
                    String amount = json.getString("productPrice");
                    String coinName = json.getString("productName");
                    // Read only as a presence check: a missing serid throws JSONException, and the
                    // payment is skipped.
                    json.getString("serid");
                    String encodedPayStr = URLEncoder.encode(payStr);
                    // productPrice must be an integer string and is scaled by 100, so "6" becomes
                    // 600. Any other price cancels the payment.
                    SFOnlineHelper.pay(m_Activity, Integer.parseInt(amount) * 100, coinName, 1, encodedPayStr, "", new SFOnlinePayResultListener() {
                        @Override
                        public void onSuccess(String orderInfo) {
                        }

                        @Override
                        public void onOderNo(String orderNO) {
                        }

                        @Override
                        public void onFailed(String error) {
                        }
                    });
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The SDK's onCreate runs before the shared helper is taken, and both must happen before Login
     * is used.
     */
    @Override
    public void onGameCreate() {
        super.onGameCreate();
        SFOnlineHelper.onCreate(m_Activity);
        helper = LoginHelper.instance();
    }

    @Override
    public void onGameStart() {
        super.onGameStart();
        Log.d("ctx", "gamestart");
    }
}
