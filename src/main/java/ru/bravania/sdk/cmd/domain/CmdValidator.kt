/*
 * Pre-send check and completion hook, both keyed by device and command key.
 */
package ru.bravania.sdk.cmd.domain

import io.reactivex.Completable

public interface CmdValidator {
    fun validate(deviceId: Long, cmdKey: String): Completable
    fun applyCompleted(deviceId: Long, cmdKey: String): Completable
}
