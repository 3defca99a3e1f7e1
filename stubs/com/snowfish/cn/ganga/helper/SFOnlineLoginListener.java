// Stand-in for the outside SDK's login callbacks.
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object customParams);

    void onLoginFailed(String error, Object customParams);

    void onLogout(Object customParams);
}
