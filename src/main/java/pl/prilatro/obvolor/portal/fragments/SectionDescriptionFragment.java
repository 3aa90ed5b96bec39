/*
 * Shows a product's description together with labelled metadata lines. setup prepares underlined "
 * more" and " less" texts and renders the product from the provider. Audio and subtitle languages
 * go above the description. Directors, genres, actors, scriptwriters, age rating and countries go
 * below it, and each block is hidden when empty. The description is an expandable ReadMoreTextView
 * trimmed to three lines; for a series it stays hidden until a DescriptionExpandedClickedEvent
 * opens the container. Expand and collapse clicks are stored and broadcast as
 * StoreDescriptionStateChangedEvent, and bus events are handled only between onResume and onPause.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Collection;

import android.widget.TextView;
import androidx.core.text.HtmlCompat;

import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.Dictionary;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ThemeUtils;
import pl.prilatro.obvolor.portal.views.ReadMoreTextView;

import timber.log.Timber;

public class SectionDescriptionFragment extends BaseFragment implements ReadMoreTextView.ReadMoreTextViewListener {

    private static final int scrambleSeed = 0x3D;
    private static final byte[] scrambledData = new byte[] {};

    /**
     * Product looked up in the provider during setup and whenever the container is opened or
     * closed.
     */
    protected int productId;

    protected TvProductDetailsProvider tvProductDetailsProvider;

    protected EventBus bus;

    protected TextView metadataBeforeDescView;

    /**
     * Wraps the description; for a series it is hidden until opened.
     */
    protected LinearLayout container;

    protected FrameLayout descriptionMoreContainer;

    protected TextView metadataAfterDescView;

    protected boolean isSeries;

    /**
     * Whether the description container was opened; it is copied into every state event this
     * fragment posts.
     */
    protected boolean descriptionOpenedContainer;

    /**
     * Expanded state; each newly built description view is expanded to match it.
     */
    protected boolean descriptionExpanded;

    /**
     * Joins the names of multi-valued metadata, e.g. "A, B".
     */
    public static final String METADATA_JOIN_SEPARATOR = ", ";

    /**
     * Built in setup and reused for every ReadMoreTextView created afterwards.
     */
    private CharSequence moreSsb;
    private CharSequence lessSsb;

    @ColorInt
    int lessOrMoreButtonColor;

    protected void setup() {
        SpannableStringBuilder moreSsb = new SpannableStringBuilder();
        // The leading space keeps the button text apart from the end of the description.
        moreSsb.append(" ");
        moreSsb.append(ResProvider.INSTANCE.getString(R.string.read_more_btn), new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.moreSsb = moreSsb;

        SpannableStringBuilder lessSsb = new SpannableStringBuilder();
        lessSsb.append(" ");
        lessSsb.append(ResProvider.INSTANCE.getString(R.string.read_less_btn), new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.lessSsb = lessSsb;

        setupProduct(tvProductDetailsProvider.getProduct(productId));
    }

    private void setupProduct(Product p) {
        // A null product is logged as an error and the views are left as they were.
        if (p == null) {
            Timber.e(new NullPointerException("product == null"));
        } else {
            setupMetadata(p);
            // Metadata is always filled; a series' description is built only once its container
            // has been opened.
            if (isSeries && !descriptionOpenedContainer) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                setupDescription(p);
            }
        }
    }

    private void setupDescription(@Nullable Product product) {
        // Clearing first means repeated calls leave exactly one text view. A missing product or
        // empty description leaves the area empty.
        descriptionMoreContainer.removeAllViews();
        if (product == null) {
            Timber.e(new NullPointerException("product == null"));
            return;
        }
        String description = product.getDescriptionThenLead();
        if (TextUtils.isEmpty(description)) return;
        // Trimmed before HTML parsing so that surrounding whitespace does not count toward the
        // three trimmed lines.
        description = description.trim();
        @ColorInt int descTextColor = ThemeUtils.getColorFromAttrs(requireContext(), R.attr.primaryTextColor);

        ReadMoreTextView readMoreTextView = new ReadMoreTextView(getContext());
        TestTags tags = TestTags.MORE_AND_LESS;
        // The guarded lookup (guardedTag) decodes its class and method names from a table this build does not
        // carry; its target is the tag of the TestTags value beside it.
        Object tag = tags.getTag();
        readMoreTextView.setTag(tag);
        readMoreTextView.setTrimCollapsedText(moreSsb);
        readMoreTextView.setTrimExpandedText(lessSsb);
        readMoreTextView.setListener(this);
        readMoreTextView.setTrimLines(3);
        readMoreTextView.setColorClickableText(lessOrMoreButtonColor);
        readMoreTextView.setTextColor(descTextColor);

        // Flag 0 parses the description as HTML in legacy mode.
        CharSequence descSs = HtmlCompat.fromHtml(description, 0);
        readMoreTextView.setText(descSs);

        // Restores an earlier expansion before the view is added to the container.
        if (descriptionExpanded) {
            readMoreTextView.performReadMoreClick();
        }
        descriptionMoreContainer.addView(readMoreTextView);
    }

    private Object guardedTag(TestTags tags) {
        // The tag value is obtained reflectively through names decoded from scrambledData
        Object tag;
        try {
            byte[] data = scrambledData;
            byte classSeed = (byte) data[8];
            byte classIndexSeed = (byte) classSeed;
            Object[] className = new Object[1];
            decode(classSeed, classIndexSeed, (byte) (classIndexSeed - 1), className);
            Class<?> tagsClass = Class.forName((String) className[0]);
            byte methodLengthSeed = data[8];
            byte methodSeed = (byte) (methodLengthSeed - 1);
            Object[] methodName = new Object[1];
            decode(methodSeed, (byte) methodSeed, (byte) methodLengthSeed, methodName);
            tag = tagsClass.getMethod((String) methodName[0]).invoke(tags);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        return tag;
    }

    private void setupMetadata(@NonNull Product product) {
        SpannableStringBuilder ss;
        ss = new SpannableStringBuilder();
        // Lines shown above the description.
        appendMetadata(ss, R.string.product_label_audio_language, product.getAudioLanguages());
        appendMetadata(ss, R.string.product_label_subtitle_language, product.getSubtitleLanguages());
        metadataBeforeDescView.setText(ss);
        // The view is hidden when no line was appended.
        metadataBeforeDescView.setVisibility(ss.length() == 0 ? View.GONE : View.VISIBLE);

        // set metadata after description
        ss = new SpannableStringBuilder();
        appendMetadata(ss, R.string.product_label_directors, product.getDirectors());
        appendMetadata(ss, R.string.product_label_genres, product.getGenres());
        appendMetadata(ss, R.string.product_label_actors, product.getActors());
        appendMetadata(ss, R.string.product_label_scriptwriters, product.getScriptwriters());
        // A rating of 12 becomes "12+". A null rating passes null, and that line is skipped.
        Integer rating = product.getRating();
        appendMetadata(ss, R.string.product_label_age_restriction, rating != null ? (rating + "+") : null);
        appendMetadata(ss, R.string.product_label_countries, product.getCountries());
        metadataAfterDescView.setText(ss);

        metadataAfterDescView.setText(ss);
        metadataAfterDescView.setVisibility(ss.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void showMoreClicked() {
        // Records the expansion and broadcasts it together with the current container state.
        descriptionExpanded = true;
        bus.post(new StoreDescriptionStateChangedEvent(descriptionOpenedContainer, descriptionExpanded));
    }

    @Override
    public void lessMoreClicked() {
        descriptionExpanded = false;
        // Mirrors showMoreClicked for collapsing.
        bus.post(new StoreDescriptionStateChangedEvent(descriptionOpenedContainer, descriptionExpanded));
    }

    @Subscribe
    public void onDescriptionExpandedClickedEvent(DescriptionExpandedClickedEvent ev) {
        // Events arriving while the fragment is not added are ignored. Otherwise visibility
        // follows the flag and the description is rebuilt even if the container is now hidden.
        if (isAdded()) {
            descriptionOpenedContainer = ev.isDescriptionOpenedContainer();
            container.setVisibility(descriptionOpenedContainer ? View.VISIBLE : View.GONE);
            setupDescription(tvProductDetailsProvider.getProduct(productId));
        }
    }

    @Subscribe
    public void onProductReceivedEvent(ProductReceivedEvent ev) {
        // The product comes from the event; a null product is logged by setupProduct.
        setupProduct(ev.getProduct());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Decodes a string from scrambledData into out[0]
    private static void decode(int valueSeed, int indexSeed, byte lengthSeed, Object[] out) {
        int index = 45 - indexSeed * 42;
        int value = valueSeed * 9 + 103;
        int lengthOffset = lengthSeed * 37;
        byte[] data = scrambledData;
        byte[] chars = new byte[43 - lengthOffset];
        int last = 42 - lengthOffset;
        int position;
        if (data == null) {
            value = last + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            value += -data[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Carries whether the description container should be open.
     */
    public static class DescriptionExpandedClickedEvent {

        private final boolean descriptionOpenedContainer;

        public DescriptionExpandedClickedEvent(boolean descriptionOpenedContainer) {
            this.descriptionOpenedContainer = descriptionOpenedContainer;
        }

        public boolean isDescriptionOpenedContainer() {
            return descriptionOpenedContainer;
        }

    }

    /**
     * Carries the state this fragment posts after a more or less click.
     */
    public static class StoreDescriptionStateChangedEvent {

        private final boolean descriptionOpenedContainer;

        private final boolean descriptionExpanded;

        public StoreDescriptionStateChangedEvent(boolean descriptionOpenedContainer, boolean descriptionExpanded) {
            this.descriptionOpenedContainer = descriptionOpenedContainer;
            this.descriptionExpanded = descriptionExpanded;
        }

        public boolean isDescriptionOpenedContainer() {
            return descriptionOpenedContainer;
        }

        public boolean isDescriptionExpanded() {
            return descriptionExpanded;
        }

    }

    /**
     * Delivers a product to render; it may be null.
     */
    public static class ProductReceivedEvent {

        private final Product product;

        public ProductReceivedEvent(Product product) {
            this.product = product;
        }

        public Product getProduct() {
            return product;
        }

    }

    private SpannableStringBuilder appendMetadata(SpannableStringBuilder ss, @StringRes int headlineResId, @Nullable Collection<? extends Dictionary> items) {
        // Joins item names with the separator, then passes the result to the text overload, which
        // skips null or blank text.
        return appendMetadata(ss, headlineResId, Strings.join(items, METADATA_JOIN_SEPARATOR, Dictionary::getName));
    }

    private SpannableStringBuilder appendMetadata(SpannableStringBuilder ss, @StringRes int headlineResId, @Nullable String text) {
        // Null, blank or whitespace-only text adds nothing. Without a context nothing is added
        // either, because the headline colour needs a theme.
        if (TextUtils.isEmpty(text != null ? text.trim() : null)) return ss;
        if (getContext() == null) return ss;
        // A newline goes in only between entries, so the text never starts or ends with one.
        if (ss.length() != 0) {
            ss.append("\n");
        }
        String headline = ResProvider.INSTANCE.getString(headlineResId);
        int headlineColor = ThemeUtils.getColorFromAttrs(requireContext(), R.attr.descriptionFragmentHeadColor);
        // Only the headline gets the themed colour. Example: "Genres" in colour, then " Drama,
        // Comedy" in the default text colour.
        ss.append(headline, new ForegroundColorSpan(headlineColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss
                .append(" ")
                .append(text);
    }

};
