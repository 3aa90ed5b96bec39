/*
 * Watches camera frames for QR codes and turns the first usable code into a one-time code that the
 * server has validated. buildBarcodeDetector installs a processor that pushes each non-empty batch
 * of detections into a shared PublishSubject. startDetectingOtc waits for the first batch that
 * arrives after it is subscribed. It checks the batch, sends the extracted code to the REST client
 * for validation and, on success, emits the raw barcode text. The subject does not replay, so
 * batches detected before subscription are lost.
 */
package pl.prilatro.obvolor.portal.activities;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;

import pl.draribex.foapp.domain.model.subscriber.Otc;
import pl.prilatro.obvolor.portal.BuildConfig;
import pl.prilatro.obvolor.portal.exceptions.QRCodeException;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.OtcUtils;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

class CameraBarcodePresenter {
  private static final String DEEPLINK_PARAM_CODE = "code";

  /**
   * Only QR codes are decoded. Other symbologies never reach the processor.
   */
  private static final int BARCODE_SUPPORTED_FORMATS = Barcode.QR_CODE;

  IxdaDorClient restClient;

  ErrorManager errorManager;
  Strings strings;

  /**
   * The detector callback and the detection stream share this subject.
   */
  private PublishSubject<SparseArray<Barcode>> detectedBarcodes = PublishSubject.create();

  BarcodeDetector buildBarcodeDetector(Context context) {
    BarcodeDetector barcodeDetector =
        new BarcodeDetector.Builder(context).setBarcodeFormats(BARCODE_SUPPORTED_FORMATS).build();

    barcodeDetector.setProcessor(
        new Detector.Processor<Barcode>() {
          @Override
          public void release() {}

          @Override
          public void receiveDetections(Detector.Detections<Barcode> detections) {
            SparseArray<Barcode> barcodes = detections.getDetectedItems();
            // Empty batches are dropped here, and the stream filters them again.
            if (barcodes.size() > 0) detectedBarcodes.onNext(barcodes);
          }
        });

    return barcodeDetector;
  }

  String getOtcErrorMessage(Throwable throwable) {
    return OtcUtils.INSTANCE.getOtcErrorMessage(strings, throwable, error -> errorManager.getErrorText(error));
  }

  /**
   * Completes with a QRCodeException when the chosen barcode fails the checks. Fails with the
   * client's error if validation fails.
   */
  Single<String> startDetectingOtc() {
    return detectedBarcodes
        .observeOn(Schedulers.io())
        .toFlowable(BackpressureStrategy.LATEST)
        .filter(data -> data.size() > 0)
        .firstElement()
        .doOnEvent((data, throwable) -> Timber.d("doOnEvent: data: " + data + " | throwable: " + throwable))
        .map(this::filterBarcodes)
        .flatMap(
            res -> {
              if (res.isEmpty())
                return Maybe.error(new QRCodeException(OtcUtils.QRExceptionCause.UNSPECIFIED_QR_ERROR.getValue()));

              // Only the head of the list decides the result, even when a later entry would pass.
              // Because filterBarcodes walks indices downward, the barcode at the highest index is
              // the one checked.
              if (res.getFirst().first) return Maybe.just(res.getFirst().second);

              return Maybe.error(new QRCodeException(res.getFirst().second));
            })
        .flatMapSingle(
            barcodeValue ->
                restClient
                    .validateOtc(new Otc(extractOtcCodeParam(barcodeValue)))
                    .andThen(Single.just(barcodeValue)));
  }

  /**
   * Turns every detected barcode into a pair of a pass flag and either the raw value or an error
   * cause. Entries are in reverse index order.
   */
  private LinkedList<Pair<Boolean, String>> filterBarcodes(SparseArray<Barcode> barcodes) {
    LinkedList<Pair<Boolean, String>> barcodeList = new LinkedList<>();

    for (int i = barcodes.size() - 1; i >= 0; --i)
      barcodeList.add(getBarcodeMessage(barcodes.get(barcodes.keyAt(i)).rawValue));

    return barcodeList;
  }

  /**
   * Checks run in order and the first failure wins. A null or empty value gives an unspecified
   * error. A value with the wrong prefix gives an invalid region. Otherwise a value lacking the
   * word gives an invalid code.
   */
  private Pair<Boolean, String> getBarcodeMessage(String barcodeValue) {
    if (barcodeValue == null || barcodeValue.isEmpty())
      return new Pair<>(Boolean.FALSE, OtcUtils.QRExceptionCause.UNSPECIFIED_QR_ERROR.getValue());

    if (!barcodeValue.startsWith(BuildConfig.WEB_URL))
      return new Pair<>(Boolean.FALSE, OtcUtils.QRExceptionCause.INVALID_REGION.getValue());

    // This is a plain substring test on the whole value, so the word may appear anywhere and not
    // only as a query key.
    if (!barcodeValue.contains(DEEPLINK_PARAM_CODE))
      return new Pair<>(Boolean.FALSE, OtcUtils.QRExceptionCause.INVALID_CODE.getValue());

    return new Pair<>(Boolean.TRUE, barcodeValue);
  }

  /**
   * Reads the value of the code query parameter from the URI.
   */
  private String extractOtcCodeParam(String barcodeValue) {
    return Uri.parse(barcodeValue).getQueryParameter(DEEPLINK_PARAM_CODE);
  }
}
