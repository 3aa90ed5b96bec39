/*
 * CDN display names shared across the package, plus a regex helper for pulling values out of
 * strings.
 */
@file:JvmName("CdnParseKt")

package com.npaw.analytics.video.cdn

const val CDN_NAME_AKAMAI = "Akamai"
const val CDN_NAME_AMAZON = "Amazon"
const val CDN_NAME_CLOUDFRONT = "Cloudfront"
const val CDN_NAME_EDGECAST = "Edgecast"
const val CDN_NAME_FASTLY = "Fastly"
const val CDN_NAME_HIGHWINDS = "Highwindws"
const val CDN_NAME_LEVEL3 = "Level3"
const val CDN_NAME_NOS = "NosOtt"
const val CDN_NAME_TELEFONICA = "Telefonica"

/**
 * Returns the trimmed first capture group of a case-insensitive match, or null when nothing
 * matches, e.g. "X-Cache: HIT".parseWithPattern("x-cache:(.*)") gives "HIT".
 */
fun String.parseWithPattern(pattern: String): String? {
    return Regex(pattern, RegexOption.IGNORE_CASE).find(this)?.groupValues?.get(1)?.trim()
}
