// Stand-in for the outside SDK's payment callbacks.
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onSuccess(String orderInfo);

    void onOderNo(String orderNo);

    void onFailed(String error);
}
