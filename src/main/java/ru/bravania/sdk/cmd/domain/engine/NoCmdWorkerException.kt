/*
 * Another CmdWorkerProviderException with no fields, told apart from DefaultCmdWorkerException
 * only by its class.
 */
package ru.bravania.sdk.cmd.domain.engine

class NoCmdWorkerException : CmdWorkerProviderException()
