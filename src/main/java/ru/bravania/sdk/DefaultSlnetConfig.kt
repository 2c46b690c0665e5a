package ru.bravania.sdk

/**
 * Defaults for the device backend: the built-in address, demo off.
 */
data class DefaultSlnetConfig(
        override val endpoint: String = "https://mobapp.telematics.example/json/",
        override val userAgent: String = "SL2Android",
        override val demoEnabled: Boolean = false
) : SlnetConfig
