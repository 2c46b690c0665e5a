/*
 * Singleton timer case that holds no seconds count, unlike TimerImpl.
 */
package ru.bravania.sdk.device.domain.model

data object TimerInfinity : Timer()
