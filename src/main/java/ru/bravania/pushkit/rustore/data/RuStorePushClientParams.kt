/*
 * Configures the RuStore push client with test mode off and SDK logs routed through RuStoreLogger.
 */
package ru.bravania.pushkit.rustore.data

import android.content.Context
import ru.rustore.sdk.pushclient.common.logger.Logger
import ru.rustore.sdk.pushclient.provider.AbstractRuStorePushClientParams

class RuStorePushClientParams(context: Context) : AbstractRuStorePushClientParams(context) {
    override val testModeEnabled: Boolean = false

    /**
     * Each read builds a new logger.
     */
    override val logger: Logger
        get() = RuStoreLogger()
}
