/*
 * Sealed root of the connection states, so when-expressions over it are exhaustive.
 */
package ru.bravania.sdk.connection.domain.model

sealed class Connection
