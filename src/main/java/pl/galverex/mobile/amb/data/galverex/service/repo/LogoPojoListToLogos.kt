/*
 * Converts logo POJOs into domain Logo objects, keeping input order but dropping, through
 * mapNotNull, any entry whose id is null, so the output can be shorter than the input.
 */
package pl.galverex.mobile.amb.data.galverex.service.repo

import pl.galverex.mobile.amb.data.galverex.service.model.images.LogoPojo
import pl.galverex.mobile.amb.data.galverex.service.model.images.get16x9ImageUri
import pl.galverex.mobile.amb.data.galverex.service.model.images.get3x4ImageUri
import pl.galverex.mobile.amb.domain.model.logo.Logo

internal object LogoPojoListToLogos : (List<LogoPojo>) -> List<Logo> {
    override fun invoke(input: List<LogoPojo>): List<Logo> {
        return input.mapNotNull {
            val logoId: Int? = it.id
            if (logoId == null) {
                null
            } else {
                // Missing fields become empty strings: a pojo with id 5 and no cover gets both
                // carousel URLs empty, while the banner URL still comes from the banner's 16x9
                // image.
                Logo(
                        id = logoId,
                        name = it.name ?: "",
                        carousel16x9Url = it.cover?.get16x9ImageUri() ?: "",
                        carousel3x4Url = it.cover?.get3x4ImageUri() ?: "",
                        bannerUrl = it.banner?.get16x9ImageUri() ?: ""
                )
            }
        }
    }
}
