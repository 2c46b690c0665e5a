/*
 * Declares a single callback that receives a throwable to be reported.
 */
package ru.bravania.lib.log

interface Reporter {
    fun report(e: Throwable)
}
