/*
 * Sealed base type for RemoteConfig initialization states, so a `when` over it can list every
 * subclass without an else branch.
 */
package ru.bravania.lib.remoteconfig.rustore

internal sealed class RemoteConfigInitState
