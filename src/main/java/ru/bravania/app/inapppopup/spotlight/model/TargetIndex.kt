/*
 * Sealed root: TargetIndexImpl with index and count, or TargetIndexEmpty.
 */
package ru.bravania.app.inapppopup.spotlight.model

sealed class TargetIndex
