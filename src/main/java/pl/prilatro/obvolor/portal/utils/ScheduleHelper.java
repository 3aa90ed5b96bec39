/*
 * Picks, for a product, the display or payment schedule entry that is active now or starts next,
 * using the timeProvider clock, and maps a display schedule's flags to a Type tag. getTags and
 * getScheduleDate both go through currentDisplaySchedulesOrFirstNext. timeProvider must be set
 * before any of these run.
 */
package pl.prilatro.obvolor.portal.utils;

import io.reactivex.Observable;

import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.PaymentSchedule;
import pl.prilatro.obvolor.portal.models.Product;

public class ScheduleHelper {
    protected TimeProvider timeProvider;

    public enum Type {
        Soon, LastBell, Premiere, None, Unavailable
    }

    /**
     * Flags are checked in a fixed order, so a schedule marked both soon and premiere is tagged
     * Soon; a schedule with no flag set gives Unavailable.
     */
    private static Type toTag(Product.DisplaySchedule schedule) {
        if (schedule.isSoon()) {
            return Type.Soon;
        } else if (schedule.isPremiere()) {
            return Type.Premiere;
        } else if (schedule.isLastBell()) {
            return Type.LastBell;
        } else if (schedule.isNormal()) {
            return Type.None;
        } else {
            return Type.Unavailable;
        }
    }

    public Instant getScheduleDate(Product product) {
        Product.DisplaySchedule schedulesOrFirstNext = currentDisplaySchedulesOrFirstNext(product);
        // Returns the chosen entry's end instant, which is itself null for an open-ended entry.
        return schedulesOrFirstNext == null ? null : schedulesOrFirstNext.getTill();
    }

    public Type getTags(Product product) {
        Product.DisplaySchedule schedule = currentDisplaySchedulesOrFirstNext(product);
        if (schedule == null)
            return Type.Unavailable;
        return toTag(schedule);
    }

    public Product.DisplaySchedule currentDisplaySchedulesOrFirstNext(Product product) {
        if (product != null && product.getDisplaySchedules() != null && !product.getDisplaySchedules().isEmpty()) {
            Instant instant = timeProvider.instantNow();
            // Drops entries without a start and entries already ended (till at or before now),
            // sorts the rest by start and takes the earliest, or null if none remain. An entry
            // that started earlier and is still running therefore beats one starting later.
            return Observable.fromIterable(product.getDisplaySchedules())
                    .filter(item -> item.getSince() != null)
                    .filter(item -> item.getTill() == null || instant.isBefore(item.getTill()))
                    .sorted((item1, item2) ->
                            item1.getSince().compareTo(item2.getSince()))
                    .blockingFirst(null);
        }
        return null;
    }

    public PaymentSchedule findCurrentPaymentScheduleOrFirstNext(Product product) {
        if (product != null && product.getPaymentSchedules() != null && !product.getPaymentSchedules().isEmpty()) {
            Instant instant = timeProvider.instantNow();
            // Applies the same selection as for display schedules, here to payment schedules.
            return Observable.fromIterable(product.getPaymentSchedules())
                    .filter(item -> item.getSince() != null)
                    .filter(item -> item.getTill() == null || instant.isBefore(item.getTill()))
                    .sorted((item1, item2) ->
                            item1.getSince().compareTo(item2.getSince()))
                    .blockingFirst(null);
        }
        return null;
    }
}
