/*
 * A single shared UnknownHostError instance, compared by identity and holding no details.
 */
package ru.bravania.app.feature.deviceinfo

object UnknownHostError : Error()
