/*
 * Computes list item sizes and column counts for RecyclerView sections from the display width and
 * fixed width-to-height ratios, and installs the matching item decorations on the list. The
 * subclass fills the resources, decorators and activity fields and then calls afterInject.
 * afterInject stores the display width and the decorator spacing.
 * calculateMetricsAndUpdateDecorations first swaps decorations on the given RecyclerView, then
 * returns a cached LayoutParams for the pair of type and display width, computing it once through
 * calculateMetrics on a miss. Results are immutable value objects holding width, height and
 * columns.
 */
package pl.prilatro.obvolor.portal.utils;

import android.graphics.Point;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import pl.prilatro.obvolor.portal.activities.BaseActivity;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceGrid;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceGridTop;
import pl.prilatro.obvolor.portal.views.adapters.ItemSpaceHorizontal;
import pl.prilatro.obvolor.portal.views.adapters.PhoneBottomSpace;
import pl.prilatro.obvolor.portal.views.adapters.SectionChannelsItemDecorator;
import pl.prilatro.obvolor.portal.views.adapters.SectionItemDecorator;

public class ItemSizeResolver {

    /**
     * Width-to-height ratios: every pixel height below is an item width divided by one of these,
     * so a larger ratio gives a flatter item.
     */
    private static final float AR = 1.7777778F;
    private static final float COVER_AR = 1.6F;
    private static final float COVER_ROUND_AR = 0.875F;
    private static final float TVOD_AR = 0.75F;
    private static final float SERIES_AR = 1.8055556F;

    protected ItemSpaceGrid spaceGrid;
    protected PhoneBottomSpace bottomSpaceForPhone;
    protected ItemSpaceHorizontal itemSpaceHorizontal;
    protected ItemSpaceGridTop itemSpaceGridTop;
    protected SectionItemDecorator sectionItemDecorator;

    protected SectionChannelsItemDecorator sectionChannelsItemDecorator;
    /**
     * Float pixel sizes read from dimension resources; the tablet resolvers truncate them to int
     * and use them as target item widths.
     */
    protected Float bigProductWidth;
    protected Float mediumProductWidth;
    protected Float bigProductHeight;
    protected int size8dp;
    protected int size16dp;
    protected BaseActivity mainActivity;
    /**
     * Results cached per type and display width, so repeated calls for the same section type
     * return the same LayoutParams instance without recomputing.
     */
    Map<CompositeKey, LayoutParams> cachedLayoutParams = new ConcurrentHashMap<>();
    /**
     * Stays 0 until afterInject runs.
     */
    private int deviceWidth;
    /**
     * Sum of the section decorator's start and end spacing, subtracted from the display width
     * before any item size is computed.
     */
    private int sectionVerticalMargin = 0;

    /**
     * Needs mainActivity and sectionItemDecorator set beforehand. getRealSize reports the full
     * display, so a 1080x2340 phone yields 1080 (shorter side) and a 1600x2560 tablet yields 2560
     * (longer side), whatever the current orientation.
     */
    public void afterInject() {
        Point size = new Point();
        mainActivity.getWindowManager().getDefaultDisplay().getRealSize(size);
        deviceWidth = isTablet() ? Math.max(size.x, size.y) : Math.min(size.x, size.y);
        sectionVerticalMargin = sectionItemDecorator.getSpaceSizeEnd() + sectionItemDecorator.getSpaceSizeStart();
    }

    public int getDeviceScreenWidth() {
        return deviceWidth;
    }

    /**
     * Section types clear every decoration and add exactly one, so repeated binding never stacks
     * spacing. VodHorizontalList removes and re-adds only spaceGrid, leaving other decorations in
     * place. VodGrid, SeriesGrid, Live3, TvInCat and Recommended leave decorations untouched.
     * Example: display width 1080 and spacing 32 give calculateMetrics(1048, type) on the first
     * call, and the cached result afterwards.
     */
    public LayoutParams calculateMetricsAndUpdateDecorations(RecyclerView recyclerView, Type type) {
        int screenWidth = getDeviceScreenWidth();
        if (type == Type.SectionList || type == Type.SectionTVOD || type == Type.SectionClipsList ||
                type == Type.SectionOneLinePromotional || type == Type.SectionProgrammesMyList) {
            removeAllDecorators(recyclerView);
            recyclerView.addItemDecoration(sectionItemDecorator);
        } else if (type == Type.VodHorizontalList) {
            recyclerView.removeItemDecoration(spaceGrid);
            recyclerView.addItemDecoration(spaceGrid);
        } else if (type == Type.SectionChannelList) {
            removeAllDecorators(recyclerView);
            recyclerView.addItemDecoration(sectionChannelsItemDecorator);
        } else if (type == Type.SectionOneLineRound) {
            removeAllDecorators(recyclerView);
            recyclerView.addItemDecoration(spaceGrid);
        } else if (type == Type.SectionTabletCatalogSchedule) {
            removeAllDecorators(recyclerView);
            recyclerView.addItemDecoration(spaceGrid);
        }
        // The key holds the full display width; the spacing is subtracted only inside the mapping
        // function, so the cached value matches the width actually used.
        var key = new CompositeKey(type, screenWidth);
        return computeIfAbsent(cachedLayoutParams, key, k -> {
            return calculateMetrics(k.width - sectionVerticalMargin, k.type);
        });
    }

    <V, K> V computeIfAbsent(Map<K, V> map, K key, Function<? super K, ? extends V> mappingFunction) {
        Objects.requireNonNull(mappingFunction);
        var value = map.get(key);
        if (value == null) {
            V newValue = mappingFunction.apply(key);
            if (newValue != null) {
                map.put(key, newValue);
                return newValue;
            }
        }
        return value;
    }

    /**
     * Picks a phone or tablet layout per type. Example for SectionList on a phone with width 1048:
     * 1048/2 = 524 wide, 524/1.6 = 327.5 truncated to 327 high, 2 columns. The final throw is
     * reached only by a Type constant the switch does not list.
     */
    private LayoutParams calculateMetrics(int width, Type type) {
        switch(type) {
            case SectionList:
            case SectionClipsList:
            case SectionTabletCatalogSchedule:
                return isTablet() ? resolveVodGrid4Tab(width) : new LayoutParams(width / 2, Float.valueOf(width / 2 / COVER_AR).intValue(), 2);
            case VodGrid:
                return isTablet() ? resolveVodGrid4Tab(width) : resolveVodGrid4Phone(width);
            case VodHorizontalList:
                return isTablet() ? resolveVodGrid4Tab(width) : resolveVodHorList4Phone(width);
            // Tablet example with a medium product width of 400 and width 2528: 2528/400 = 6
            // columns, item width 2528/6 = 421, height 421/0.75 = 561. On a phone, 1048 gives 524
            // by 698, in 2 columns.
            case SectionTVOD: {
                if (isTablet()) {
                    var columns = getVodColumns4Tab(width);
                    var newWidth = getItemWidth4Tab(width);
                    var height = Float.valueOf(newWidth / TVOD_AR).intValue();
                    return new LayoutParams(newWidth, height, columns);
                }
                return new LayoutParams(width / 2, Float.valueOf(width / 2 / TVOD_AR).intValue(), 2);
            }
            case SectionChannelList:
                return isTablet() ? resolveChannelHor4Tab(width) : resolveChannelHor4Phone(width);
            case Live3:
            case SectionProgrammesMyList:
                return isTablet() ? resolveLiveGrid3forPacketTab(width) : resolveLiveGrid3forPacketPhone(width);
            case SeriesGrid:
                return mainActivity.isTablet() ? resolveSeriesGrid4Tab(width) : resolveSeriesGrid4Phone(width);
            case TvInCat:
                return isTablet() ? resolveLiveInCat4Tab(width) : resolveLiveInCat4Phone(width);
            case Recommended:
                return isTablet() ? resolveRecommended4Tab(width) : resolveRecommended4Phone(width);
            case SectionOneLineRound:
                return mainActivity.isTablet() ? resolveOneLineRound4Tab(width) : resolveOneLineRound4Phone(width);
            case SectionOneLinePromotional:
                return resolvePromotionalGrid(width);
        }
        throw new IllegalStateException("unimplemented item type " + type);
    }

    public void removeAllDecorators(RecyclerView recyclerView) {
        // Iterate from the end so removals do not shift the remaining indices
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
    }

    private boolean isTablet() {
        return mainActivity.isTablet();
    }

    private LayoutParams resolveChannelHor4Phone(int width) {
        return new LayoutParams(width / 3, width / 3, 3);
    }

    private LayoutParams resolveChannelHor4Tab(int width) {
        return new LayoutParams(width / 8, width / 8, 8);
    }

    /**
     * Each item is one and a half column widths. On a phone, 1048/2 = 524 (integer division
     * first), times 1.5 = 786 wide, 786/1.6 = 491 high, 2 columns.
     */
    private LayoutParams resolvePromotionalGrid(int screenWidth) {
        int columns = isTablet() ? 4 : 2;
        int width = (int)((screenWidth / columns) * 1.5d);
        int height = Float.valueOf(width / COVER_AR).intValue();
        return new LayoutParams(width, height, columns);
    }

    /**
     * One full-width column: 1048/1.7777778 = 589.5, truncated to 589.
     */
    private LayoutParams resolveVodGrid4Phone(int width) {
        int height = Float.valueOf(width / AR).intValue();
        return new LayoutParams(width, height);
    }

    private LayoutParams resolveVodHorList4Phone(int width) {
        int newWidth = width / 2;
        int height = Float.valueOf(newWidth / AR).intValue();
        return new LayoutParams(newWidth, height, 2);
    }

    /**
     * Width and height carry ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT rather than
     * pixels; only the column count differs between these list resolvers.
     */
    private LayoutParams resolveLiveInCat4Phone(int width) {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
    }

    /**
     * Example: 2528/3 = 842 wide, 842/1.7777778 = 473.6, cast down to 473 high.
     */
    private LayoutParams resolveLiveGrid3forPacketTab(int width) {
        int newWidth = width / 3;
        int height = (int) (newWidth / AR);
        return new LayoutParams(newWidth, height, 3);
    }

    private LayoutParams resolveLiveGrid3forPacketPhone(int width) {
        int newWidth = width / 2;
        int height = (int) (newWidth / AR);
        return new LayoutParams(newWidth, height, 2);
    }

    private LayoutParams resolveSeriesGrid4Phone(int width) {
        // A single column that spans the whole usable width.
        int newWidth = width;
        int height = Float.valueOf(newWidth / SERIES_AR).intValue();
        return new LayoutParams(newWidth, height);
    }

    /**
     * Items are taller than wide: 1048/3 = 349 wide, 349/0.875 = 398.9, truncated to 398 high, 3
     * columns.
     */
    private LayoutParams resolveOneLineRound4Phone(int width) {
        int newWidth = width / 3;
        int height = Float.valueOf(newWidth / COVER_ROUND_AR).intValue();
        return new LayoutParams(newWidth, height, 3);
    }

    /**
     * The column count repeats the divisor used in getItemWidth4Tab. With a big product width of
     * 600 and width 2528: 2528/600 = 4 columns, item 632 wide, 632/1.8055556 gives 350 high. The
     * truncated big product width must be at least 1, or the division throws ArithmeticException.
     */
    private LayoutParams resolveSeriesGrid4Tab(int width) {
        int newWidth = getItemWidth4Tab(width, bigProductWidth.intValue());
        int height = (int) (newWidth / SERIES_AR);
        return new LayoutParams(newWidth, height, Math.max(width / bigProductWidth.intValue(), 2));
    }

    private LayoutParams resolveVodGrid4Tab(int width) {
        var columns = getVodColumns4Tab(width);
        var newWidth = getItemWidth4Tab(width);
        var height = (int) (newWidth / AR);
        return new LayoutParams(newWidth, height, columns);
    }

    /**
     * Square cells, ten per row: 2528 gives 252 by 252.
     */
    private LayoutParams resolveOneLineRound4Tab(int width) {
        return new LayoutParams(width / 10, width / 10, 10);
    }

    private LayoutParams resolveLiveInCat4Tab(int width) {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 4);
    }

    private LayoutParams resolveRecommended4Tab(int width) {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
    }

    private LayoutParams resolveRecommended4Phone(int width) {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Divides the width by the item width again. For 2528 and a medium width of 400, the item
     * width is 421 and this yields 6. For very small widths, truncation can make the result exceed
     * the divisor used for the item width.
     */
    private int getVodColumns4Tab(int width) {
        return width / getItemWidth4Tab(width);
    }

    private int getItemWidth4Tab(int width) {
        return getItemWidth4Tab(width, mediumProductWidth.intValue());
    }

    /**
     * Splits the width into as many cells of the given target size as fit, never fewer than 2.
     * Example: 700 with a target of 400 gives 700/400 = 1, raised to 2, so 350. The parameter
     * hides the field of the same name, and a target of 0 throws ArithmeticException.
     */
    private int getItemWidth4Tab(int width, int mediumProductWidth) {
        return width / Math.max(width / mediumProductWidth, 2);
    }

    /**
     * Rozmiar elementu listy.
     */
    public static class LayoutParams {

        /**
         * Final fields make instances safe to share from the cache.
         */
        final int width;
        final int height;
        final int columns;

        /**
         * Used for single-column layouts; columns defaults to 1.
         */
        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
            this.columns = 1;
        }

        public LayoutParams(int width, int height, int columns) {
            this.width = width;
            this.height = height;
            this.columns = columns;
        }

        public int getWidth() {
            return width;
        }
        public int getHeight() {
            return height;
        }
        public int getColumns() {
            return columns;
        }

        /**
         * Compares all three fields. The canEqual check lets a subclass that overrides canEqual
         * refuse equality in both directions, keeping equals symmetric.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LayoutParams)) {
                return false;
            }
            final LayoutParams other = (LayoutParams) o;
            if (!other.canEqual((Object) this)) {
                return false;
            }
            if (width != other.width) {
                return false;
            }
            if (height != other.height) {
                return false;
            }
            if (columns != other.columns) {
                return false;
            }
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof LayoutParams;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + width;
            result = result * PRIME + height;
            result = result * PRIME + columns;
            return result;
        }

        @Override
        public String toString() {
            return "ItemSizeResolver.LayoutParams(width=" + width + ", height=" + height + ", columns=" + columns + ")";
        }
    }

    /**
     * Rodzaj sekcji dla {@link ItemSizeResolver}.
     */
    public enum Type {
        /**
         * Every constant needs a case in calculateMetrics, otherwise computing its size throws
         * IllegalStateException.
         */
        VodGrid,
        VodHorizontalList,
        SectionList,
        SectionChannelList,
        SectionClipsList,
        SectionTVOD,
        SeriesGrid,
        Live3,
        TvInCat,
        Recommended,
        SectionOneLineRound,
        SectionOneLinePromotional,
        SectionTabletCatalogSchedule,
        SectionProgrammesMyList,
    }
    /**
     * Cache key whose equals and hashCode use both type and width, so a freshly built key with the
     * same values finds the existing entry. A null type hashes as 43.
     */
    static final class CompositeKey {
        private final Type type;
        private final int width;
        
        public CompositeKey(Type type, int width) {
            this.type = type;
            this.width = width;
        }
        
        public Type getType() {
            return this.type;
        }
        
        public int getWidth() {
            return this.width;
        }
        
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (!(o instanceof CompositeKey))
                return false;
            final CompositeKey other = (CompositeKey)o;
            Type thisType = this.type, otherType = other.type;
            if ((thisType == null) ? (otherType != null) : !thisType.equals(otherType))
                return false;
            if (this.width != other.width)
                return false;
            return true;
        }
        
        public int hashCode() {
            int result = 1;
            Type keyType = this.type;
            result = result * 59 + ((keyType == null) ? 43 : keyType.hashCode());
            result = result * 59 + this.width;
            return result;
        }
        
        public String toString() {
            return "ItemSizeResolver.CompositeKey(type=" + this.type + ", width=" + this.width + ")";
        }
    }
}
