/*
 * Feeds a RecyclerView with mixed Product tiles. Each product is sorted into a ViewType by its
 * flags, a matching custom item view is built and inflated for that type, and the product is bound
 * to that view once it has inflated. Callers set the click listener and tile size first, because
 * both are read whenever a new view is created. Every submitted list also recomputes, through
 * ItemSizeHelper, the line count given to new views from the types the list contains. Tile views
 * that take a CommonTileBinder share one lazily created instance.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseListAdapter
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.CommonTileBinder
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.CommonTileBinderImpl
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.ItemSizeHelper

class MultiTypeAdapter : BaseListAdapter<Product, RecyclerView.ViewHolder>(Product.DIFF_CALLBACK) {

    /**
     * Tile size passed to each view when it is created. It stays 0 until setupSize is called, and
     * views already created keep the size they were built with.
     */
    private var itemHeight: Int = 0
    private var itemWidth: Int = 0
    private var isOneLineRoundSection: Boolean = false
    /**
     * Must be set through setupClickListener before the first view holder is created, or reading
     * it in onCreateViewHolder throws.
     */
    private lateinit var clickListener: ProductClickListener
    /**
     * Starts at 1 and is passed to every new view. submitList overwrites it from the list's types
     * whenever it is above zero.
     */
    private var maxLinesCount: Int by MultiTypeAdapterSpecialInlinedObservableClosure(1, this)
    private val commonTileBinder: CommonTileBinder by lazy { CommonTileBinderImpl() }

    fun setupClickListener(listener: ProductClickListener) {
        clickListener = listener
    }

    /**
     * A null section is ignored, leaving the current list in place. Otherwise each element's item
     * is submitted in order.
     */
    fun setupAdapterItems(section: Section?) {
        section?.let {
            val products = it.elements.map { item -> item.item }
            submitList(products)
        }
    }

    /**
     * The line count is updated before the list reaches the base adapter, so views created for the
     * new items get the new value.
     */
    override fun submitList(list: List<Product>?, commitCallback: Runnable?) {
        list?.run { updateMaxLinesCount(list) }
        super.submitList(list, commitCallback)
    }

    /**
     * Routes through the two-argument form so this path also updates the line count.
     */
    override fun submitList(list: List<Product>?) =
        submitList(list, null)

    /**
     * A maxLines of zero or less also stops later submitList calls from recomputing the line
     * count. A positive value holds only until the next submission.
     */
    fun setupSize(width: Int, height: Int, maxLines: Int = 1) {
        itemHeight = height
        itemWidth = width
        maxLinesCount = maxLines
    }

    fun setupSize(width: Int, height: Int) = setupSize(width, height, 1)

    fun setOneLineRoundSection(value: Boolean) {
        isOneLineRoundSection = value
    }

    /**
     * The first matching flag wins, so a product flagged both VOD and live is shown as Vod.
     * Banners become RoundItem only in a one-line round section; otherwise they fall through to
     * the clip check and then to Vod. The ordinal is turned back into a ViewType in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val product = getItem(position)
        return when {
            product.isCategory -> ViewType.Category.ordinal
            product.isVod -> ViewType.Vod.ordinal
            product.isSerial -> ViewType.Series.ordinal
            product.isLive -> ViewType.Live.ordinal
            product.isLiveEpgProgramme -> ViewType.EpgProgram.ordinal
            product.isSection -> ViewType.Section.ordinal
            product.isEpisode -> ViewType.Episode.ordinal
            product.isBanner && isOneLineRoundSection -> ViewType.RoundItem.ordinal
            product.isClip -> ViewType.Clip.ordinal
            else -> ViewType.Vod.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = getItem(position)

        // Dispatches on the concrete view class; a view that matches no branch is left unbound.
        when (val view = holder.itemView) {
            is ClipItemView -> view.bindWhenInflated { expressionBindViewHolder.invoke(product) }
            is EpgProgramItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure2x1(view, product))
            is LiveItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure3x1(product))
            is SeriesItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure4x1(product))
            is VodItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure5x1(product))
            is EpisodeItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure6x1(product))
            is RoundItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure7x1(product))
            is SectionItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure8x1(product))
            is CategorySectionItemView -> view.bindWhenInflated(MultiTypeAdapterOnBindViewHolderClosure9x1(product))
        }
    }

    /**
     * Width, height, line count and listener are read at this moment. TVod and Detail are never
     * produced by getItemViewType but are still mapped here. Each view is inflated before it is
     * wrapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.values()[viewType]) {
            ViewType.Live -> LiveViewHolder(
                LiveItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount)
                    .apply { inflate() })

            ViewType.EpgProgram -> EpgProgramViewHolder(
                EpgProgramItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount)
                    .apply { inflate() })

            ViewType.Vod, ViewType.TVod -> VodViewHolder(
                VodItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount, commonTileBinder)
                    .apply { inflate() })

            ViewType.Series -> SeriesViewHolder(
                SeriesItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount, commonTileBinder)
                    .apply { inflate() })

            ViewType.Section -> SectionViewHolder(
                SectionItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount)
                    .apply { inflate() })

            ViewType.Episode -> EpisodeViewHolder(
                EpisodeItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount, commonTileBinder)
                    .apply { inflate() })

            ViewType.RoundItem -> RoundItemViewHolder(
                RoundItemView(parent.context, clickListener, itemHeight, itemWidth, maxLinesCount)
                    .apply { inflate() })

            // Category and clip views take height before width and the listener in third place,
            // unlike the other views.
            ViewType.Category, ViewType.Detail -> CategorySectionViewHolder(
                CategorySectionItemView(parent.context, itemHeight, itemWidth, clickListener, maxLinesCount)
                    .apply { inflate() })

            ViewType.Clip -> ClipViewHolder(
                ClipItemView(parent.context, itemHeight, itemWidth, clickListener, maxLinesCount, commonTileBinder)
                .apply { inflate() })
        }
    }

    // Uses the largest line count required by any item type present in the list.
    private fun updateMaxLinesCount(list: List<Product>) {
        // Example: types VOD, VOD and LIVE reduce to VOD and LIVE, and if the map gives them 2 and
        // 3 the result is 3. An empty list, or one whose types are all null, yields 1, and
        // unmapped types count as 1.
        if (maxLinesCount > 0) {
            maxLinesCount = list.mapNotNull(Product::type)
                                .distinct()
                                .map { ItemSizeHelper.viewSizeMap[ViewType.getViewType(it)] ?: 1 }
                                .maxOrNull() ?: 1
        }
    }

    /**
     * Plain wrappers around the inflated item views; they add no state of their own.
     */
    inner class SectionViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class RoundItemViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class EpisodeViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class EpgProgramViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class LiveViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class VodViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class SeriesViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class CategorySectionViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)
    inner class ClipViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view)

    enum class ViewType {
        Vod, Series, Live, EpgProgram, Section, Episode, TVod, RoundItem, Clip, Category, Detail;

        /**
         * Only uppercases the name. For example, TVod gives TVOD, which getViewType maps back. No
         * underscore is inserted, so RoundItem gives ROUNDITEM.
         */
        override fun toString() = name.uppercase(Locale.ROOT)

        companion object {
            // Matches exact upper-case strings only; any other value, including lower-case names,
            // falls back to Vod.
            fun getViewType(value: String) = when (value) {
                "SERIES" -> Series
                "SECTION" -> Section
                "EPISODE" -> Episode
                "VOD" -> Vod
                "CLIP" -> Clip
                "LIVE" -> Live
                "TVOD" -> TVod
                "ROUND_ITEM" -> RoundItem
                "CATEGORY" -> Category
                "EPG_PROGRAM" -> EpgProgram
                "DETAIL" -> Detail
                else -> Vod
            }
        }
    }
}
