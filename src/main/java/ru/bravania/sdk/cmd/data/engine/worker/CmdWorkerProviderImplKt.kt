/*
 * Holds a private log tag, visible only within this file.
 */
package ru.bravania.sdk.cmd.data.engine.worker

private const val TAG = "CmdWorkerProvider"
