/*
 * Maps contact data between the domain ContactData and the iPresso request and response objects,
 * treating a null input as an empty contact.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.converter

import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactCreateSilent
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.domain.model.analytics.ContactData
import timber.log.Timber

object ContactDataConverter {
  fun pojoToDomain(pojo: IpressoContactData?): ContactData {
    Timber.d("ipresso pojoToDomain $pojo")
    // A null pojo gives an empty id and Type.NONE, and so does a typeContact that matches no Type
    // id; for example, an unknown code 7 becomes NONE.
    return ContactData(
      idContact = pojo?.idContact.orEmpty(),
      type = pojo?.let { ContactData.Type.values().firstOrNull { Type -> Type.id == pojo.typeContact } } ?: ContactData.Type.NONE
    )
  }

  /**
   * A null domain gives an empty idContact and typeContact 0, so the request object never holds
   * nulls in these two fields.
   */
  fun domainToPojo(domain: ContactData?): IpressoContactData = IpressoContactData(
    idContact = domain?.idContact.orEmpty(),
    typeContact = domain?.type?.id ?: 0
  )

  /**
   * Gives the contact its subscriber's email and phone without a notification to the subscriber.
   */
  fun domainToContactCreateSilentRequest(domain: ContactData, idCustomer: String?, email: String, phone: String) =
    IpressoContactCreateSilent(
      idCustomer = idCustomer,
      idContact = domain.idContact,
      typeContact = domain.type.id,
      email = email,
      mobile = phone
    )
}
