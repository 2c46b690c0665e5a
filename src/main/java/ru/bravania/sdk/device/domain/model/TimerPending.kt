/*
 * Singleton timer case with no data, which a when must handle as its own branch.
 */
package ru.bravania.sdk.device.domain.model

data object TimerPending : Timer()
