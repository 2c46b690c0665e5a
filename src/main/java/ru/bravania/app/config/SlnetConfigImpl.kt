/*
 * Implements the SDK's SlnetConfig from a fixed endpoint and user agent, while demoEnabled is
 * re-read from DemoManager on every access.
 */
package ru.bravania.app.config

import ru.bravania.app.demo.DemoManager
import ru.bravania.sdk.SlnetConfig

data class SlnetConfigImpl(
    override val endpoint: String,
    override val userAgent: String,
    private val demoManager: DemoManager
) : SlnetConfig {

    override val demoEnabled: Boolean
        get() = demoManager.isDemoEnabled()
}
