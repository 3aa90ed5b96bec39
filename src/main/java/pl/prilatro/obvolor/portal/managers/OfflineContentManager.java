/*
 * Downloads product cover and logo images into an app-private "offline_files" directory and
 * reports the saved file as a URI string through RxJava Observables. Each download picks the image
 * URL through ImageLoaderBridge and names the local file by an MD5 of the product id joined with
 * that URL. On subscription it fetches the URL on the io scheduler and copies the response body
 * into the file. setup is the step that creates the directory.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;

import timber.log.Timber;

public class OfflineContentManager {

    protected ImageLoaderBridge imageLoaderBridge;

    protected Context context;

    protected void setup() {
        getStorage().mkdirs();
    }

    /**
     * Builds the directory path only; it does not create the directory.
     */
    private File getStorage() {
        return new File(context.getFilesDir(), "offline_files");
    }

    /**
     * The image URL and target file are worked out when the method is called, on the caller's
     * thread. The network work runs only on subscription, on Schedulers.io. getImage catches its
     * own exceptions, so a failed fetch usually arrives as an emitted "" followed by completion
     * rather than as onError.
     */
    public Observable<Object> downloadCover(Product product) {
        String cover = imageLoaderBridge.pickHorizontalImageMini(product).getImageUrl();
        // The cover file name is the hash alone, while downloadLogo appends ".jpg" to its hash.
        File coverFile = getLocalFile(getImageHsh(product.getId(), cover));
        return Observable.create(e -> {
            try {
                boolean result = getImage(cover, coverFile);
                e.onNext(result ? Uri.fromFile(coverFile).toString() : "");
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<Object> downloadLogo(Product product) {
        String logo = imageLoaderBridge.pickLogo(product).getImageUrl();
        File coverFile = getLocalFile(getImageHsh(product.getId(), logo) + ".jpg");
        return Observable.create(e -> {
            try {
                boolean result = getImage(logo, coverFile);
                e.onNext(result ? Uri.fromFile(coverFile).toString() : "");
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The hash input is the id and URL joined as text. For example, product 42 with "img.png"
     * hashes "42img.png", so the same product with a different URL gets a different file.
     */
    public String getImageHsh(int productId, String cover) {
        return AndroidUtils.md5(productId + cover);
    }

    private File getLocalFile(String hsh) {
        return new File(getStorage(), hsh);
    }

    private boolean getImage(String url, File dest) {
        // The assignment inside the log call replaces url with its ImageLoaderBridge.fixUrl form,
        // and that fixed URL is the one opened below.
        Timber.i("download image: %s", url = ImageLoaderBridge.fixUrl(url));
        Timber.i("download to: %s", dest);
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            Timber.i("get image - create connection..");
            URLConnection urlConnection = new URL(url).openConnection();
            urlConnection.connect();

            is = urlConnection.getInputStream();
            bis = new BufferedInputStream(is, 8192);

            // getContentLength gives -1 when the server sends no length. The skip check in
            // saveToFile requires a positive length.
            saveToFile(dest, bis, urlConnection.getContentLength());
            return true;
        } catch (Exception he) {
            Timber.e(he);
        } finally {
            // closeQuietly ignores null streams and close errors, so this is harmless when the
            // connection failed before the streams were opened.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(bis);
            // Logs whether the destination exists, which can be true from an earlier download even
            // when this attempt failed.
            Timber.i("download result: %s", dest.exists());
        }
        return false;
    }

    private void saveToFile(File file, InputStream inputStream, long contentLength) throws IOException {
        Timber.i("save to file, contentLength=%s", contentLength);
        // The copy is skipped only when the server length is positive and equals the existing file
        // size. For example, a length of 5120 with a 5120-byte file returns early. A length of -1,
        // or a missing file (length 0), always copies.
        if (contentLength > 0 && contentLength == file.length()) {
            // file already saved
            Timber.i("already saved");
            return;
        }

        FileUtils.copyInputStreamToFile(inputStream, file);
        Timber.i("file saved! getItemCount " + file.length() + " " + file.getAbsolutePath());
    }

}
