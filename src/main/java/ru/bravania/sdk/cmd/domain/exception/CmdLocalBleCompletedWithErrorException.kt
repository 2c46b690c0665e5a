/*
 * Local failure that carries an SmsFallback plus an integer errorCode; data-class equality
 * compares both.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdLocalBleCompletedWithErrorException(
    override val fallback: SmsFallback, val errorCode: Int
) : CmdLocalFallbackable()
