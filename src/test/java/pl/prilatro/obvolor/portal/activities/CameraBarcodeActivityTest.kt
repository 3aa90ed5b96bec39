package pl.prilatro.obvolor.portal.activities

import android.Manifest
import android.content.pm.PackageManager
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.prilatro.obvolor.portal.BuildConfig
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.MainHost.texts
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_

/** The QR pairing screen as the main screen opens it ("add TV device"), for a logged-in stand-in account. */
@RunWith(RobolectricTestRunner::class)
class CameraBarcodeActivityTest : StubServerTest() {
    /** The camera is a device: a frame with [value]'s barcode is handed to the screen's detector processor as a scan would. */
    @Suppress("UNCHECKED_CAST")
    private fun scan(screen: CameraBarcodeActivity, value: String) {
        val detector = screen.presenter.buildBarcodeDetector(screen)
        val processor = Detector::class.java.declaredFields.first { Detector.Processor::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, Barcode().apply { rawValue = value }) }, Frame.Metadata(), true))
    }

    @Test
    fun aScannedTvCodeIsPairedThroughTheServer() {
        MainHost.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = MainHost.launched()
        main.addTvDevice()
        val screen = MainHost.opened(Robolectric.buildActivity(CameraBarcodeActivity_::class.java, shadowOf(main).nextStartedActivity).setup())

        // the TV shows its pairing link with a one-time code it got from the server
        val code = IxdaDorClient_.getInstance_(app).loginToken().blockingGet().token
        scan(screen, "${BuildConfig.WEB_URL}/pair?code=$code")
        assertTrue(idleUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.tv_device_added)) })
    }

    @Test
    fun aCodeScannedAfterTheCameraPermissionIsGrantedIsPairedOnce() {
        MainHost.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val main = MainHost.launched()
        main.addTvDevice()
        val controller = Robolectric.buildActivity(CameraBarcodeActivity_::class.java, shadowOf(main).nextStartedActivity)
        val screen = MainHost.opened(controller.setup())

        // the screen asked for the camera; the user grants it in the system's dialog, which pauses the screen
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(CameraBarcodeActivity.REQUEST_CODE_CAMERA_PERMISSION, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.resume()

        val code = IxdaDorClient_.getInstance_(app).loginToken().blockingGet().token
        scan(screen, "${BuildConfig.WEB_URL}/pair?code=$code")
        assertTrue(idleUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains(app.getString(R.string.tv_device_added)) } })
        // one pairing: no second answer (the code is used up) comes as an error dialog
        assertFalse(idleUntil(3_000) { !texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.tv_device_added)) })
    }
}
