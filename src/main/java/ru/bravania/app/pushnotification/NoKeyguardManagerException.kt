/*
 * Exception with no message or cause, visible only within this module.
 */
package ru.bravania.app.pushnotification

internal class NoKeyguardManagerException : Exception()
