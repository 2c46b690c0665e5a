/*
 * A single Exception instance with no fields, shared by all uses.
 */
package ru.bravania.app.feature.deviceinfo

object UnknownHostException : Exception()
