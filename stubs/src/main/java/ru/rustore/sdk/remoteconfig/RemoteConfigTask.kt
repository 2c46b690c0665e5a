// Stand-in for the RuStore Remote Config SDK (ru.rustore.sdk:remoteconfig), which no registry
// reached here serves. Only the members the app calls are here. A fetch serves the config published
// on the stand-in server (ru.bravania.stubremoteconfig); while none is, it fails as an unreachable
// service's does, so the app keeps its own defaults.
package ru.rustore.sdk.remoteconfig

/**
 * Result of one client call. The stand-in's calls finish at once, so a listener added to a
 * finished task runs immediately; a cancelled task calls no listener.
 */
class RemoteConfigTask<T> internal constructor(
    private val result: T?,
    private val error: Throwable?
) {

    @Volatile
    private var cancelled = false

    fun addOnSuccessListener(listener: (T) -> Unit): RemoteConfigTask<T> = apply {
        @Suppress("UNCHECKED_CAST")
        if (!cancelled && error == null) listener(result as T)
    }

    fun addOnFailureListener(listener: (Throwable) -> Unit): RemoteConfigTask<T> = apply {
        if (!cancelled && error != null) listener(error)
    }

    fun cancel() {
        cancelled = true
    }
}
