/*
 * Logs any Throwable it receives by printing its stack trace.
 */
package ru.bravania.app.feature.device.map

import io.reactivex.functions.Consumer

object DrawSectionsErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = e.printStackTrace()
}
