/*
 * Stores the tenant and the default tenant in a private SharedPreferences file and caches each in
 * a field that is reread only while blank. Writes use commit, which blocks until the value is on
 * disk. getTenant falls back to the default tenant when no non-blank tenant is stored.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import timber.log.Timber

class TenantDao(private val ctx: Context) {
    
    private val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    private var tenant = ""
    private var defaultTenant = ""

    private fun setTenant(value: String) {
        Timber.d("set new tenant = $value")
        prefs.edit().putString(TENANT, value).commit()
        tenant = value
    }

    fun getTenant(): String {
        // A fallback result is cached in tenant, so a default posted later is not picked up until
        // the cache is blank again.
        if (tenant.isBlank()) {
            // A missing or blank stored tenant falls back to the default one
            tenant = prefs.getString(TENANT, null)?.takeIf { !it.isBlank() } ?: getDefaultTenant()
        }
        return tenant
    }

    private fun setDefaultTenant(value: String) {
        Timber.d("set new default tenant = $value")
        prefs.edit().putString(DEFAULT_TENANT, value).commit()
        defaultTenant = value
    }

    fun getDefaultTenant(): String {
        if (defaultTenant.isBlank()) defaultTenant = prefs.getString(
            DEFAULT_TENANT,
            ""
        ) ?: ""
        Timber.d("get default tenant = $defaultTenant")
        return defaultTenant
    }

    fun postTenantUid(value: String) {
        setTenant(value)
    }

    fun postDefaultTenantUid(value: String) {
        setDefaultTenant(value)
    }

    /**
     * Runs only on subscription. Storing "" makes the next getTenant fall back to the default
     * tenant.
     */
    fun clear(): Completable = Completable.fromAction { postTenantUid("") }

    private companion object {
        @Deprecated("Use only for migration")
        private const val DEFAULT_TENANT = "default_tenant"

        @Deprecated("Use only for migration")
        private const val TENANT = "tenant_name"

        @Deprecated("Use only for migration")
        private const val SHARED_PREF_NAME = "TENANT"
    }


}
