/*
 * Holds the app-wide network, data and domain modules, built once by init; the lateinit modules
 * throw if read before init has run.
 */
package pl.galverex.mobile.amb.di

import android.content.Context
import com.squareup.moshi.Moshi
import java.net.CookieStore
import okhttp3.OkHttpClient

object AmbDependencyContainer {
    private lateinit var networkModule: NetworkModule
    lateinit var dataModule: DataModule
    lateinit var domainModule: DomainModule

    @JvmStatic
    fun init(context: Context, okHttpClient: OkHttpClient, baseUrlApi: String, moshi: Moshi, cookieStore: CookieStore){
        // Built in this order because each module takes the one before it.
        networkModule = NetworkModule(okHttpClient, baseUrlApi, moshi)
        dataModule = DataModule(networkModule, cookieStore, context)
        domainModule = DomainModule(dataModule)
    }
}
