/*
 * Stores the current iPresso contact's id, type, email and phone in a private SharedPreferences
 * file and reads them back one by one.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.content.Context
import android.content.SharedPreferences
import pl.draribex.foapp.domain.model.analytics.ContactData
import timber.log.Timber

class IpressoContactDao(private val ctx: Context) {

  /**
   * The preferences file is opened on first use, so building the DAO does no disk work.
   */
  private val prefs: SharedPreferences by lazy {
    ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
  }

  /**
   * commit writes all four values together and blocks until they reach disk, so a read right after
   * sees the new contact.
   */
  fun setContact(contactId: String, type: ContactData.Type, contactEmail: String, contactPhone: String) {
    Timber.d("setContact id: $contactId type: $type contactEmail: <$contactEmail>")
    prefs.edit()
      .putString(CONTACT_ID, contactId)
      .putInt(CONTACT_TYPE, type.id)
      .putString(CONTACT_EMAIL, contactEmail)
      .putString(CONTACT_PHONE, contactPhone)
      .commit()
  }

  /**
   * A missing key or an id that matches no Type returns NONE.
   */
  fun getContactType(): ContactData.Type {
    val tab = prefs.getInt(CONTACT_TYPE, ContactData.Type.NONE.id)
    return ContactData.Type.values().firstOrNull { it.id == tab } ?: ContactData.Type.NONE
  }

  fun getContactId(): String {
    Timber.d("try getContactId ?")
    // When no id is stored, this returns the literal "def val" rather than an empty string.
    val contactId: String = prefs.getString(CONTACT_ID, "def val") ?: "null val"
    Timber.d("getContactId $contactId")
    return contactId
  }

  /**
   * This reads the same file by name instead of through prefs, and a missing email gives an empty
   * string.
   */
  fun getContactEmail(): String {
    return ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
      .getString(CONTACT_EMAIL, "").orEmpty()
  }

  fun getContactPhone(): String {
    return ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
      .getString(CONTACT_PHONE, "").orEmpty()
  }

  /**
   * The triple holds only the id, type and email; the phone has to be read separately with
   * getContactPhone.
   */
  fun getContactData(): Triple<String, ContactData.Type, String> {
    return Triple(getContactId(), getContactType(), getContactEmail())
  }

  companion object {
    private const val SHARED_PREF_NAME = "PreferencesManager"
    private const val CONTACT_ID = "ipressoContactId"
    private const val CONTACT_TYPE = "ipressoContactType"
    private const val CONTACT_EMAIL = "ipressoContactEmail"
    private const val CONTACT_PHONE = "ipressoContactPhone"
  }
}
