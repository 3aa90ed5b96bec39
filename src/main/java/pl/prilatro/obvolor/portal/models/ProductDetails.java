/*
 * Extends Product with detail data: gallery images, a movie flag, seasons, trailers grouped by
 * format key, and season sort direction. getSeasons hides a null list behind an empty one, and
 * getFirstTrailer picks the first trailer under the "MP4" key. toString emits JSON through
 * ToStringHelper. equals and hashCode add this class's fields to those compared by Product.
 * Trailer is the nested type marked for Parceler, wrapped by ProductDetails$Trailer$$Parcelable.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

import pl.prilatro.obvolor.portal.utils.ToStringHelper;

public class ProductDetails extends Product {
    private Gallery gallery;
    private boolean movie;
    private List<Season> seasons;
    private Map<String, List<Trailer>> trailers;
    private boolean sortDesc;

    public List<Season> getSeasons() {
        // Never returns null. A missing list becomes the immutable Collections.emptyList, so
        // callers must not add to the result; a set list is returned as is.
        return seasons == null ? Collections.<Season>emptyList() : seasons;
    }

    @Override
    public String toString() {
        return ToStringHelper.toJson(this);
    }

    /**
     * Null when the inherited mainCategory is absent, otherwise that category's name.
     */
    public String getCategory() {
        return mainCategory == null ? null : mainCategory.getName();
    }

    public Trailer getFirstTrailer() {
        if (trailers == null) {
            return null;
        }

        // Only the "MP4" entry is consulted. Example: {"MP4": [a, b]} yields a, while {"HLS": [c]}
        // or an empty MP4 list yields null.
        List<Trailer> trs = trailers.get("MP4");
        return trs == null || trs.isEmpty() ? null : trs.get(0);
    }

    public Map<String, List<Trailer>> getTrailers() {
        return trailers;
    }

    public boolean isMovie() {
        return movie;
    }

    /**
     * Whether the series lists its seasons and episodes newest first.
     */
    public boolean isSortDesc() {
        return sortDesc;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    class Gallery {
        private List<GalleryItem> pc;
        private List<GalleryItem> xhdpi;
    }

    public class SubtitleLanguages extends Dictionary {
    }

    public class AudioLanguages extends Dictionary {
    }

    public class Scriptwriter extends Person {
    }

    public class Director extends Person {
    }

    public class Actor extends Person {
    }

    public class Person extends Dictionary {
    }

    @Parcel
    public static class Trailer {
        /**
         * Package-private, so ProductDetails$Trailer$$Parcelable in the same package reads and
         * writes these fields directly.
         */
        int id;
        String format;
        String url;

        @Override
        public String toString() {
            return "ProductDetails.Trailer(id=" + this.id + ", format=" + this.format + ", url=" + this.url + ")";
        }

        /**
         * The Parcelable wrapper calls this no-argument constructor before filling the fields.
         */
        public Trailer() {
        }
    }

    public class GalleryItem {
        private String miniUrl;
        private String mainUrl;
    }

    /**
     * Compares the raw fields, not getSeasons, so null seasons and an empty seasons list are not
     * equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductDetails)) return false;
        if (!super.equals(o)) return false;

        final ProductDetails other = (ProductDetails) o;

        if (movie != other.movie) return false;
        if (!Objects.equals(seasons, other.seasons)) return false;
        if (!Objects.equals(trailers, other.trailers)) return false;
        // Gallery defines no equals, so two galleries count as equal only when they are the same
        // instance.
        if (!Objects.equals(gallery, other.gallery)) return false;

        return true;
    }

    /**
     * Hashes the same four fields as equals, plus super.hashCode, so equal objects hash alike;
     * sortDesc stays out of both.
     */
    public int hashCode() {
        return Objects.hash(super.hashCode(), seasons, trailers, movie, gallery);
    }
}
