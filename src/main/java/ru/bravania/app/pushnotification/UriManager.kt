/*
 * Decides whether a URI string is an in-app deep link by comparing its scheme, host and path with
 * lists and strings from app resources.
 */
package ru.bravania.app.pushnotification

import android.content.Context
import androidx.core.net.toUri
import ru.bravania.app.R
import ru.bravania.lib.log.SLog

interface UriManager {
    fun isDeepLink(uri: String): Boolean
}

private const val TAG = "UriManager"

internal class UriManagerImpl
internal constructor(private val context: Context) : UriManager {
    override fun isDeepLink(uri: String): Boolean {
        val parsedUri = uri.toUri()
        val acceptableSchemes = context.resources.getStringArray(R.array.feature_schemes)
        val acceptableMbiStarLinePaths = context.resources.getStringArray(
            R.array.feature_mbi_starline_paths,
        )
        val acceptableIdPaths = context.resources.getStringArray(
            R.array.feature_id_starline_paths,
        )
        // Host and path must match as a pair: a path from the mbi list counts only with the mbi
        // host, and the same holds for the id host and its list. Paths must match exactly.
        val isSchemeMbiStarLineSupported =
            parsedUri.host == context.getString(R.string.feature_host_mbi_starline) &&
                acceptableMbiStarLinePaths.contains(parsedUri.path)
        val isSchemeIdStarLineSupported =
            parsedUri.host == context.getString(R.string.feature_host_id_starline) &&
                acceptableIdPaths.contains(parsedUri.path)
        // The scheme must also be in the accepted list, so a correct host and path with any other
        // scheme is not a deep link.
        val isSchemeSupported = acceptableSchemes.contains(parsedUri.scheme) &&
            (isSchemeMbiStarLineSupported || isSchemeIdStarLineSupported)
        SLog.v(
            TAG,
            "[isDeepLink] uri: %s, isDeepLink: %s",
            parsedUri.toString(),
            isSchemeSupported,
        )
        return isSchemeSupported
    }
}
