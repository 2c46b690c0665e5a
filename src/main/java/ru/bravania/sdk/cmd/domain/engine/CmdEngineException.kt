/*
 * Pairs a failed task with its error as cause, for reporting.
 */
package ru.bravania.sdk.cmd.domain.engine

internal class CmdEngineException(task: CmdTask, error: Throwable) :
    Throwable("$task failed: '$error'", error)
