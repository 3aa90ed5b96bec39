/*
 * Runs a back-camera barcode scanner that waits for a code from the presenter, passes it to
 * actionHelper and then closes. onCreate builds the camera source from the presenter's detector.
 * Each onResume either starts preview and detection, or asks for the camera permission through a
 * rationale dialog, a settings dialog or the system prompt; the system prompt's answer comes back
 * in onRequestPermissionsResult. onPause stops the preview and releases the source, and
 * startCameraSource rebuilds it on the next start. Detection subscriptions sit in disposables,
 * which are cleared in onStop and disposed in onDestroy.
 */
package pl.prilatro.obvolor.portal.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.views.CameraSourcePreview;

import timber.log.Timber;

@SuppressLint("Registered")
@EActivity
public class CameraBarcodeActivity extends BaseActivity {

    public static final boolean CAMERA_AUTO_FOCUS = true;
    public static final float CAMERA_FPS = 30f;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 1;

    public static final int MAX_CAMERA_PERMISSION_DENIES_SINCE_API_30 = 2;


    @Bean
    public ActionHelper actionHelper;

    public boolean dialogShown = false;
    /**
     * Resolved from Koin on the first getValue() call, which happens in onStart.
     */
    public final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    @Pref
    public PreferencesManager_ preferences;

    @Bean
    public CameraBarcodePresenter presenter;

    public CameraSourcePreview cameraView;
    /**
     * Null after releaseCameraSource; startCameraSource treats null as "rebuild before starting".
     */
    public CameraSource cameraSource;
    /**
     * Cleared rather than disposed on stop so it can take new subscriptions after a restart; once
     * disposed in onDestroy, RxJava disposes anything added later straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Autofocus is requested only when the constant and the device feature are both true, so a
     * device without autofocus gets false. A non-operational detector only queues a dialog whose
     * OK finishes the activity; the source is still built.
     */
    public final void initCameraSource() {
        Timber.v("init camera");
        BarcodeDetector barcodeDetector = presenter.buildBarcodeDetector(this);

        if (!barcodeDetector.isOperational()) {
            showDialog(
                ResProvider.INSTANCE.getString(R.string.barcode_scanner_not_operational),
                v -> this.finish(),
                null
            );
        }

        boolean supported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);

        cameraSource = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(CAMERA_AUTO_FOCUS && supported)
            .setRequestedFps(CAMERA_FPS)
            .build();
    }

    @Override
    @SuppressLint("UnsupportedChromeOsCameraSystemFeature")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Timber.e(new IllegalStateException("Device has not FEATURE_CAMERA, CameraBarcodeActivity should never be created"));
            finish();
        }

        setContentView(R.layout.activity_camera_barcode);
        // Runs before cameraView is looked up, which works because initCameraSource never touches
        // cameraView.
        initCameraSource();

        cameraView = findViewById(R.id.camera_view);
    }

    @Override
    public void onDestroy() {
        // Disposing first cancels detection before the camera it reads from is released.
        disposables.dispose();
        releaseCameraSource();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The preview is stopped and the source released on every pause, so onResume must go
        // through startCameraSource to recreate it.
        cameraView.stop();
        releaseCameraSource();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults
    ) {
        // Only the camera request started by requestPermissions is handled; results for other
        // codes are ignored.
        if (requestCode != REQUEST_CODE_CAMERA_PERMISSION) {
            return;
        }

        // A denial closes the screen, so the next attempt starts from a fresh onResume decision.
        if (areAllPermissionsGranted()) {
            startCameraSource();
            startDetectingOtc();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        Timber.d("onResume");
        super.onResume();

        // Checks run in order: granted, then system-suggested rationale, then the "don't ask
        // again" case, and finally a plain request.
        if (areAllPermissionsGranted()) {
            startCameraSource();
            startDetectingOtc();
        } else if (shouldSeeCameraRationale()) {
            showDialog(
                ResProvider.INSTANCE.getString(R.string.camera_permission_rationale),
                v -> requestPermissions(),
                v -> finish()
            );
            preferences.hasSeenCameraPermissionRationale().put(true);
        } else if (isDontShowAgainChecked()) {
            // The system prompt would no longer appear here, so the user is sent to the app's
            // settings page instead.
            showAddPermissionManuallyDialog();
        } else {
            //first launch scenario - user:
            //  didn't see request rationale yet
            //  didn't just check "dont show again"
            //  didnt grant permission
            requestPermissions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the view event again on every start, including returns from the settings screen.
        eventLogger.getValue().report("ADD_TV_DEVICE", ReportViewType.MY_ACCOUNT, null, null);
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI for this app so the settings screen opens on its details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public final void releaseCameraSource() {
        Timber.v("release camera source");
        // The null check lets onPause, onDestroy and the start-failure path all call this without
        // double-releasing.
        if (cameraSource != null) {
            cameraSource.stop();
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Shows a non-cancelable dialog, so only its buttons can close it. Without a negative listener
     * it shows a single button with the "ok" text. With one, both buttons get the
     * dialog_positive/negative labels, and each dismisses the dialog before running its listener.
     * The whole call is skipped while dialogShown is true.
     */
    public final void showDialog(
        final String msg,
        final View.OnClickListener positiveButtonOnClickListener,
        @Nullable final View.OnClickListener negativeButtonOnClickListener
    ) {
        if (dialogShown) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);
        TextView btnPositive = dialog.findViewById(R.id.ok);
        btnPositive.setText(ResProvider.INSTANCE.getString(R.string.ok));
        TextView dialogHeader = dialog.findViewById(R.id.text);
        TextView btnNegative = dialog.findViewById(R.id.no);
        btnNegative.setText(ResProvider.INSTANCE.getString(R.string.no));
        dialogHeader.setText(msg);

        if (positiveButtonOnClickListener != null) {
            btnPositive.setOnClickListener((v) -> {
                dialogShown = false;
                dialog.dismiss();
                positiveButtonOnClickListener.onClick(v);
            });
        } else {
            dialogShown = false;
            btnPositive.setOnClickListener(v -> dialog.dismiss());
        }

        if (negativeButtonOnClickListener != null) {
            btnNegative.setText(ResProvider.INSTANCE.getString(R.string.dialog_negative_button));
            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();
                negativeButtonOnClickListener.onClick(btnNegative);
            });

            btnPositive.setText(ResProvider.INSTANCE.getString(R.string.dialog_positive_button));
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Any failure releases the source, destroys the preview surface and shows an error dialog
     * whose OK finishes the activity.
     */
    @SuppressLint("MissingPermission")
    public final void startCameraSource() throws SecurityException {
        Timber.v("start camera");

        try {
            if (cameraSource == null) {
                initCameraSource();
            }

            cameraView.start(cameraSource);
        } catch (Exception e) {
            Timber.w(e);
            releaseCameraSource();
            cameraView.destroySurface();
            showDialog(
                ResProvider.INSTANCE.getString(R.string.camera_start_error),
                v -> finish(),
                null
            );
        }
    }

    public final void startDetectingOtc() {
        // A grant's result and the onResume that follows both start detecting: the later call replaces the earlier.
        disposables.clear();
        // observeOn moves the callbacks to the main thread because both touch views and dialogs. A
        // code stops the preview, is followed, and shows a success dialog. An error stops the
        // preview and shows the formatted presenter message. Both dialogs finish the activity on
        // OK.
        Disposable disposable = presenter.startDetectingOtc()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                otc -> {
                    actionHelper.follow(otc);
                    cameraView.stop();
                    showDialog(
                        ResProvider.INSTANCE.getString(R.string.tv_device_added),
                        v -> finish(),
                        null
                    );
                },
                throwable -> {
                    cameraView.stop();
                    showDialog(
                        Strings.formatErrorMessage(
                            throwable,
                            presenter.getOtcErrorMessage(throwable)
                        ),
                        v -> finish(),
                        null
                    );
                }
            );
        // Adding the subscription here lets onStop and onDestroy cancel a scan still in progress.
        disposables.add(disposable);
    }

    public final boolean areAllPermissionsGranted() {
        // Despite the name, only the CAMERA permission is checked.
        return ContextCompat.checkSelfPermission(
            getBaseContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isDontShowAgainChecked() {
        // True when the rationale was shown on an earlier run but Android no longer suggests one.
        // Example: the user denied once, saw the rationale, then denied with "don't ask again", so
        // the flag is true and the system check is false.
        return preferences.hasSeenCameraPermissionRationale().get()
            && !shouldSeeCameraRationale();
    }

    public final void requestPermissions() {
        // The answer arrives in onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
    }

    public final boolean shouldSeeCameraRationale() {
        return shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
    }

    /**
     * OK opens the app settings and leaves this activity open, so onResume checks the permission
     * again on return; the other button finishes.
     */
    public final void showAddPermissionManuallyDialog() {
        showDialog(
            ResProvider.INSTANCE.getString(R.string.permission_needed_manually),
            v -> openAppSettings(),
            v -> finish()
        );
    }
}
