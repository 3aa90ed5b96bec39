/*
 * Keeps the iPresso configuration behind IpressoLocalSource, passing each call through to
 * IpressoConfigurationDao, and checks that a requested endpoint URL is present before handing it
 * out.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import io.reactivex.Completable
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

class IpressoRepoImpl(
  private val ipressoConfigurationDao: IpressoConfigurationDao
) : IpressoLocalSource {

  /**
   * Nothing is stored until the returned Completable is subscribed, and then setCredentials runs
   * on whatever scheduler the subscriber picks.
   */
  override fun updateIpressoConfiguration(apiInfo: ApiInfo): Completable = Completable.fromAction {
    ipressoConfigurationDao.setCredentials(apiInfo)
  }

  /**
   * The action picks which stored URL to read, and a null, empty or blank value throws
   * IllegalStateException instead of being returned.
   */
  override fun getEndpoint(action: IpressoAction): String = when (action) {
    IpressoAction.REPORTS -> ipressoConfigurationDao.getReportingUrl()
    IpressoAction.AUTHORIZATION -> ipressoConfigurationDao.getAuthorizationUrl()
  }.takeIf { !it.isNullOrBlank() } ?: error("url api is empty")

  override fun getCustomerId(): String = ipressoConfigurationDao.getCustomerId()
  override fun getPushToken(): String = ipressoConfigurationDao.getPushToken()
  override fun setPushToken(token: String) = ipressoConfigurationDao.setPushToken(token)
}
