/*
 * Returns the search sections for the current mode. Kids mode is read first, then the repository's
 * search document is fetched and one of its two section lists is kept.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.search.SearchDocument
import pl.draribex.foapp.domain.model.search.SearchSectionItem
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchDocumentUseCase(private val repo: SearchRepo, private val isKidsModeUseCase: CheckIsKidsModeUseCase) {

    operator fun invoke(): Single<List<SearchSectionItem>> {
        return isKidsModeUseCase().flatMap { isKids ->
            repo.searchDocument.map { searchDocument ->
                map(searchDocument, isKids)
            }
        }
    }

    private fun map(searchDocument: SearchDocument, isKids: Boolean): List<SearchSectionItem> {
        // True returns kidsItems and false returns adultItems; the other list is dropped.
        return if(isKids) searchDocument.kidsItems else searchDocument.adultItems
    }
}
