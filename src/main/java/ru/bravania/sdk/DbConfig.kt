package ru.bravania.sdk

/**
 * name is the file name of the SDK database; SdkManager opens it and the app settings report its
 * size.
 */
data class DbConfig(
        val name: String = "sdk_db"
)
