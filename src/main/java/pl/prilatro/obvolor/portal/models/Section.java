/*
 * Holds one section row read from JSON and answers questions about it: which layout and content
 * type it has, and which products to show. Elements wrap products. getItems unwraps them, and
 * getItemsByTimePosition filters that list through isDisplayedAt. Every product view therefore
 * goes through getElements, which never returns null. The layout and content-type checks compare
 * the layout, contentType and type fields exactly against the LT_ and CT_ constants.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.threeten.bp.Instant;

/**
 * A row of the sections pages ("products/sections/v2/{label}"): its layout, content type and
 * elements.
 */
@Getter
@Setter
public class Section {
    private Meta meta;
    public static final String LT_ONE_LINE = "ONE_LINE";
    public static final String LT_ONE_LINE_ROUND = "ONE_LINE_ROUND";
    public static final String LT_ONE_LINE_PROMOTIONAL = "ONE_LINE_PROMOTIONAL";
    public static final String LT_LOGO = "LOGO";
    public static final String LT_COLLECTION = "COLLECTION";
    public static final String LT_HERO = "HERO";
    public static final String LT_BANNER = "BANNER";
    public static final String LT_EPG_SIMPLE = "EPG_SIMPLE";
    public static final String LT_EPG_FILTER = "EPG_FILTER";
    public static final String LT_EPG_FULL = "EPG_FULL";
    public static final String LT_SCHEDULE = "SCHEDULE";
    public static final String CT_SUBSCRIBER_FAVOURITE = "SUBSCRIBER_FAVOURITE";
    public static final String CT_SUBSCRIBER_WATCHED = "SUBSCRIBER_WATCHED";
    public static final String CT_CATALOG = "CATALOG";
    /**
     * Placeholder in a section title that stands for the current profile's name.
     */
    public static final String PROFILE_NAME_PLACEHOLDER = "{profileName}";

    private int id;
    private String title;
    private String name;
    private String label;
    private String type;
    private String layout;
    private String contentType;
    private String viewAllLabel;
    private String mobileUrl;
    private String sectionReference;
    private String defaultSortField;
    private String defaultSortOrder;
    private boolean autoplay;
    private boolean filterByCurrentCategory;
    private ProductBadge badge;
    private List<SectionElement> elements;

    /**
     * Creates and keeps an empty list when JSON left elements null, so callers can iterate or add
     * without a null check.
     */
    public List<SectionElement> getElements() {
        if (elements == null) {
            elements = new ArrayList<>();
        }
        return elements;
    }

    /**
     * Replaces the elements with the given products, in their order.
     */
    public void setItems(List<? extends SectionProduct> items) {
        List<SectionElement> list = new ArrayList<>();
        for (SectionProduct item : items) {
            list.add(new SectionElement(item));
        }
        // The old list is dropped, not cleared, so a list a caller got earlier from getElements no
        // longer follows the section.
        elements = list;
    }

    /**
     * Builds a new list on each call and skips elements whose item is null; changing the returned
     * list leaves the section untouched.
     */
    public List<SectionProduct> getItems() {
        List<SectionProduct> list = new ArrayList<>();
        for (SectionElement element : getElements()) {
            if (element.getItem() != null) {
                list.add(element.getItem());
            }
        }
        return list;
    }

    /**
     * The products to show at the given time: those with no display schedule, or with a schedule
     * open at that time.
     */
    public List<SectionProduct> getItemsByTimePosition(Instant now, String contentType) {
        List<SectionProduct> list = new ArrayList<>();
        for (SectionProduct item : getItems()) {
            if (isDisplayedAt(item, now)) {
                list.add(item);
            }
        }
        return list;
    }

    public List<SectionProduct> getItemsByTimePosition(Instant now) {
        return getItemsByTimePosition(now, null);
    }

    /**
     * A product with no schedules, or an empty list, is always shown; otherwise one open schedule
     * is enough. Since is inclusive and till is exclusive, and a null bound leaves that side open:
     * with since 10:00 and till 12:00, the product shows at 10:00 and 11:59 but not at 12:00.
     */
    private static boolean isDisplayedAt(Product item, Instant now) {
        List<Product.DisplaySchedule> schedules = item.getDisplaySchedules();
        if (schedules == null || schedules.isEmpty()) {
            return true;
        }
        for (Product.DisplaySchedule schedule : schedules) {
            boolean started = schedule.getSince() == null || !now.isBefore(schedule.getSince());
            boolean notEnded = schedule.getTill() == null || now.isBefore(schedule.getTill());
            if (started && notEnded) {
                return true;
            }
        }
        return false;
    }

    public String getFormattedTitle(String profileName) {
        if (title == null) {
            return null;
        }
        // Every occurrence of the placeholder is replaced. For a profile named Kids, "Picks for
        // {profileName}" becomes "Picks for Kids"; a null name removes the placeholder and leaves
        // "Picks for " with its trailing space.
        return title.replace(PROFILE_NAME_PLACEHOLDER, profileName == null ? "" : profileName);
    }

    public boolean hasMobileUrl() {
        return mobileUrl != null && !mobileUrl.isEmpty();
    }

    /**
     * Accepts CATALOG in either contentType or type.
     */
    public boolean isCatalog() {
        return CT_CATALOG.equals(contentType) || CT_CATALOG.equals(type);
    }

    public boolean isFavourite() {
        return CT_SUBSCRIBER_FAVOURITE.equals(contentType);
    }

    public boolean isWatched() {
        return CT_SUBSCRIBER_WATCHED.equals(contentType);
    }

    public boolean isHeroLayout() {
        return LT_HERO.equals(layout);
    }

    public boolean isBannerLayout() {
        return LT_BANNER.equals(layout);
    }

    public boolean isScheduleLayout() {
        return LT_SCHEDULE.equals(layout);
    }

    public boolean isEpgFull() {
        return LT_EPG_FULL.equals(layout);
    }

    /**
     * True for all three EPG layouts, while isEpgFull matches only EPG_FULL.
     */
    public boolean isEpgLayout() {
        return LT_EPG_SIMPLE.equals(layout) || LT_EPG_FILTER.equals(layout) || LT_EPG_FULL.equals(layout);
    }
}
