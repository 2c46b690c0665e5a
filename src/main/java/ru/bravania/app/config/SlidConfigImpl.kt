/*
 * Implements the SDK's SlidConfig with a fixed app id, password, endpoint, user agent and
 * asyncTfaEnabled, while demoEnabled asks DemoManager on each read.
 */
package ru.bravania.app.config

import ru.bravania.app.demo.DemoManager
import ru.bravania.sdk.SlidConfig

data class SlidConfigImpl(
    override val appId: Long,
    override val appPassword: String,
    override val endpoint: String,
    override val userAgent: String,
    override val asyncTfaEnabled: Boolean,
    private val demoManager: DemoManager
) : SlidConfig {

    override val demoEnabled: Boolean
        get() = demoManager.isDemoEnabled()
}
