/*
 * Lists the screens spotlight tours can be shown on; only DEVICE exists.
 */
package ru.gardavex.sdk.spotlight.domain.model

enum class SpotlightScreens {
    DEVICE
}
