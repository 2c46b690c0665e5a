/*
 * Wraps a present request id string; two instances are equal when the strings match.
 */
package ru.bravania.sdk.settings.domain.model

data class RequestIdImpl(val value: String) : RequestId()
