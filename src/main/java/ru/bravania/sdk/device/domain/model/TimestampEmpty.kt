/*
 * Singleton timestamp case that holds no date at all.
 */
package ru.bravania.sdk.device.domain.model

data object TimestampEmpty : Timestamp()
