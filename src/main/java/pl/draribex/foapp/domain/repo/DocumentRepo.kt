/*
 * Declares three legal and help documents, each fetched as a Single that emits once or fails.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Document

interface DocumentRepo {
    val termsAndConditions: Single<Document>
    val privacyPolicy: Single<Document>
    val helpAndContact: Single<Document>
}
