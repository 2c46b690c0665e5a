/*
 * Supplies the widget's storage and command manager implementations. Storage is built from the
 * bound Context, and the manager from CmdInteractor, the override-name map and the scheduler. Both
 * are scoped to EmergencyWidgetScope, so each component instance creates at most one of each.
 */
package ru.bravania.app.feature.emergencywidget

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.app.feature.emergencywidget.data.CommandManagerImpl
import ru.bravania.app.feature.emergencywidget.data.CommandStorageImpl
import ru.bravania.app.feature.emergencywidget.domain.CommandManager
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage
import ru.bravania.sdk.cmd.domain.CmdInteractor

@Module
class EmergencyWidgetModule {
    @Provides
    @EmergencyWidgetScope
    @JvmName("provideCommandStorage\$android_bravania_emergencywidget_starlineGoogleRelease")
    internal fun provideCommandStorage(context: Context): CommandStorage = CommandStorageImpl(context)

    /**
     * The manager receives the same name map that was bound into the component builder.
     */
    @Provides
    @EmergencyWidgetScope
    @JvmName("provideCommandManager\$android_bravania_emergencywidget_starlineGoogleRelease")
    internal fun provideCommandManager(
        cmdInteractor: CmdInteractor,
        overrideNames: HashMap<String, String>,
        uiScheduler: Scheduler
    ): CommandManager = CommandManagerImpl(cmdInteractor, overrideNames, uiScheduler)
}
