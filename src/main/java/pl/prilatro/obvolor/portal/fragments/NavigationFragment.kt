/*
 * Builds the navigation drawer in onCreateView, then in onViewCreated connects the adapter, the
 * header clicks and two observers. Menu items from the view model go straight into the adapter,
 * and each login-state emission calls update(). update() reads the login state from LoginManager,
 * switches the header groups and asks the view model to reload the menu for the activity's current
 * destination. Header and menu clicks close the drawer through MainActivity before acting, and
 * every view reference is dropped in onDestroyView.
 */
package pl.prilatro.obvolor.portal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.databinding.DrawerNavigationBinding
import pl.prilatro.obvolor.portal.databinding.MenuHeaderBinding
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.models.DynamicMenuItem
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.views.adapters.DynamicNavigationDrawerAdapter

/**
 * The navigation drawer: a header with the account entries (or the sign-in prompt) above the menu
 * of the API. A menu item is followed like a bottom-bar item, by its URL; the list is rebuilt
 * whenever the login state changes.
 */
class NavigationFragment : Fragment() {

    /** Posted by screens that must not show a highlighted bottom-bar item while they are open. */
    class HideMenuIconEvent(@JvmField val isShouldHide: Boolean)

    /**
     * Resolved lazily on first access; the view model is scoped to this fragment.
     */
    internal val viewModel: NavigationFragmentViewModel by viewModel()
    private val imageLoaderBridge: ImageLoaderBridge by inject()
    private val loginManager: LoginManager by inject()

    /**
     * Non-null only between onCreateView and onDestroyView. The helpers below use safe calls, so
     * they do nothing outside that window.
     */
    private var binding: DrawerNavigationBinding? = null
    private var header: MenuHeaderBinding? = null
    private var adapter: DynamicNavigationDrawerAdapter? = null

    private val mainActivity: MainActivity?
        get() = activity as? MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DrawerNavigationBinding.inflate(inflater, container, false)
        // The header is attached into headerContainer at once, while the drawer root is left
        // detached for the fragment manager to add.
        header = MenuHeaderBinding.inflate(inflater, binding.headerContainer, true)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under any other host the drawer stays empty and inert: no adapter, no clicks and no
        // observers.
        val activity = mainActivity ?: return
        val adapter = DynamicNavigationDrawerAdapter(activity, imageLoaderBridge, ::onMenuItemClick)
        this.adapter = adapter
        binding?.navigationList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.navigationList?.adapter = adapter
        setupHeader()
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view registers afresh.
        viewModel.menuItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored because update() asks loginManager itself. The
            // collection is cancelled together with the view lifecycle scope.
            viewModel.isLoggedIn.collect { update() }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding lets the RecyclerView release it.
        binding?.navigationList?.adapter = null
        binding = null
        header = null
        adapter = null
        super.onDestroyView()
    }

    private fun setupHeader() {
        val header = header ?: return
        header.notSignedIn.setOnClickListener { close { showLogIn() } }
        header.textManageProfiles.setOnClickListener { close { showProfiles(false) } }
        header.accountDetails.setOnClickListener { close { showAccountDetails() } }
        header.myPlan.setOnClickListener { close { showMyPlan() } }
        header.myOrders.setOnClickListener { close { showMyOrders() } }
        header.billingDetails.setOnClickListener { close { showBillingDetails() } }
        header.addDevice.setOnClickListener { close { addTvDevice() } }
    }

    private fun close(action: MainActivity.() -> Unit) {
        // With no MainActivity host nothing happens. Otherwise the drawer is closed before the
        // action runs with the activity as receiver.
        mainActivity?.let {
            it.closeNavigationDrawer()
            it.action()
        }
    }

    /** Shows the header for the login state and reloads the menu for the current screen. */
    fun update() {
        val loggedIn = loginManager.isLoggedIn()
        header?.signedIn?.isVisible = loggedIn
        header?.groupLoggedUserOptions?.isVisible = loggedIn
        header?.notSignedIn?.isVisible = !loggedIn
        // A missing activity or destination yields an empty string, so the menu load still runs.
        viewModel.loadMenuItems(mainActivity?.inAppDestination.orEmpty())
    }

    fun onMenuItemClick(item: DynamicMenuItem, parent: DynamicMenuItem?) {
        // Kept on the view model, including null when the item has no parent.
        viewModel.lastParentItemClicked = parent
        mainActivity?.closeNavigationDrawer()
        // the activity's own helper: the one Koin hands out holds the application, with no screen to route on
        mainActivity?.actionHelper?.follow(item.url)
    }
}
