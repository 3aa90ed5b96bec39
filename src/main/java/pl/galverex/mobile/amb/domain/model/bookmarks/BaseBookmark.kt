/*
 * Abstract base that makes each subclass supply an optional profile.
 */
package pl.galverex.mobile.amb.domain.model.bookmarks

import pl.galverex.mobile.amb.domain.model.profile.BaseProfile

abstract class BaseBookmark {

    /**
     * Protected and nullable, so only subclasses read it and may leave it unset.
     */
    protected abstract val profile: BaseProfile?

}
