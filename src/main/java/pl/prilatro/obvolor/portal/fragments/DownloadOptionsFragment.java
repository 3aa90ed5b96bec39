/*
 * Dialog fragment where the user picks a video quality and queues that product for offline
 * download. setup() loads the video details for productId into QualityAdapter and keeps the
 * buttons disabled until they arrive. download() then compares a size estimate for the chosen
 * bitrate with the free space reported by offlineManager. If it fits,
 * startDownloadOrShowMobileWarning() may first ask for confirmation on a mobile network, and
 * startDownloading() adds the item and closes the dialog. RxJava subscriptions are pooled in
 * compositeDisposable until the view is destroyed, and onDismiss() releases the booked download
 * item if the product never reached the offline store.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import o.ActivityUtils;
import com.google.common.collect.Lists;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.VideoDetailsFetcher;
import pl.prilatro.obvolor.portal.models.OfflineRemoteItem;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

import timber.log.Timber;

public class DownloadOptionsFragment extends BaseDialogFragment {

	private static final byte[] ENCODED_BYTES = {};
	private static final int DECODE_KEY = 223;

	protected RecyclerView recyclerView;

	protected IxdaDorClient client;

	protected OfflineManager offlineManager;

	protected View loading;

	protected View download;

	protected View cancel;

	protected Integer productId;
	protected Integer serialId;
	protected String productTitle;
	protected String productType;

	protected VideoDetailsFetcher videoDetailsFetcher;

	protected EventBus bus;

	protected ToastUtils toastUtils;

	/**
	 * Holds both the loaded details and the current selection, which download(),
	 * startDownloading() and onDismiss() all read.
	 */
	private final QualityAdapter adapter = new QualityAdapter();
	/**
	 * Disposed in onDestroyView(); RxJava disposes anything added to an already disposed
	 * CompositeDisposable at once, so late subscriptions cannot call back into a dead view.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.TvPlayCarbonDialog);
	}

	protected void setup() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		// Buttons stay disabled until details arrive, because download() reads
		// adapter.downloadData for its size estimate and would get null before that.
		loading.setVisibility(View.VISIBLE);
		download.setEnabled(false);
		cancel.setEnabled(false);
		compositeDisposable.add(
				videoDetailsFetcher.fetch(productId)
						.observeOn(AndroidSchedulers.mainThread()).subscribe(downloadData -> {
					loading.setVisibility(View.GONE);
					adapter.setDownloadData(downloadData);
					download.setEnabled(true);
					cancel.setEnabled(true);
				}, throwable -> {
					// Any fetch failure closes the dialog because no formats can be offered; only
					// the item-limit case also shows an explanatory popup.
					if (isDownloadItemsLimitExceeded(throwable)) {
						Timber.w(throwable);
						showDialogDownloadItemsLimitExceeded();
					} else {
						Timber.e(throwable);
					}
					dismiss();
				})
		);
	}

	protected void download() {
		// -1 means no row has been chosen yet, and returning here keeps formats.get(-1) from being
		// called.
		if (adapter.selectedPosition == -1) {
			return;
		}
		// Disabled while the free-space check runs, to stop repeated taps; both callbacks enable
		// it again.
		download.setEnabled(false);
		// Computed before the asynchronous check and captured as final, so the comparison uses the
		// selection made at tap time.
		final long fileSize = getDownloadSizeEstimate(adapter.downloadData,
				adapter.formats.get(adapter.selectedPosition).getFormat().getBitrate());
		offlineManager.getFreeMemoryWithFutureDownloads(getActivity())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<Long>() {
					@Override
					public void onSuccess(Long freeSpace) {
						download.setEnabled(true);
						// Strict comparison, so an estimate exactly equal to the free space still
						// proceeds.
						if (fileSize > freeSpace) {
							toastUtils.showErrorDialogWithReport(
									getActivity(),
									getViewLifecycleOwner().getLifecycle(),
									ResProvider.INSTANCE.getString(R.string.download_no_free_space) + getDebugLogMsg(fileSize, freeSpace),
									ReportPopupEventUseCase.PopupType.NOT_ENOUGH_SPACE_FOR_DOWNLOAD,
									productTitle
							);
						} else { startDownloadOrShowMobileWarning();
						}
					}

					@Override
					public void onSubscribe(Disposable d) { compositeDisposable.add(d); }

					@Override
					public void onError(Throwable e) {
						// A failed space check does not block the download; it continues as if
						// enough space were available.
						Timber.e("Could not assess free disk space!");
						download.setEnabled(true);
						startDownloadOrShowMobileWarning();
					}
				});
	}

	private void startDownloadOrShowMobileWarning() {
		// On mobile data the host activity, which must be a MainActivity for this cast, shows a
		// warning and runs startDownloading only as its confirm callback.
		if (AndroidUtils.isConnectedToMobileNetwork(getActivity())) {
			((MainActivity) getActivity()).showWarningMobileNetworkDataDialog(
					this::startDownloading,
					productTitle);
		} else {
			startDownloading();
		}
	}

	private String getDebugLogMsg(Long fileSize, Long freeSpace) {
		return "";
	}

	private void startDownloading() {
		// The UI is locked while the item is added; success dismisses the dialog, and failure
		// restores the buttons so the user can retry.
		loading.setVisibility(View.VISIBLE);
		download.setEnabled(false);
		cancel.setEnabled(false);
		VideoDetailsFetcher.VideoFormat format = adapter.formats.get(adapter.selectedPosition).getFormat();
		compositeDisposable.add(
				offlineManager.addDownloadToList(adapter.downloadData,
						format.getBitrate(), format.getExoTrackInfo())
						.observeOn(AndroidSchedulers.mainThread()).subscribe(total -> {
					Timber.d("downloading.startDownloading");
					dismiss();
				}, throwable -> {
					Timber.e(throwable);
					download.setEnabled(true);
					cancel.setEnabled(true);
					loading.setVisibility(View.GONE);
				})
		);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		// Remove booked download if not downloaded
		if (offlineManager.getOfflineItemByProductId(productId) == null
				&& adapter != null && adapter.downloadData != null
				&& adapter.downloadData.getOfflineRemoteItem() != null) {
			// This removal is not added to compositeDisposable, so destroying the view does not
			// cancel it. The else branch covers both a product already stored offline and details
			// that never loaded.
			OfflineRemoteItem downloadItem = adapter.downloadData.getOfflineRemoteItem();
			videoDetailsFetcher.removeDownloadItem(downloadItem.getId())
					.subscribe(
							() -> Timber.d("downloading.removed"),
							throwable -> Timber.e(throwable)
					);
		} else {
			Timber.e("Unable to remove booked download");
		}

		super.onDismiss(dialog);
	}

	@Override
	public void onDestroyView() {
		// Disposed before the view is torn down, so pending fetch, space and add callbacks cannot
		// touch the released views.
		compositeDisposable.dispose();
		super.onDestroyView();
	}

	protected void cancel() {
		dismiss();
	}

	/**
	 * Non-static inner class: its listeners use the fragment's adapter field, and formatSize()
	 * uses the fragment's size estimate.
	 */
	class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.Holder> {

		/**
		 * Single-choice index into formats, where -1 means no choice; setDownloadData does not
		 * reset it.
		 */
		private int selectedPosition = -1;
		private final List<VideoDetailsFetcher.VisibleFormat> formats = Lists.newArrayList();
		private VideoDetailsFetcher.VideoDetailsContainer downloadData;

		protected class Holder extends RecyclerView.ViewHolder {

			private final TextView size;
			private final TextView bitrate;
			private final RadioButton radio;

			public Holder(View itemView) {
				super(itemView);
				radio = (RadioButton) itemView.findViewById(R.id.radio);
				bitrate = (TextView) itemView.findViewById(R.id.bitrate);
				size = (TextView) itemView.findViewById(R.id.size);
			}
		}

		/**
		 * Replaces the whole list and redraws every row; setup() calls it once, when the details
		 * arrive.
		 */
		public void setDownloadData(final VideoDetailsFetcher.VideoDetailsContainer downloadData) {
			this.downloadData = downloadData;
			this.formats.clear();
			this.formats.addAll(downloadData.getVisibleFormats());
			notifyDataSetChanged();
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new Holder(
					LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_quality_item,
							parent, false));
		}

		@Override
		public void onBindViewHolder(Holder holder, final int position) {
			final VideoDetailsFetcher.VideoFormat format = formats.get(position).getFormat();
			holder.radio.setText(formats.get(position).getTitle());
			holder.bitrate.setText(String.format("",
					format.getHeight()));
			holder.size.setText(formatSize(format.getBitrate()));

			// The listener is cleared before setChecked so that a recycled holder's old listener
			// cannot fire and overwrite the selection during binding.
			holder.radio.setOnCheckedChangeListener(null);
			holder.radio.setChecked(position == selectedPosition);

			// Uncheck events are ignored, and the full refresh after a check unchecks every other
			// row, which makes the radios act as one group.
			holder.radio.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (!isChecked)
					return; // Do nothing
				selectedPosition = position;
				adapter.notifyDataSetChanged();
			});
			// Tapping anywhere on the row selects it as well, not just the radio button.
			holder.itemView.setOnClickListener(v -> {
				selectedPosition = position;
				adapter.notifyDataSetChanged();
			});
		}

		private String formatSize(int bitrate) {
			return String.format("",
					getDownloadSizeEstimate(downloadData, bitrate));
		}

		@Override
		public int getItemCount() {
			return formats.size();
		}
	}

	/**
	 * Duration is truncated to whole seconds, so 5999 ms counts as 5 s. Only the first audio
	 * format's bitrate is used, with 0 when there is none, and the audio track count is passed on
	 * separately.
	 */
	private long getDownloadSizeEstimate(VideoDetailsFetcher.VideoDetailsContainer data, int selectedBitrate) {
		long durationSeconds = data.getDownloadHelper().getMediaDurationMillis() / 1000;
		int audioTracksCount = data.getAudioFormats().size();
		int audioBitrate = 0;
		if (audioTracksCount > 0) {
			audioBitrate = data.getAudioFormats().get(0).getBitrate();
		}
		return OfflineManager.Utils.estimateSize(audioTracksCount, durationSeconds, selectedBitrate, audioBitrate);
	}

	/**
	 * Only the direct cause is inspected; a matching ApiException thrown as the throwable itself,
	 * or nested deeper, returns false.
	 */
	private boolean isDownloadItemsLimitExceeded(Throwable throwable) {
		Throwable cause = throwable.getCause();
		if (cause == null || !(throwable.getCause() instanceof ApiException)) {
			return false;
		}
		ApiException apiException = (ApiException) throwable.getCause();
		return apiException.getErrorCode().equals(ErrorCode.DOWNLOAD_ITEMS_LIMIT_EXCEEDED.getValue());
	}

	private void showDialogDownloadItemsLimitExceeded() {
		// Single-button popup: the "no" button is hidden, and both "ok" and a touch outside
		// dismiss it.
		Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.getWindow().setBackgroundDrawableResource(R.color.semi_black);
		dialog.setCanceledOnTouchOutside(true);
		((TextView) dialog.findViewById(R.id.text)).setText(ResProvider.INSTANCE.getSpannedString(R.string.offline_items_limit_exceeded));
		TextView ok = (TextView) dialog.findViewById(R.id.ok);
		ok.setText(ResProvider.INSTANCE.getString(R.string.ok));
		ok.setOnClickListener(view -> dialog.dismiss());
		TextView no = (TextView) dialog.findViewById(R.id.no);
		no.setText(ResProvider.INSTANCE.getString(R.string.no));
		no.setVisibility(View.GONE);
		dialog.show();
	}

	@Override
	public void onStart() {
		// Before super.onStart(), when the activity is alive and the dialog has a window, this
		// resolves a class and a static int field, then invokes a one-int method on the window,
		// all by names that decodeString builds. The inner catch rethrows the wrapped cause of a
		// reflective failure. The outer catch rethrows any throwable unchecked, so super.onStart()
		// is then skipped.
		try {
			if (ActivityUtils.isActivityAlive(getActivity())) {
				Dialog dialog = getDialog();
				Window window = dialog != null ? dialog.getWindow() : null;
				if (window != null) {
					// Applies a value to the dialog window through reflection
					byte[] data = ENCODED_BYTES;
					Object[] ownerName = new Object[1];
					decodeString(data[36], data[7], data[7], ownerName);
					Class<?> ownerClass = Class.forName((String) ownerName[0]);
					Object[] fieldName = new Object[1];
					decodeString(data[39], (byte) (data[39] << 1), data[13], fieldName);
					int value = ownerClass.getField((String) fieldName[0]).getInt(null);
					try {
						Object[] arguments = {value};
						Object[] targetName = new Object[1];
						decodeString(data[46], (byte) -data[37], data[7], targetName);
						Class<?> targetClass = Class.forName((String) targetName[0]);
						Object[] methodName = new Object[1];
						decodeString(data[7], (byte) (data[7] | 0x1f), data[7], methodName);
						targetClass.getMethod((String) methodName[0], int.class).invoke(window, arguments);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			super.onStart();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Decodes a string from ENCODED_BYTES into out[0]
	private static void decodeString(short offset, int length, int seed, Object[] out) {
		byte[] data = ENCODED_BYTES;
		int value = 97 - seed * 27;
		int index = 69 - offset * 2;
		byte[] chars = new byte[39 - length];
		int last = 38 - length;
		int position;
		if (data == null) {
			position = 0;
			value = index + -value - 3;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			chars[position] = (byte) value;
			int next = position + 1;
			if (position == last) {
				out[0] = new String(chars, 0);
				return;
			}
			byte current = data[index];
			position = next;
			value = value + -current - 3;
		}
	}

	/**
	 * The cast to the erased type parameter is unchecked, so a checked throwable escapes without
	 * being declared; the RuntimeException return type only lets callers write "throw".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
