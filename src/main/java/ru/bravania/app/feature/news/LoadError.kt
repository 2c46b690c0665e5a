/*
 * A data-free singleton error case, matched by its type in when-expressions over
 * NewsRequestResult.
 */
package ru.bravania.app.feature.news

object LoadError : Error()
