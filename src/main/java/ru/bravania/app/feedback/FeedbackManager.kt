package ru.bravania.app.feedback

/**
 * Feedback manager for schedule fetching feedback messages
 */
interface FeedbackManager {
    /**
     * Each call replaces any earlier schedule rather than stacking another job.
     */
    fun enqueuePeriodicWork()
    fun cancelPeriodicWork()
}
