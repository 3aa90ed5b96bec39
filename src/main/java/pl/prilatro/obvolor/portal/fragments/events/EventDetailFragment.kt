/*
 * Shows the detail screen for one EPG programme whose id comes from the fragment arguments. In
 * onStart the id is read and two loads start: the details provider fetches the programme, and the
 * sections provider reloads under this screen's label. When the sections arrive, description,
 * category and section child fragments are stacked into one container. When the details provider
 * posts a Changed event for this id, the programme fills the toolbar, images, badge, buttons and
 * air time, and is passed on to the description fragment. Events arrive only while the fragment is
 * resumed, and a login change clears the container and repeats both loads.
 */
package pl.prilatro.obvolor.portal.fragments.events

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import io.reactivex.rxkotlin.addTo
import org.greenrobot.eventbus.Subscribe
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.FragmentEventDetailBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.CategorySectionFragment
import pl.prilatro.obvolor.portal.fragments.SectionDescriptionFragment
import pl.prilatro.obvolor.portal.fragments.SectionDescriptionFragment_
import pl.prilatro.obvolor.portal.fragments.SectionFragment
import pl.prilatro.obvolor.portal.fragments.SectionFragment_
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider_
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.ProductNavigator_
import pl.prilatro.obvolor.portal.managers.RemindersManager_
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.utils.BadgeHelper_
import pl.prilatro.obvolor.portal.utils.CoverHelper_
import pl.prilatro.obvolor.portal.utils.EventBus_
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.ToStringHelper
import pl.prilatro.obvolor.portal.views.BadgeView

class EventDetailFragment : BaseFragment(), SectionFragment.SectionProviderHolder {
    /**
     * Stays 0 when the arguments hold no PRODUCT_ID, and that 0 is still passed to the providers
     * and child fragments.
     */
    private var productId: Int = 0
    /**
     * Set from the display height each time setupUi runs.
     */
    private var screenHeight = 0

    private lateinit var binding: FragmentEventDetailBinding
    /**
     * Assigned only in the Changed event handler, so every setup method that reads it must run
     * after that event.
     */
    private lateinit var product: EpgProgram

    private val eventBus by lazy { EventBus_.getInstance_(requireContext()) }
    /**
     * Key for the sections reload and the parent view type given to each section fragment, so
     * those sections belong to this screen.
     */
    private val label = "event_detail"
    private val vodProvider by lazy { BaseSectionsProvider_.getInstance_(requireContext()) }
    private val coverHelper by lazy { CoverHelper_.getInstance_(requireContext()) }
    private val imageLoaderBridge by lazy { ImageLoaderBridge_.getInstance_(requireContext()) }
    private val badgeHelper by lazy { BadgeHelper_.getInstance_(requireContext()) }
    private val remindersManager by lazy { RemindersManager_.getInstance_(requireContext()) }
    private val productNavigator by lazy { ProductNavigator_.getInstance_(requireContext()) }
    private val tvDetailProvider by lazy { TvProductDetailsProvider_.getInstance_(requireContext()) }

    /**
     * Cleared when the badge is Soon and read by setupActionButton, so the badge step must run
     * first.
     */
    private var isVideoAvailable = true

    companion object {
        const val TAG = "EVENT_DETAIL_FRAGMENT_TAG"
        const val PRODUCT_ID = "PRODUCT_ID"
    }

    override fun onStart() {
        super.onStart()
        // Bundle.getInt also returns 0 for a missing key, so a missing argument and a missing
        // bundle end the same way.
        productId = arguments?.getInt(PRODUCT_ID) ?: 0
        // Removes the views of sections added earlier before setupData adds them again.
        binding.fragmentEventDetailInfo.sectionsContainer.removeAllViews()
        mainActivity.supportActionBar?.show()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        // Changed and LoginStatusChanged events are received only between onResume and onPause,
        // while registered.
        eventBus.register(this)
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
    }

    override fun onStop() {
        super.onStop()
        mainActivity.supportActionBar?.hide()

        binding.fragmentEventDetailInfo.sectionsContainer.removeAllViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The loading overlay stays visible until the sections or the programme details hide it.
        binding = FragmentEventDetailBinding.inflate(layoutInflater)
        binding.loading.root.visibility = View.VISIBLE

        setHasOptionsMenu(true)

        binding.toolbar.also { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
        }

        addSearch(binding.toolbar)

        return binding.root
    }

    private fun setupData() {
        // The result does not come back here; it arrives later as a
        // TvProductDetailsProvider.Changed event.
        tvDetailProvider.loadDetails(productId)

        // On success the sections are built from the provider's sectionsList. Errors are ignored,
        // so the overlay then hides only when the details event arrives. The subscription is added
        // to compositeDisposable.
        vodProvider.reload(label, null, true, false)
            .subscribe({
                createSectionsViews(vodProvider.sectionsList)
            }, { })
            .addTo(compositeDisposable)
    }

    private fun setupReminderButton() {
        binding.fragmentEventDetailInfo.reminderButton.apply {
            // Shown with the programme bound only when the reminders manager accepts this
            // programme, and hidden otherwise.
            if (remindersManager.isReminderAvailableForEpgProgramme(product)) {
                setProduct(product)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setupEmissionWindow() {
        binding.fragmentEventDetailInfo.emissionWindow.also {
            // Joins the upper-cased day name and number, a bullet, and the start-to-end time
            // range, both taken from since and till.
            val result = StringBuilder()
                .append(Strings.getDayNameWithNumberFormat().format(product.since).uppercase())
                .append(" • ")
                .append(ToStringHelper.formatSinceTillTime(product.since, product.till))
                .toString()
            it.text = result
        }
    }

    private fun setupBadgeAndActionButton() {
        val badge = badgeHelper.getBadgeFromProduct(product)

        binding.fragmentEventDetailInfo.badge.also {
            if (badge != null) {
                it.visibility = View.VISIBLE
                it.setBadge(badge, BadgeView.Presentation.SECTION)

                // A Soon badge hides the action button and marks video as unavailable, so
                // setupActionButton keeps the button hidden.
                if (badge is ProductBadgeUi.Soon) {
                    binding.fragmentEventDetailInfo.action.visibility = View.GONE

                    isVideoAvailable = false
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    private fun setupActionButton() {
        val state = productNavigator.getProductState(product)

        binding.fragmentEventDetailInfo.action.also {
            // Needs both conditions. A hidden navigator state or a Soon badge gives View.GONE.
            if (!state.isHidden && isVideoAvailable) {
                it.visibility = View.VISIBLE
                binding.fragmentEventDetailInfo.actionText.text = ResProvider.getString(state.buttonStringResource)
                binding.fragmentEventDetailInfo.actionIcon.setBackgroundResource(state.buttonIcon)

                it.setOnClickListener {
                    // The click runs whatever action the navigator state carries, with the
                    // activity, the programme and the fragment's disposables.
                    state.action.action(mainActivity, product, compositeDisposable)
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    private fun setupShareButton() {
        // There is no else branch, so without a share URL the share view keeps its layout
        // visibility.
        if (product.hasShareUrl()) {
            binding.fragmentEventDetailInfo.share.also {
                it.visibility = View.VISIBLE

                it.setOnClickListener {
                    // Opens the system chooser with plain text in the form "title: url" from
                    // getShareText, and the title as the subject.
                    ShareCompat.IntentBuilder.from(requireActivity())
                        .setType("text/plain")
                        .setSubject(product.title)
                        .setText(getShareText(product))
                        .startChooser()
                }
            }
        }
    }

    /**
     * The order matters. The badge step must precede the action button step because it may clear
     * isVideoAvailable.
     */
    private fun setupUi() {
        setupToolbar()
        loadWindowMetrics()
        setupImage()
        updateCover()
        setupShareButton()
        setupBadgeAndActionButton()
        setupActionButton()
        setupEmissionWindow()
        setupReminderButton()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(product.title)
    }

    private fun setupImage() {
        // Tablets get horizontal artwork and other devices square artwork.
        imageLoaderBridge
            .pickArtwork(product, if (isTablet) ImageLoaderBridge.ImageType.HORIZONTAL else ImageLoaderBridge.ImageType.SQUARE)
            .loadInto(binding.itemImage.image)
    }

    private fun updateCover() {
        // A null cover from the helper hides the cover view. Otherwise tablets load a horizontal
        // banner cover and phones a vertical one.
        coverHelper.getCoverImageFromProduct(product)?.also { coverImage ->
            binding.coverImage.image.visibility = View.VISIBLE
            if (isTablet) {
                imageLoaderBridge
                    .pickHorizontalCoverMain(coverImage, ImageLoaderBridge.CoverType.BANNERS)
                    .loadInto(binding.coverImage.image)
            } else {
                imageLoaderBridge
                    .pickVerticalCoverMain(coverImage, ImageLoaderBridge.CoverType.BANNERS)
                    .loadInto(binding.coverImage.image)
            }
        } ?: run {
            binding.coverImage.image.visibility = View.GONE
        }
    }

    private fun loadWindowMetrics() {
        val screenSize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(screenSize)

        screenHeight = screenSize.y
    }

    private fun createSectionsViews(sections: List<Section>) {
        // All children go into the same container in this order: description, category section,
        // then one fragment per section.
        setupDescription()
        setupSections(sections)

        binding.loading.root.visibility = View.GONE
    }

    private fun setupSections(sections: List<Section>) {
        CategorySectionFragment().apply {
            arguments = Bundle().apply {
                putInt(PRODUCT_ID, productId)
            }
        }.also {
            childFragmentManager.beginTransaction()
                .add(binding.fragmentEventDetailInfo.sectionsContainer.id, it, "CATEGORY_SECTION_FRAGMENT_TAG")
                .commit()
            // Running the transaction at once keeps the category fragment ahead of the section
            // fragments added next.
            childFragmentManager.executePendingTransactions()
        }

        // Each section gets its own SectionFragment, built with the section id and this screen's
        // label as parent view type.
        for (section in sections) {
            SectionFragment_
                .builder()
                .sectionId(section.id)
                .parentViewType(label)
                .build()
                .also {
                    childFragmentManager
                        .beginTransaction()
                        .add(binding.fragmentEventDetailInfo.sectionsContainer.id, it, it.tag + section.id)
                        .commit()
                    // Runs each add before the next one, so the sections appear in list order.
                    childFragmentManager.executePendingTransactions()
                }
        }
    }

    private fun setupDescription() {
        SectionDescriptionFragment_
            .builder()
            .productId(productId)
            .isSeries(false)
            .descriptionOpenedContainer(true)
            .descriptionExpanded(false)
            .build()
            .also {
                childFragmentManager
                    .beginTransaction()
                    .add(binding.fragmentEventDetailInfo.sectionsContainer.id, it, it.tag)
                    .commit()
                childFragmentManager.executePendingTransactions()
            }
    }

    @Subscribe
    fun onEvent(event: TvProductDetailsProvider.Changed) {
        if (event.isSuccess && event.isFor(productId)) {
            // Both the non-null assertion and the cast throw if the provider returns null or a
            // product that is not an EpgProgram.
            product = tvDetailProvider.getProduct(productId)!! as EpgProgram

            setupUi()
            // Hands the loaded programme to the description fragment through the event bus.
            eventBus.post(SectionDescriptionFragment.ProductReceivedEvent(product))

            binding.loading.root.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEvent(event: LoginManager.LoginStatusChanged) {
        // Reloads details and sections after a login change; the sections container is cleared
        // first so the sections are not added again next to the existing ones.
        binding.fragmentEventDetailInfo.sectionsContainer.removeAllViews()
        setupData()
    }

    private fun getShareText(product: Product) = "${product.title}: ${product.shareUrl}"

    /**
     * Section child fragments get the same provider that was reloaded under this screen's label.
     */
    override fun getProvider(): BaseSectionsProvider = vodProvider

    override fun moreClicked(position: Int) {

    }
}
