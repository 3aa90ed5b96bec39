/*
 * Fetches all logos as one list; the lookup by id may complete empty.
 */
package pl.galverex.mobile.amb.domain.repo

import io.reactivex.Maybe
import io.reactivex.Single

import pl.galverex.mobile.amb.domain.model.logo.Logo

interface LogoRepo {

    fun fetchLogos(): Single<List<Logo>>

    fun getLogoById(id: Int): Maybe<Logo>
}
