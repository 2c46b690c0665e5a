/*
 * Sealed base of installer list states: loaded list, progress, or undefined.
 */
package ru.bravania.app.feature.sharing.installers.model

sealed class ItemInstallerList
