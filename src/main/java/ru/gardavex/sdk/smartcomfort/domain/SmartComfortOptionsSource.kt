/*
 * Origin of an options wrapper: local repository load or remote fetch.
 */
package ru.gardavex.sdk.smartcomfort.domain

enum class SmartComfortOptionsSource {
    LOCAL,
    REMOTE
}
