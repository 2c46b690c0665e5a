package ru.bravania.app.backgroundtasks.provider

import io.reactivex.Single
import ru.bravania.app.backgroundtasks.BackgroundTasksManager

/**
 * Background tasks manager provider
 */
public interface BackgroundTasksManagerProvider {

    /**
     * Returns background tasks manager if possible.
     *
     * @return single could emit result or error (if failed)
     */
    public fun getBackgroundTasksManager(): Single<BackgroundTasksManager>
}
