/*
 * Emits one list of days, centred on the given time, then completes; each entry runs from the
 * start to the end of its date.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Day
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.domain.utils.atStartOfDay

class GetDayListUseCase {
    operator fun invoke(time: ZonedDateTime, days: Int): Observable<List<Day>> {
        return Observable.create { emitter ->
            val list = mutableListOf<Day>()
            // The range includes both ends, so days = 2 gives five entries, offsets -2 through 2;
            // a negative days gives an empty list.
            for (i in (-days..days)) {
                val date = time.plusDays(i.toLong())
                list.add(Day(date.atStartOfDay(), date.atEndOfDay()))
            }
            emitter.onNext(list)
            emitter.onComplete()
        }
    }
}
