/*
 * Shows a screen with a rich-text message and two buttons. The logout button ends the session,
 * then posts an event that asks the main activity to hide this screen. The other button hands a
 * fixed web address to the action helper. The login manager and the event bus come from Koin
 * injection. The action helper comes from a generated singleton built for the hosting activity.
 */
package pl.prilatro.obvolor.portal.fragments.missingconsents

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
import pl.prilatro.obvolor.portal.databinding.FragmentMissingConsentsBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.EventBus

class MissingConsentsFragment: BaseFragment() {
    private var binding by autoCleared<FragmentMissingConsentsBinding>()

    private val loginManager: LoginManager by inject()
    /**
     * This is lazy because requireActivity() throws while the fragment is detached. The helper is
     * first used inside a click listener, which can only fire once the view exists.
     */
    private val actionHelper: ActionHelper by lazy { ActionHelper_.getInstance_(requireActivity()) }
    private val eventBus: EventBus by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMissingConsentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flag 0 is HtmlCompat's legacy mode, so the HTML tags in the string resource are rendered
        // as styled text rather than shown literally.
        binding.errorTitleLabel.text = HtmlCompat.fromHtml(ResProvider.getString(R.string.missing_consents), 0)

        binding.logOutButton.setOnClickListener {
            // Logout runs before the hide event is posted, so whatever reacts to the event already
            // sees the user as logged out.
            loginManager.logout()
            eventBus.post(MainActivity.HideMissingConsentsScreen())
        }

        binding.partnersPageButton.setOnClickListener {
            actionHelper.follow("https://www.streaming.example")
        }
    }
}
