/*
 * Sealed base for request identifiers, with RequestIdEmpty for none and RequestIdImpl carrying
 * text.
 */
package ru.bravania.sdk.settings.domain.model

sealed class RequestId
