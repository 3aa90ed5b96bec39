/*
 * Keeps event files in a directory under the app's files area and uploads them in the background.
 * init sets the directory once and calls sendUnsentEvents. That method lists the files and, unless
 * a sweep is already running, starts one low-priority thread that passes each file to sendEvents.
 * sendEvents reads a file into one string, hands it to makeRequest and deletes the file only on
 * response code 200. A static worker counter, changed only under the Tracker.class lock, keeps a
 * second sweep from starting while one is active.
 */
package pl.obvolor.player.tracker;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class Tracker {

    public enum RendererType {
        DASH, SS, HLS
    }

    private static final String TAG = "TrackerDb";
    /**
     * Null until init runs. init uses that null as its run-once check, and sendUnsentEvents must
     * not run before it.
     */
    private static File dataStore;
    private static boolean logging;

    /**
     * Number of running sweep threads, read and changed together with the file listing under the
     * Tracker.class lock.
     */
    private static AtomicInteger workersCounter = new AtomicInteger();

    public static void sendEvents(File file) {
        log("sending " + file.getAbsolutePath() + "...");

        FileInputStream fistream = null;
        try {
            fistream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(fistream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            StringBuilder jsonEvents = new StringBuilder();
            String line;
            // Lines are joined with no separator, so line breaks in the file are dropped from the
            // payload.
            while ((line = buffreader.readLine()) != null) {
                jsonEvents.append(line);
            }
            // Closed here and set to null so the finally block does not close the stream a second
            // time; the stream is not needed during the request.
            close(fistream);
            fistream = null;

            // Deleted only when the endpoint answered 200; otherwise the file is kept and sent
            // again on the next init.
            if (makeRequest(jsonEvents.toString())) {
                log("deleting file: " + file.delete());
            }
        } catch (Exception e) {
            if (isLogging()) {
                e.printStackTrace();
            }
            //ignore it - the file is kept and sent again on the next init
        } finally {
            close(fistream);
        }
    }

    /**
     * Closes the stream if it is non-null and swallows an IOException, printing it only while
     * logging is on.
     */
    private static void close(InputStream fistream) {
        if (fistream == null) {
            return;
        }
        try {
            fistream.close();
        } catch (IOException e) {
            if (isLogging()) {
                e.printStackTrace();
            }
        }
    }

    private static boolean makeRequest(String payload) throws IOException {
        log("request: " + payload);

        HttpURLConnection conn = (HttpURLConnection) new URL(payload).openConnection();
        log("response: " + conn.getResponseCode());

        // Only code 200 counts as success; any other code, including other 2xx codes, leaves the
        // file in place.
        return (conn.getResponseCode()) == 200;
    }

    public static void log(String str) {
        isLogging();
    }

    public static File getDataStore() {
        return dataStore;
    }

    /**
     * Returns the counter after the change. The lock matches the one in sendUnsentEvents, so a
     * check and increment there cannot interleave with these calls.
     */
    static int onWorkerStarted() {
        synchronized (Tracker.class) {
            return workersCounter.incrementAndGet();
        }
    }

    static int onWorkerFinished() {
        synchronized (Tracker.class) {
            return workersCounter.decrementAndGet();
        }
    }

    public static void init(Context ctx) {
        if (dataStore != null) {
            return;
        }

        dataStore = new File(ctx.getFilesDir(), "tracker_data_store");
        // mkdirs returns false when the directory already exists, so createResult is false on
        // every launch after the first.
        boolean createResult = dataStore.mkdirs();
        log("tracker data store: " + dataStore.getAbsolutePath() + ", exists:" + dataStore.exists() + ", created:" + createResult);
        log("about to send " + sendUnsentEvents() + " unsent event files");
    }

    /**
     * Returns the number of files handed to the new thread, not the number delivered. It returns 0
     * when a sweep is running or when the directory is empty or cannot be listed, since listFiles
     * then gives null.
     */
    private static int sendUnsentEvents() {
        final File[] filesToGo;
        synchronized (Tracker.class) {
            if (workersCounter.get() > 0) {
                return 0;
            }

            filesToGo = dataStore.listFiles();
            if (filesToGo == null || filesToGo.length == 0) {
                return 0;
            }

            // Counted before the thread starts and while the lock is still held. A concurrent call
            // then sees a positive count and returns 0 instead of sending the same files again.
            onWorkerStarted();
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    log("sending " + filesToGo.length + " unsent event files");
                    for (File file : filesToGo) {
                        Tracker.sendEvents(file);
                    }
                } finally {
                    // In finally so the counter drops back even if the loop ends with an error;
                    // otherwise every later sweep would be refused.
                    onWorkerFinished();
                }
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();

        return filesToGo.length;
    }

    public static boolean isLogging() {
        return logging;
    }

    public static void setLogging(boolean logging) {
        Tracker.logging = logging;
    }
}
