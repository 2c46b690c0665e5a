package ru.bravania.lib.slid.interceptor

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

private const val TAG = "SlidClientLogger"

/**
 * Это не сам интерцептор, а обёртка над дефолтным интерцептором, у которого есть переменная
 * [HttpLoggingInterceptor.level] для контроля над уровнем логирования.
 */
class SlidClientLogger(
    private val tag: String = TAG,
    private val delegate: HttpLoggingInterceptor = HttpLoggingInterceptor(InnerLogger(tag))
) : Interceptor by delegate {

    /**
     * Enabling selects Level.BODY. Any level other than NONE set directly on the delegate also
     * reads as enabled.
     */
    var loggingEnabled: Boolean
        get() = delegate.level != HttpLoggingInterceptor.Level.NONE
        set(value) {
            delegate.level = if (value) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
}
