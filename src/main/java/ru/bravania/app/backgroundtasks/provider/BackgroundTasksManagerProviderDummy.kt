/*
 * Supplies the logging-only BackgroundTasksManagerDummy through a Single that holds a new instance
 * on each call and never errors.
 */
package ru.bravania.app.backgroundtasks.provider

import io.reactivex.Single
import ru.bravania.app.backgroundtasks.BackgroundTasksManager
import ru.bravania.app.backgroundtasks.BackgroundTasksManagerDummy

public class BackgroundTasksManagerProviderDummy : BackgroundTasksManagerProvider {

    override fun getBackgroundTasksManager(): Single<BackgroundTasksManager> =
        Single.just(BackgroundTasksManagerDummy())
}
