/*
 * Keeps the set of items the logged-in user has paid for, fetched through the API client, and
 * posts Changed when that set is replaced or emptied. setup registers on the EventBus.
 * Login-status changes then reload or clear the set, and successful rents reload it. Each reload
 * takes a new requestId, and responses carrying an older id are dropped, so only the latest
 * request updates the set and the loading and error flags. checkNewPaidProducts separately
 * compares the API modified-at header with the value seen last time.
 */
package pl.prilatro.obvolor.portal.managers;

import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Set;

import com.google.common.collect.Sets;

import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;

import pl.draribex.foapp.data.source.ixdador.helper.HeaderHelper;
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragment;
import pl.prilatro.obvolor.portal.models.payment.AvailableItem;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;
import pl.prilatro.obvolor.portal.utils.ext.PaidExtKt;

import timber.log.Timber;

public class PaidManager {

    private static final String TAG = "PaidManager";

    protected EventBus bus;
    protected IxdaDorClient client;
    protected LoginManager loginManager;
    protected ErrorManager errorManager;

    /**
     * Read by isPaid and getTvodAvailability through the PaidExtKt helpers. Replaced in full on
     * each successful load.
     */
    final Set<AvailableItem> paidItems = Sets.newHashSet();
    /**
     * Empty until a check stores a header value, so the first non-empty header always counts as
     * new.
     */
    private String lastCheckApiModifiedAt = "";
    /**
     * Raised by reload and by clear. For example, a reload sends id 3, then logout clears and
     * raises it to 4; the late response for 3 is ignored, so a logged-out user keeps an empty set.
     */
    long requestId;
    /**
     * loading is true from reload until the matching response. error is true after the latest
     * request failed.
     */
    boolean loading;
    boolean error;

    protected void setup() {
        CrashlyticsUtils.log(4, TAG, "setup()");
        // Registration lets the two subscriber methods receive login and rent events. The first
        // update then loads or clears according to the current login state.
        bus.register(this);
        update();
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        update();
    }

    void update() {
        CrashlyticsUtils.log(4, TAG, "update()");
        if (loginManager.isLoggedIn()) {
            reload();
        } else {
            clear();
        }
    }

    private void clear() {
        // Raising the id makes any reload still in flight be dropped when its response arrives.
        requestId++;
        boolean wasVoidCollection = paidItems.isEmpty();
        paidItems.clear();
        // Changed is posted only when something was actually removed.
        if (!wasVoidCollection) {
            notifyChanged();
        }
    }

    public boolean isPaid(int productId) {
        // After a failed load, each isPaid call while logged in starts a new reload unless one is
        // already loading. The answer comes from the current set and does not wait for that
        // reload.
        if (error && loginManager.isLoggedIn()) {
            reloadEasy();
        }
        return PaidExtKt.containsId(paidItems, productId);
    }

    public Instant getTvodAvailability(int productId) {
        return PaidExtKt.getAvailableTill(paidItems, productId);
    }

    private void reloadEasy() {
        if (loading) return;
        reload();
    }

    private void notifyChanged() {
        bus.post(new Changed());
    }

    public void reload() {
        // Logs requestId + 1 because the increment happens on the next line.
        CrashlyticsUtils.log(4, TAG, "reload() requestId=" + (requestId + 1));
        loading = true;
        reloadInBkg(++requestId);
    }

    protected void reloadInBkg(long myRequestId) {
        // Results are delivered on the Android main thread, so onSuccess and onError change state
        // there.
        client.getAvailableItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        availableItems -> onSuccess(myRequestId, availableItems),
                        throwable -> onError(myRequestId, throwable)
                );
    }

    protected void onError(long myRequestId, Throwable throwable) {
        // A response for a superseded request leaves the state untouched.
        if (requestId != myRequestId) return;

        error = true;
        loading = false;
        errorManager.onError(this, throwable);
    }

    @Subscribe
    public void onSuccessfulRentEvent(RentConfirmationFragment.SuccessfulRentEvent event) {
        reload();
    }

    protected void onSuccess(long myRequestId, List<AvailableItem> list) {
        if (requestId != myRequestId) return;

        error = false;
        loading = false;
        // The whole set is replaced, and Changed is posted even when the new contents equal the
        // old ones.
        paidItems.clear();
        paidItems.addAll(list);
        notifyChanged();
    }

    /**
     * Emits true when the header value is empty or differs from the one stored last time, and
     * stores it. Otherwise it emits false and leaves the stored value as it is. For example, with
     * "A" stored, header "B" gives true and stores "B"; the next "B" gives false. An empty header
     * gives true and stores "", so the next non-empty value is also reported as new.
     */
    public Single<Boolean> checkNewPaidProducts() {
        return client.headAvailableProducts().map(response -> {
            String currApiModifiedAt = HeaderHelper.INSTANCE.extractApiModifiedAt(response);

            Timber.d("checkNewPaidProducts() currApiModifiedAt = %s", currApiModifiedAt);

            if (currApiModifiedAt.equals("") || !currApiModifiedAt.equals(lastCheckApiModifiedAt)) {
                if (currApiModifiedAt.equals("")) {
                    Timber.d("checkNewPaidProducts() currApiModifiedAt is empty");
                }
                return new Pair<>(true, currApiModifiedAt);
            }

            return new Pair<>(false, null);
        }).doOnSuccess(pair -> {
            if ((Boolean) pair.first) {
                lastCheckApiModifiedAt = (String) pair.second;
            }
        }).map(pair -> (Boolean) pair.first);
    }

    public class Changed {

    }

}
