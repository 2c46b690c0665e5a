/*
 * A data-free singleton error case, matched by its type among the NewsRequestResult errors.
 */
package ru.bravania.app.feature.news

object ReadNewsError : Error()
