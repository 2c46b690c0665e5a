/*
 * Abstract base exception with no arguments, extended by DefaultCmdWorkerException and
 * NoCmdWorkerException.
 */
package ru.bravania.sdk.cmd.domain.engine

abstract class CmdWorkerProviderException : Exception()
