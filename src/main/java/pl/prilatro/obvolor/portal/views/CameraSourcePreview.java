/*
 * ViewGroup holding one SurfaceView that shows a Google Vision CameraSource. start records the
 * source and a start request. startIfReady carries out the request at once if the surface exists,
 * or later from surfaceCreated, so start may come before or after the surface appears. Every child
 * is laid out to fill the whole view.
 */
package pl.prilatro.obvolor.portal.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import timber.log.Timber;

/**
 * Shows the frames of a CameraSource on a surface that fills this view; the camera starts once both a
 * source has been given and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        // A null source stops the current one before it is dropped; a later start needs a new
        // source.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            // The request stays pending until a surface is available.
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /** Removes the surface, so a later start waits for a new one. */
    public void destroySurface() {
        // The flag is cleared at once rather than waiting for surfaceDestroyed, so no start is
        // attempted on the removed surface.
        surfaceAvailable = false;
        removeView(surfaceView);
    }

    @SuppressLint("MissingPermission")
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            // Cleared only after start returns, so a start that throws leaves the request pending
            // for the next surfaceCreated.
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                // The exception cannot propagate out of the SurfaceHolder callback, so it is
                // logged instead.
                Timber.e(e, "Could not start camera source.");
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            // Coordinates are relative to this view, so each child gets the full width (right
            // minus left) and the full height.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
