/*
 * Serves as the base for the app's fragments. It holds a disposable container that is cleared on
 * every stop, wires an optional toolbar to back navigation, and tracks whether the fragment is
 * being created fresh. onCreate sets firstRun from the saved state, and onActivityCreated
 * refreshes MainActivity's indicator and then sets firstRun back to false. The remaining helpers
 * remove or pop the fragment and cast the host to BaseActivity or MainActivity.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.framework.CastButtonFactory;

import io.reactivex.disposables.CompositeDisposable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.ViewById;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.BaseActivity;
import pl.prilatro.obvolor.portal.activities.MainActivity;

import timber.log.Timber;

@EFragment
public class BaseFragment extends Fragment {

    /**
     * Subclasses add subscriptions here; onStop clears them, and the container stays usable after
     * a restart.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @FragmentArg
    public String sectionReference;

    @ViewById(R.id.toolbar)
    public Toolbar baseFragmentToolbar;

    /**
     * Set to true in onCreate only when there is no saved state, and set to false in
     * onActivityCreated. A fresh fragment therefore reports true only between those two callbacks,
     * and a restored one never does.
     */
    public boolean firstRun = true;

    /**
     * A null toolbar is a no-op. The cast button is hidden and disabled when MainActivity reports
     * cast unavailable, and otherwise wired by CastButtonFactory. This requires a MainActivity
     * host, since getMainActivity casts without checking.
     */
    public void addSearch(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.inflateMenu(R.menu.search);
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.menu_search);
        MenuItem mediaRouteMenuItem = toolbar.getMenu().findItem(R.id.media_route_menu_item);
        if (getMainActivity().isCastNotAvailable()) {
            mediaRouteMenuItem.setVisible(false);
            mediaRouteMenuItem.setEnabled(false);
        } else {
            CastButtonFactory.setUpMediaRouteButton(
                requireContext(),
                toolbar.getMenu(),
                R.id.media_route_menu_item
            );
        }
        searchItem.setOnMenuItemClickListener(
            item -> {
                getMainActivity().showSearch();
                return true;
            }
        );
    }

    @AfterViews
    public void baseFragmentSetup() {
        if (baseFragmentToolbar != null) {
            baseFragmentToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instanceof check keeps this safe for hosts other than MainActivity, unlike the
        // unchecked casts in the helpers.
        if (getActivity() instanceof MainActivity) {
            getMainActivity().updateCurrentAppContentIndicator();
        }
        firstRun = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: %s", this);
        firstRun = savedInstanceState == null;
    }

    @Override
    public void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    @IgnoreWhen(IgnoreWhen.State.DETACHED)
    public void removeSelf() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            if (getParentFragment() != null) {
                Timber.d("removeSelf from fragment");
                getParentFragment().getChildFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
            } else {
                Timber.d("removeSelf from activity");
                getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
            }
        } catch (IllegalStateException ignore) {
            // can't handle this
        }
    }

    public void back() {
        getFragmentManager().popBackStack();
    }

    public final BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public MainActivity getMainActivity() {
        // Throws ClassCastException when the host is not a MainActivity.
        return (MainActivity) getActivity();
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public boolean isLandscape() {
        return getBaseActivity().isLandscape();
    }

    public boolean isTablet() {
        return getBaseActivity().isTablet();
    }
}
