/*
 * Creates the database and repositories on demand: each lazy property is built on first read and
 * then reused, so the logo and bookmark repositories share the one remote service from the network
 * module.
 */
package pl.galverex.mobile.amb.di

import android.content.Context
import java.net.CookieStore
import pl.galverex.mobile.amb.data.galverex.service.database.GalverexModuleDatabase
import pl.galverex.mobile.amb.data.galverex.service.repo.BookmarkRepoImpl
import pl.galverex.mobile.amb.data.galverex.service.repo.LogoRepoImpl

class DataModule(private val networkModule: NetworkModule, private val cookieStore: CookieStore, private val androidContext: Context){
    private val database: GalverexModuleDatabase by lazy {
        GalverexModuleDatabase.getInstance(androidContext)
    }

    val logoRepo: LogoRepoImpl by lazy {
        LogoRepoImpl(networkModule.galverexRemoteService)
    }

    val bookmarkRepo: BookmarkRepoImpl by lazy {
        BookmarkRepoImpl(networkModule.galverexRemoteService, cookieStore, database)
    }
}
