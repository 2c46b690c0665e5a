/*
 * Sealed base of installer entries, extended here by defined and undefined variants.
 */
package ru.bravania.app.feature.sharing.installers.model

sealed class ItemInstaller
