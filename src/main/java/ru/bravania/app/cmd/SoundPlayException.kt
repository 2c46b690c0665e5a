/*
 * Internal exception type with no message or cause, raised for a failed sound play.
 */
package ru.bravania.app.cmd

internal class SoundPlayException : Exception()
