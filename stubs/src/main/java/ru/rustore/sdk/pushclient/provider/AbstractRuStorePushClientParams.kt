// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only the members the app calls are here.
package ru.rustore.sdk.pushclient.provider

import android.content.Context
import ru.rustore.sdk.pushclient.common.logger.Logger

/**
 * The app's settings for the push client, named by the manifest meta-data
 * ru.rustore.sdk.pushclient.params_class.
 */
abstract class AbstractRuStorePushClientParams(val context: Context) {
    abstract val testModeEnabled: Boolean
    abstract val logger: Logger
}
