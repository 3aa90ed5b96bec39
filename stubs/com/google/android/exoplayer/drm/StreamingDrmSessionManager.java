// Stands in for: com.google.android.exoplayer.drm.StreamingDrmSessionManager of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.drm;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * Opens a DRM session on the device's {@link MediaDrm} and gets its keys: the key request goes
 * through the {@link MediaDrmCallback}, the response back to the MediaDrm (provisioning the
 * device first when it asks for it). The "local" instance asks for offline keys and hands the
 * key set id to its {@link OnKeyAddedListener}. The requests run on a thread of their own; the
 * events are posted to the event handler. A device without the scheme gives
 * {@link UnsupportedDrmException} at creation.
 */
public class StreamingDrmSessionManager {
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private final UUID uuid;
    private final MediaDrm mediaDrm;
    private final MediaDrmCallback callback;
    private final HashMap<String, String> optionalKeyRequestParameters;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final OnKeyAddedListener onKeyAddedListener;
    private final int keyType;
    private byte[] sessionId;

    public static StreamingDrmSessionManager newWidevineInstance(Looper playbackLooper, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener)
            throws UnsupportedDrmException {
        return new StreamingDrmSessionManager(WIDEVINE_UUID, callback, optionalKeyRequestParameters, eventHandler,
                eventListener, null, MediaDrm.KEY_TYPE_STREAMING);
    }

    public static StreamingDrmSessionManager newLocalWidevineInstance(Looper playbackLooper, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener,
            OnKeyAddedListener onKeyAddedListener) throws UnsupportedDrmException {
        return new StreamingDrmSessionManager(WIDEVINE_UUID, callback, optionalKeyRequestParameters, eventHandler,
                eventListener, onKeyAddedListener, MediaDrm.KEY_TYPE_OFFLINE);
    }

    private StreamingDrmSessionManager(UUID uuid, MediaDrmCallback callback, HashMap<String, String> optionalKeyRequestParameters,
            Handler eventHandler, EventListener eventListener, OnKeyAddedListener onKeyAddedListener, int keyType)
            throws UnsupportedDrmException {
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        try {
            this.mediaDrm = new MediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e);
        } catch (Exception e) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e);
        }
        this.uuid = uuid;
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.onKeyAddedListener = onKeyAddedListener;
        this.keyType = keyType;
    }

    public final String getPropertyString(String key) {
        return mediaDrm.getPropertyString(key);
    }

    public final void setPropertyString(String key, String value) {
        mediaDrm.setPropertyString(key, value);
    }

    /** Opens a session for the init data of this manager's scheme and loads its keys. */
    public void open(final DrmInitData drmInitData) {
        new Thread("DrmSession") {
            @Override
            public void run() {
                try {
                    DrmInitData.SchemeInitData data = drmInitData.get(uuid);
                    if (data == null) {
                        throw new IllegalStateException("no init data for " + uuid);
                    }
                    byte[] keySetId = loadKeys(data, true);
                    post(() -> {
                        if (eventListener != null) {
                            eventListener.onDrmKeysLoaded();
                        }
                        if (onKeyAddedListener != null && keySetId != null) {
                            onKeyAddedListener.keyAdded(keySetId);
                        }
                    });
                } catch (final Exception e) {
                    post(() -> {
                        if (eventListener != null) {
                            eventListener.onDrmSessionManagerError(e);
                        }
                    });
                }
            }
        }.start();
    }

    /** Closes the session the keys were loaded in. */
    public void close() {
        if (sessionId != null) {
            mediaDrm.closeSession(sessionId);
            sessionId = null;
        }
    }

    private byte[] loadKeys(DrmInitData.SchemeInitData data, boolean mayProvision) throws Exception {
        try {
            if (sessionId == null) {
                sessionId = mediaDrm.openSession();
            }
            MediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId, data.data, data.mimeType, keyType,
                    optionalKeyRequestParameters);
            byte[] response = callback.executeKeyRequest(uuid, request);
            return mediaDrm.provideKeyResponse(sessionId, response);
        } catch (NotProvisionedException e) {
            if (!mayProvision) {
                throw e;
            }
            MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
            mediaDrm.provideProvisionResponse(callback.executeProvisionRequest(uuid, provisionRequest));
            return loadKeys(data, false);
        }
    }

    private void post(Runnable event) {
        if (eventHandler != null) {
            eventHandler.post(event);
        } else {
            event.run();
        }
    }

    public interface EventListener {
        void onDrmKeysLoaded();

        void onDrmSessionManagerError(Exception e);
    }

    /** Told the key set id of offline keys once the device has stored them. */
    public interface OnKeyAddedListener {
        void keyAdded(byte[] keySetId);
    }
}
