/*
 * Declares two constants, RUSTORE and MARKET, as remote config provider kinds.
 */
package ru.bravania.app.servicemessage

enum class RemoteConfigProviderType {
    RUSTORE,
    MARKET
}
