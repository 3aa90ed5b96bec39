package playback

import android.net.Uri

// Rebuilds the query without the given parameters; missing values are kept as empty strings.
internal fun removeQueryParameters(uri: Uri, vararg paramsToRemove: String): Uri =
  uri.buildUpon().clearQuery().also { builder ->
    uri.queryParameterNames.forEach { key ->
      if (key !in paramsToRemove) {
        // A parameter present without a value comes back as "key=" rather than bare "key".
        uri.getQueryParameter(key).orEmpty().let { builder.appendQueryParameter(key, it) }
      }
    }
  }.build()
