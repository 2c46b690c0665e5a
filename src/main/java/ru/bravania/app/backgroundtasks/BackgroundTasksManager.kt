package ru.bravania.app.backgroundtasks

/**
 * Manager for creating background work
 */
public interface BackgroundTasksManager {

    /**
     * Enqueue work (one time)
     */
    public fun enqueueWork()

    /**
     * Enqueue periodic work
     */
    public fun enqueuePeriodicWork()

    /**
     * Cancels active work
     */
    public fun cancelWork()
}
