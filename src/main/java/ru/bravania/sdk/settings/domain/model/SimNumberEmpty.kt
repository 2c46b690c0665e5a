/*
 * Singleton for an unknown SIM number; it keeps the default toString.
 */
package ru.bravania.sdk.settings.domain.model

object SimNumberEmpty : SimNumber()
