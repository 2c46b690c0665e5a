/*
 * Singleton time-to-full case that carries no number at all.
 */
package ru.bravania.sdk.device.domain.model

data object TimeToFullEmpty : TimeToFull()
