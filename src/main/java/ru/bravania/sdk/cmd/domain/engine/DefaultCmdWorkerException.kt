/*
 * A CmdWorkerProviderException with no message or fields, so callers can tell it apart only by its
 * type.
 */
package ru.bravania.sdk.cmd.domain.engine

class DefaultCmdWorkerException : CmdWorkerProviderException()
