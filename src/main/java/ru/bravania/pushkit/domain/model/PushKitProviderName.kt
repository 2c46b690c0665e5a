/*
 * Push providers known to the library, each paired with its lowercase string name.
 */
package ru.bravania.pushkit.domain.model

enum class PushKitProviderName(val providerName: String) {
    FIREBASE("firebase"),
    HUAWEI("huawei"),
    RUSTORE("rustore"),
    DUMMY("dummy")
}
