/*
 * Sealed middle level between CmdException and the concrete CmdLocal error classes.
 */
package ru.bravania.app.cmd

sealed class CmdLocal : CmdException()
