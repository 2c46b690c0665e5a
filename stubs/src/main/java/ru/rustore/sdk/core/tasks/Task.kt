// Stand-in for the task type of the RuStore SDKs (ru.rustore.sdk:pushclient, ru.rustore.sdk:review),
// which no registry reached here serves. Only the members the app calls are here.
package ru.rustore.sdk.core.tasks

/**
 * Result of one SDK call. Listeners added before the result is known run when it arrives;
 * listeners added afterwards run at once. A cancelled task calls no listener.
 */
class Task<T> internal constructor() {

    private val lock = Any()
    private var done = false
    private var result: T? = null
    private var error: Throwable? = null
    private var cancelled = false
    private val successListeners = mutableListOf<(T) -> Unit>()
    private val failureListeners = mutableListOf<(Throwable) -> Unit>()

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = apply {
        val run = synchronized(lock) {
            if (!done) successListeners.add(listener)
            done && !cancelled && error == null
        }
        @Suppress("UNCHECKED_CAST")
        if (run) listener(result as T)
    }

    fun addOnFailureListener(listener: (Throwable) -> Unit): Task<T> = apply {
        val failure = synchronized(lock) {
            if (!done) failureListeners.add(listener)
            if (done && !cancelled) error else null
        }
        if (failure != null) listener(failure)
    }

    fun cancel() {
        synchronized(lock) { cancelled = true }
    }

    internal fun succeed(value: T) = finish(value, null)

    internal fun fail(throwable: Throwable) = finish(null, throwable)

    private fun finish(value: T?, throwable: Throwable?) {
        val (onSuccess, onFailure) = synchronized(lock) {
            if (done) return
            done = true
            result = value
            error = throwable
            if (cancelled) return
            successListeners.toList() to failureListeners.toList()
        }
        if (throwable == null) {
            @Suppress("UNCHECKED_CAST")
            onSuccess.forEach { it(value as T) }
        } else {
            onFailure.forEach { it(throwable) }
        }
    }

    companion object {
        internal fun <T> succeeded(value: T): Task<T> = Task<T>().also { it.succeed(value) }

        internal fun <T> failed(throwable: Throwable): Task<T> = Task<T>().also { it.fail(throwable) }
    }
}
