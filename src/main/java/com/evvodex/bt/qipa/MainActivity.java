/*
 * Launcher activity that points the platform layer's shared activity field at itself, shows the
 * game's GL view, then builds the channel adapter and forwards the create and start steps to it.
 */
package com.evvodex.bt.qipa;

import android.app.Activity;
import android.os.Bundle;

import com.miterix.android.PhoenixGLSurfaceView;
import com.miterix.platformsdk.PlatformSDK;
import com.miterix.platformsdk.PlatformSDkYiJie;

public class MainActivity extends Activity {
    /** The channel adapter that the game calls. */
    public PlatformSDK platformSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is static, so the most recently created MainActivity replaces any earlier one.
        PlatformSDK.m_Activity = this;
        setContentView(new PhoenixGLSurfaceView(this));
        platformSDK = new PlatformSDkYiJie();
        platformSDK.onGameCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This relies on onCreate having assigned platformSDK, which Android always runs before
        // onStart.
        platformSDK.onGameStart();
    }
}
