/*
 * Four callbacks that each receive an Android Surface; one also gets width and height, and one
 * returns a boolean.
 */
package app.player.surface;

import android.view.Surface;

public interface SurfaceListener {

    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceUpdated(Surface surface);
}
