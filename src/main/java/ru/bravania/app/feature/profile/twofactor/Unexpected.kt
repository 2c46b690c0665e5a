/*
 * Declares a singleton object extending Error, so every use shares one instance.
 */
package ru.bravania.app.feature.profile.twofactor

object Unexpected : Error()
