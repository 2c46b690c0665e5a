/*
 * Exception with no message or cause; the type alone identifies it.
 */
package ru.bravania.app.splash

internal class AppLaunchTooLongException : Exception()
