package ru.bravania.sdk

/**
 * Defaults for the identity backend: the built-in address, no application credentials, demo off.
 */
data class DefaultSlidConfig(
        override val endpoint: String = "https://id.telematics.example/",
        override val userAgent: String = "SL2Android",
        override val appId: Long = 0L,
        override val appPassword: String = "",
        override val demoEnabled: Boolean = false,
        override val asyncTfaEnabled: Boolean = false
) : SlidConfig
