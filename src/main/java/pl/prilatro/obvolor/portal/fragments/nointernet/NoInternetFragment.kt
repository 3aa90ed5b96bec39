/*
 * Shows an offline screen, and its downloads button appears only for logged-in users. Each button
 * posts an event on the event bus for the main activity. One opens downloads. The other is a
 * retry, which is posted only when a network connection is found. It carries the product id and
 * type read from the fragment arguments under the companion keys. Without a connection, retry
 * shows a toast instead, and the screen stays.
 */
package pl.prilatro.obvolor.portal.fragments.nointernet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import androidx.core.text.HtmlCompat
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.databinding.NoInternetBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.Go3Toast

class NoInternetFragment: BaseFragment() {
    private val bus: EventBus by inject()
    private val loginManager: LoginManager by inject()

    private var binding by autoCleared<NoInternetBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoInternetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is decided once, when the view is created. GONE also removes the button from
        // the layout, so a later login does not reveal it on this screen.
        binding.openDownloadsButton.visibility = if (loginManager.isLoggedIn) View.VISIBLE else View.GONE
        binding.youReOfflineLabel.text = HtmlCompat.fromHtml(getString(R.string.no_internet_you_re_offline), 0)

        binding.openDownloadsButton.setOnClickListener { openDownloads() }
        binding.tapToRetryButton.setOnClickListener { retry() }
    }

    private fun openDownloads() {
        bus.post(MainActivity.ShowDownload())
    }

    private fun retry() {
        // Returns quietly when the fragment is detached, because both the network check and the
        // toast need a context.
        val ctx = context ?: return

        if (AndroidUtils.isConnectedToNetwork(ctx)) {
            // For example, arguments holding id 42 and type "movie" produce a retry event with
            // those two values. With no arguments, the event carries the getter's defaults.
            val (id, type) = retryProductData
            bus.post(MainActivity.RetryLoadingAppState().apply {
                productId = id
                productType = type
            })
        } else {
            Go3Toast.show(ctx, ResProvider.getString(R.string.error_no_network_offline), 0)
        }
    }

    /**
     * The arguments are re-read on every access. A missing bundle gives id 0 and an empty type. A
     * missing id key also gives 0, because Bundle.getInt defaults to 0.
     */
    private val retryProductData: Pair<Int, String>
        get() {
            val id = arguments?.getInt(RETRY_PRODUCT_ID_KEY) ?: 0
            val type = arguments?.getString(RETRY_PRODUCT_TYPE_KEY) ?: ""
            return Pair(id, type)
        }

    companion object {
        /**
         * Whoever creates this fragment must store the id as an Int and the type as a String under
         * these keys, since they are read back with getInt and getString.
         */
        const val RETRY_PRODUCT_ID_KEY = "RETRY_PRODUCT_ID_KEY"
        const val RETRY_PRODUCT_TYPE_KEY = "RETRY_PRODUCT_TYPE_KEY"
    }
}
