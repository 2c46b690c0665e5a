/*
 * RxJava error consumer that prints every received throwable's stack trace.
 */
package ru.bravania.app.feature.device.map

import io.reactivex.functions.Consumer

private object PrintStackTraceConsumer:Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
