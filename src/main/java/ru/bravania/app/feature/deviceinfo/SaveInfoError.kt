/*
 * A single shared SaveInfoError instance that carries no extra details.
 */
package ru.bravania.app.feature.deviceinfo

object SaveInfoError : Error()
