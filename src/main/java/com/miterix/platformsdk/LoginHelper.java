/*
 * A process-wide singleton that holds the signed-in SDK user and a login flag, created eagerly
 * when the class loads.
 */
package com.miterix.platformsdk;

import com.snowfish.cn.ganga.helper.SFOnlineUser;

/** The one shared record of the signed-in user and the login flag. */
public class LoginHelper {
    /**
     * It is built when the class is initialized, so instance() never returns null.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();
    /**
     * This stays null until setOnlineUser is called.
     */
    private SFOnlineUser onlineUser;
    private boolean login;

    public static LoginHelper instance() {
        return INSTANCE;
    }

    public SFOnlineUser getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(SFOnlineUser onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
