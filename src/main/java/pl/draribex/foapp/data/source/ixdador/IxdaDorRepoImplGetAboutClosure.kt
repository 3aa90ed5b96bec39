/*
 * Reads the whole OkHttp response body into one String and returns it.
 */
package pl.draribex.foapp.data.source.ixdador

import okhttp3.ResponseBody

internal object IxdaDorRepoImplGetAboutClosure : (ResponseBody) -> String {
    override fun invoke(body: ResponseBody): String = body.string()
}
