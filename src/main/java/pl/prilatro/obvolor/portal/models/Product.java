/*
 * The data item for every kind of content. Its type string decides which is* checks hold, and
 * since, till and catchupTill drive the live, catch-up and future checks against Instant.now().
 * Nullable nested objects (season, live, status, mainCategory) are read through getters that
 * return null or false when they are missing. equals and hashCode back DIFF_CALLBACK, which
 * matches list rows by id and redraws them when the compared fields change. deepCopy goes through
 * Gson, so only the fields Gson serialises survive the copy.
 */
package pl.prilatro.obvolor.portal.models;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.models.category.MainCategory;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper;

/**
 * The legacy item of the Gson API client (vod, serial, episode, live, programme, clip, banner,
 * section …); the JSON field names are the field names (hasVideo is the API's "video", as the item pojo reads it).
 */
@Getter
@Setter
public class Product implements ImagesSource, ArtworkSource, LogosSource, RestrictedItem {

    /**
     * Built once from genericDiffCallback, so rows are matched by id and compared with equals.
     */
    public static final DiffUtil.ItemCallback<Product> DIFF_CALLBACK = genericDiffCallback();

    protected int id;
    protected String title;
    protected String originalTitle;
    protected String lead;
    protected String description;
    protected String type;
    protected Integer rating;
    protected Integer duration;
    protected Integer year;
    protected Instant since;
    protected Instant till;
    protected Instant catchupTill;
    /**
     * Each of these maps goes from a kind key to the covers of that kind. logos also feeds
     * getLogo, and artworks feeds getBanner.
     */
    protected Map<String, List<Cover>> images;
    protected Map<String, List<Cover>> artworks;
    protected Map<String, List<Cover>> logos;
    protected MainCategory mainCategory;
    protected List<Genre> genres;
    protected List<Dictionary> countries;
    protected List<ProductDetails.Actor> actors;
    protected List<ProductDetails.Director> directors;
    protected List<ProductDetails.Scriptwriter> scriptwriters;
    protected List<ProductDetails.AudioLanguages> audioLanguages;
    protected List<ProductDetails.SubtitleLanguages> subtitleLanguages;
    protected List<DisplaySchedule> displaySchedules;
    protected List<PaymentSchedule> paymentSchedules;
    protected String shareUrl;
    protected String urlApp;
    protected String slug;
    /**
     * payable alone does not make a product TVOD; isTvod also needs at least one payment schedule.
     */
    protected boolean payable;
    protected boolean free;
    /**
     * Boxed, so null means the API gave no value.
     */
    protected Boolean loginRequired;
    protected Season season;
    protected Integer episode;
    protected Product nextEpisode;
    protected Epg live;
    protected List<EpgProgram> emissions;
    protected Integer externalStreamId;
    protected Integer programRecordingId;
    protected Integer bookmarkWatchedMinimumDuration;
    protected Status status;
    protected Integer scoreCounter;
    protected Integer scoreDenominator;
    protected boolean ratingDisabled;
    @SerializedName("video")
    protected boolean hasVideo;
    protected boolean allowReminders;
    protected boolean event;
    protected boolean showSeasonNumber;
    protected boolean showEpisodeNumber;
    protected String categoryType;
    protected List<Product> categories;
    protected Integer relatedSeasonId;
    protected Integer relatedProductId;
    protected String relatedProductItemType;
    protected Product relatedSeriesDto;
    protected List<ProductBadge> badges;
    protected RestrictionType restrictionType;
    protected List<RestrictedToBundle> restrictedToBundles;
    protected String sectionReference;
    protected String buttonLabel;
    protected String buttonColor;
    protected String buttonBorderColor;
    protected String buttonTextColor;
    protected String titleColor;
    protected String descriptionColor;

    /**
     * A product that carries only its id and type, enough to open its details.
     */
    public static Product makeSimple(int id, String type) {
        Product product = new Product();
        product.id = id;
        product.type = type;
        return product;
    }

    public static Product makeSimple(int id, ProductType productType) {
        // Every value except Serial maps to "VOD": makeSimple(5, ProductType.Serial) gives type
        // SERIAL, and any other ProductType, null included, gives VOD.
        return makeSimple(id, productType == ProductType.Serial ? "SERIAL" : "VOD");
    }

    public static <T extends Product> DiffUtil.ItemCallback<T> genericDiffCallback() {
        return new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Identity is the id alone, so two items of different types with the same id count
                // as the same row.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                // Content equality is Product.equals, so only id, type, title, since, till, status
                // and images decide whether a row is redrawn.
                return oldItem.equals(newItem);
            }
        };
    }

    public boolean isVod() {
        // The type checks compare the exact upper-case string and are false for a null type.
        return "VOD".equals(type);
    }

    public boolean isSerial() {
        return "SERIAL".equals(type);
    }

    public boolean isEpisode() {
        return "EPISODE".equals(type);
    }

    public boolean isLive() {
        return "LIVE".equals(type);
    }

    public boolean isLiveEpgProgramme() {
        return "PROGRAMME".equals(type);
    }

    public boolean isClip() {
        return "CLIP".equals(type);
    }

    public boolean isBanner() {
        return "BANNER".equals(type);
    }

    public boolean isSection() {
        return "SECTION".equals(type);
    }

    public boolean isCategory() {
        return "CATEGORY".equals(type);
    }

    public boolean isTrailer() {
        return "TRAILER".equals(type);
    }

    public boolean isTvod() {
        // Both conditions are needed: a payable product with a null or empty schedule list is not
        // TVOD.
        return payable && paymentSchedules != null && !paymentSchedules.isEmpty();
    }

    public boolean isPayable() {
        return payable;
    }

    public boolean getPayable() {
        return payable;
    }

    public boolean isCatchUp() {
        // A CATCH_UP product always qualifies. A PROGRAMME qualifies only after it has ended and
        // before catchupTill: one that ended an hour ago with catchupTill a week away is true, and
        // one still running is false.
        return "CATCH_UP".equals(type) || (isLiveEpgProgramme() && catchupTill != null && till != null
                && till.isBefore(Instant.now()) && Instant.now().isBefore(catchupTill));
    }

    public boolean isLiveNow() {
        Instant now = Instant.now();
        // A half-open interval: live from since inclusive to till exclusive, and false when either
        // bound is missing.
        return since != null && till != null && !now.isBefore(since) && now.isBefore(till);
    }

    public boolean isFutureProgramme() {
        // False when since is null or already reached.
        return since != null && Instant.now().isBefore(since);
    }

    public boolean isSportProgramme() {
        return mainCategory != null && "sport".equalsIgnoreCase(mainCategory.getLabel());
    }

    public boolean isReminderAvailableForProgramme(int reminderTimeBeforeInMinutes) {
        // True while now is before since minus the lead time. For example, with since 60 minutes
        // away and a 15-minute lead, it is true for the next 45 minutes. The 60L makes the product
        // a long, so large minute values do not overflow int.
        return since != null && Instant.now().isBefore(since.minusSeconds(reminderTimeBeforeInMinutes * 60L));
    }

    public boolean isAnySoonSchedule(ScheduleHelper scheduleHelper) {
        // ScheduleHelper picks the current schedule or the first upcoming one, and only that
        // schedule is tested for SOON.
        DisplaySchedule schedule = scheduleHelper.currentDisplaySchedulesOrFirstNext(this);
        return schedule != null && schedule.isSoon();
    }

    public boolean isDownloadAvailable() {
        // Only VOD items and episodes that have a video can be downloaded.
        return (isVod() || isEpisode()) && hasVideo;
    }

    public boolean isWatched() {
        return status != null && status.isWatched();
    }

    public Integer getProgressWatching() {
        return status == null ? null : status.getProgressWatching();
    }

    public boolean hasScoreRating() {
        // A zero or negative denominator counts as no rating, and so does ratingDisabled.
        return !ratingDisabled && scoreCounter != null && scoreDenominator != null && scoreDenominator > 0;
    }

    public boolean hasShareUrl() {
        return shareUrl != null && !shareUrl.isEmpty();
    }

    public Integer getSerialId() {
        // Null when the product has no season or the season has no serial.
        return season == null || season.getSerial() == null ? null : season.getSerial().getId();
    }

    public String getSerialTitle() {
        return season == null || season.getSerial() == null ? null : season.getSerial().getTitle();
    }

    public Integer getSeasonNumber() {
        return season == null ? null : season.getNumber();
    }

    public boolean getShowSerialSeasonNumber() {
        return showSeasonNumber;
    }

    public boolean getShowSerialEpisodeNumber() {
        return showEpisodeNumber;
    }

    public Integer getLiveId() {
        return live == null ? null : live.getId();
    }

    public String getLiveTitle() {
        return live == null ? null : live.getTitle();
    }

    public Integer getExternalStreamId() {
        return externalStreamId;
    }

    public long getSinceTime() {
        // A missing since gives 0 epoch milliseconds.
        return since == null ? 0 : since.toEpochMilli();
    }

    public Integer getDurationMinutes() {
        // Divides by 60 and truncates: a duration of 5399 gives 89.
        return duration == null ? null : duration / 60;
    }

    public String getDescriptionThenLead() {
        // An empty or null description falls back to lead, which may itself be null.
        return description == null || description.isEmpty() ? lead : description;
    }

    /**
     * Returns the main category's name, while isSportProgramme reads its label.
     */
    public String getIpressoCategory() {
        return mainCategory == null ? null : mainCategory.getName();
    }

    public Map<String, List<Cover>> getBanner() {
        // Returns the artworks map itself, not a copy.
        return artworks;
    }

    public ProductBadge getBadge() {
        // Only the first badge is returned; the result is null for a missing or empty list.
        return badges == null || badges.isEmpty() ? null : badges.get(0);
    }

    @Override
    public ImagesSource getLogo() {
        // Only a null map gives null; an empty map is still wrapped.
        if (logos == null) {
            return null;
        }
        // The wrapper reads type and logos from this product at each call, so later changes to
        // either field show through.
        return new ImagesSource() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public Map<String, List<Cover>> getImages() {
                return logos;
            }
        };
    }

    /**
     * The next episode of a serial, as the episode list shows it.
     */
    public void setNextEpisodeProduct(Product nextEpisode) {
        this.nextEpisode = nextEpisode;
    }

    /**
     * A field by field copy made through the JSON form of this product.
     */
    public Product deepCopy() {
        // Uses the API client's Gson, so fields it skips are lost. The copy has this object's
        // runtime class, so an Epg copies as an Epg.
        com.google.gson.Gson gson = pl.prilatro.obvolor.portal.network.BaseRestClient.getGson();
        return gson.fromJson(gson.toJsonTree(this), getClass());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a Product never equals an instance of a subclass such as Epg,
        // and the comparison stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Product product = (Product) o;
        return id == product.id && Objects.equals(type, product.type) && Objects.equals(title, product.title)
                && Objects.equals(since, product.since) && Objects.equals(till, product.till)
                && Objects.equals(status, product.status) && Objects.equals(images, product.images);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, so equal products always share a hash.
        return Objects.hash(id, type, title, since, till);
    }

    /**
     * When and how the product is shown (premiere, soon, last bell …).
     */
    @Getter
    @Setter
    public static class DisplaySchedule {
        public static final String PREMIERE = "PREMIERE";
        public static final String SOON = "SOON";
        public static final String LAST_BELL = "LAST_BELL";
        public static final String NORMAL = "NORMAL";
        public static final String EXCLUSIVE = "EXCLUSIVE";

        private Instant since;
        private Instant till;
        private String type;
        private String tenant;
        private boolean active;

        public boolean isSoon() {
            return SOON.equals(type);
        }

        public boolean isPremiere() {
            return PREMIERE.equals(type);
        }

        public boolean isLastBell() {
            return LAST_BELL.equals(type);
        }

        public boolean isExclusive() {
            return EXCLUSIVE.equals(type);
        }

        public boolean isNormal() {
            // A null type counts as NORMAL, unlike the other checks, which are false for null.
            return type == null || NORMAL.equals(type);
        }
    }
}
