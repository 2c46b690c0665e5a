/*
 * A data-free singleton error case; callers tell it apart from the other errors only by its type.
 */
package ru.bravania.app.feature.news

object DemoError : Error()
