/*
 * Reads a DASH manifest and its base URL from two local files on a background thread, parses them
 * into a MediaPresentationDescription, and hands a successful result to the subclass's onFinished
 * on the main thread. The constructor starts the task itself, so creating an instance is the only
 * call a caller makes. AsyncTask.execute requires the main thread, so the constructor must run
 * there too.
 */
package com.google.android.exoplayer;

import android.os.AsyncTask;

import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public abstract class OfflineManifestFetcher extends AsyncTask<Void,Void,MediaPresentationDescription> {

    private final File mdpFile;
    private final File baseUrlFile;

    public OfflineManifestFetcher(File mdpFile, File baseUrlFile){
        this.baseUrlFile = baseUrlFile;
        this.mdpFile = mdpFile;
        log("parser start");
        // Executing here means each instance runs exactly once; calling execute again on it would
        // throw.
        execute();
    }

    @Override
    protected MediaPresentationDescription doInBackground(Void... params) {
        try {
            log("read raw..");
            byte[] data = FileUtils.readFileToByteArray(mdpFile);
            String baseUrl = FileUtils.readFileToString(baseUrlFile, "UTF-8");
            log("parse raw...");
            MediaPresentationDescription mpd = new MediaPresentationDescriptionParser().parse(baseUrl, new ByteArrayInputStream(data));
            return mpd;
        } catch (IOException e) {
            e.printStackTrace();
            // A read or parse failure yields null, which onPostExecute treats as failure by
            // skipping onFinished, so subclasses get no failure callback.
            return null;
        }
    }

    @Override
    protected void onPostExecute(MediaPresentationDescription mpd) {
        log("success "+mpd);
        if(mpd!=null) {
            log("dynamic "+mpd.dynamic);
            log("availabilityStartTime "+mpd.availabilityStartTime);
            log("duration "+mpd.duration);
            log("getPeriodCount "+mpd.getPeriodCount());
            onFinished(mpd);
        }
    }

    /**
     * No-op by default; subclasses override it to see the progress messages.
     */
    protected void log(String string){
    }

    public abstract void onFinished(MediaPresentationDescription mpd);
}
