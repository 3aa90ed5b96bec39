/*
 * Default helpers that assume the implementer is a LocalDateTimeValue; toEpochSecond turns its
 * date and time into epoch seconds at an offset.
 */
package o;

import java.util.Objects;

public interface DateTimeValue extends TemporalValue, ChronoValue, Comparable {

    default void getChronology() {
        Objects.requireNonNull(((LocalDateTimeValue) this).getDate());
        ChronoUnitValue chron = ChronoUnitValue.DEFAULT;
    }

    default long toEpochSecond(ZoneOffsetValue offset) {
        int i = 2 % 2;
        Objects.requireNonNull(offset, "offset");
        LocalDateTimeValue localDateTimeValue = (LocalDateTimeValue) this;
        long epochDay = ((DateValue)localDateTimeValue.getDate()).getEpochDay();
        long secsOfDay = localDateTimeValue.getTime().toSecondOfDay();
        // Day 1 at 3600 seconds gives 90000; with an offset of +3600 the result is 86400.
        long instant = epochDay * 86400L + secsOfDay;
        return instant - offset.getTotalSeconds();
    }

}
