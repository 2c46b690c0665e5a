/*
 * Sealed base for the failure cases of NewsRequestResult. Inside this package, its name shadows
 * kotlin.Error.
 */
package ru.bravania.app.feature.news

sealed class Error : NewsRequestResult()
