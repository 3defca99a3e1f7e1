/*
 * GL view for the game. Its constructor sets a renderer, which starts the view's GL thread, and
 * stores itself in a static field that GetSurfaceView hands back.
 */
package com.miterix.android;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class PhoenixGLSurfaceView extends GLSurfaceView {
    private static PhoenixGLSurfaceView surfaceView;

    public PhoenixGLSurfaceView(Context context) {
        super(context);
        setRenderer(new BlankRenderer());
        // Each new view overwrites the static field, so GetSurfaceView always returns the newest
        // one.
        surfaceView = this;
    }

    /**
     * This is null until the first view has been constructed.
     */
    public static PhoenixGLSurfaceView GetSurfaceView() {
        return surfaceView;
    }

    /**
     * Resumes the game's drawing after the SDK's screen. It runs on the GL thread, so it only asks
     * for frames and does not wait for that thread as onResume would.
     */
    public void onSpecialResume() {
        // Continuous mode keeps redrawing without further requests.
        setRenderMode(RENDERMODE_CONTINUOUSLY);
        requestRender();
    }
}
