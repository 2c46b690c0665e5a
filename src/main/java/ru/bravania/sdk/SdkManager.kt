/*
 * Builds the SDK at process start. initialize creates a Room database, assembles the Dagger
 * SdkComponent from it and the host's collaborators, and stores it in sdkComponent. Only after
 * that does it wire the component's listener sets to their event sources. The order follows the
 * data: the builder needs the database, and listen reads the finished component.
 */
package ru.bravania.sdk

import android.content.Context
import android.app.Application
import androidx.room.Room
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.ComponentLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.db.SdkDatabaseImpl
import ru.bravania.sdk.db.migration.Migration_10_11
import ru.bravania.sdk.db.migration.Migration_11_12
import ru.bravania.sdk.db.migration.Migration_12_13
import ru.bravania.sdk.db.migration.Migration_13_14
import ru.bravania.sdk.db.migration.Migration_14_15
import ru.bravania.sdk.db.migration.Migration_1_2
import ru.bravania.sdk.db.migration.Migration_2_3
import ru.bravania.sdk.db.migration.Migration_3_4
import ru.bravania.sdk.db.migration.Migration_4_5
import ru.bravania.sdk.db.migration.Migration_5_6
import ru.bravania.sdk.db.migration.Migration_6_7
import ru.bravania.sdk.db.migration.Migration_7_8
import ru.bravania.sdk.db.migration.Migration_8_9
import ru.bravania.sdk.db.migration.Migration_9_10
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider
import ru.bravania.sdk.feedback.data.FeedbackChannels
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider

private const val TAG = "SdkManager"

/**
 * Holds the SDK graph of the process. initialize must run once, before anything reads
 * sdkComponent; reading it earlier throws UninitializedPropertyAccessException.
 */
object SdkManager {

    /**
     * Only initialize assigns this, replacing any earlier component.
     */
    lateinit var sdkComponent: SdkComponent
        private set

    /**
     * Opens the SDK database named by sdkContext's DbConfig with every schema migration up to the
     * current version, then builds the SDK component over it and the host's objects.
     */
    fun initialize(
        context: Context,
        localeManager: LocaleManager,
        timeProvider: TimeProvider,
        cmdWorkerProvider: CmdWorkerProvider,
        bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider,
        bluetoothManager: BluetoothManager,
        xmlSettingsSlpProvider: XmlSettingsSlpProvider,
        feedbackChannels: FeedbackChannels,
        vinManagerProvider: VinManagerProvider,
        sdkContext: SdkContext
    ) {
        SLog.d(TAG, "[initialize] db = %s", sdkContext.sdkConfig.dbConfig.name)
        // The as cast throws ClassCastException if applicationContext is not an Application. The
        // same Application then feeds Room, the component and the lifecycle hookup.
        val application = context.applicationContext as Application
        // Room chains these steps in order, so a file at version 3 runs Migration_3_4, then 4_5,
        // and on through 14_15 to reach 15. build() does not open the file, so a start version
        // with no chain to the database's declared version fails only when the database is first
        // opened.
        val sdkDatabase = Room
            .databaseBuilder(application, SdkDatabaseImpl::class.java, sdkContext.sdkConfig.dbConfig.name)
            .addMigrations(
                Migration_1_2(),
                Migration_2_3(),
                Migration_3_4(),
                Migration_4_5(),
                Migration_5_6(),
                Migration_6_7(),
                Migration_7_8(),
                Migration_8_9(),
                Migration_9_10(),
                Migration_10_11(),
                Migration_11_12(),
                Migration_12_13(),
                Migration_13_14(),
                Migration_14_15()
            )
            .build()
        // cmdWorkerProvider and xmlSettingsSlpProvider enter the graph under the names
        // bluetoothCmdWorkerProvider and bluetoothXmlSettingsProvider.
        sdkComponent = DaggerSdkComponent.builder()
            .sdkContext(sdkContext)
            .application(application)
            .localeManager(localeManager)
            .timeProvider(timeProvider)
            .sdkDatabase(sdkDatabase)
            .feedbackChannels(feedbackChannels)
            .bluetoothManager(bluetoothManager)
            .bluetoothDeviceManagerProvider(bluetoothDeviceManagerProvider)
            .vinManagerProvider(vinManagerProvider)
            .bluetoothCmdWorkerProvider(cmdWorkerProvider)
            .bluetoothXmlSettingsProvider(xmlSettingsSlpProvider)
            .build()
        // Runs after the assignment, so code reached from the subscriptions' first emissions can
        // already read sdkComponent.
        listen(application, sdkComponent)
    }

    /**
     * Hands the graph's listener sets their events: a session runs while any component of the app
     * (activity, service, receiver, worker) is started, the auth listeners follow the
     * authentication state, and the selection listeners get each device the user selects.
     */
    private fun listen(application: Application, component: SdkComponent) {
        // Both objects live on only through the subscriptions and lifecycle callbacks set up
        // below. If the application is not a LifecycleApplication, the as? yields null, no
        // callbacks are registered, and sessionOwner is never notified.
        val sessionOwner = SessionOwner()
        val selectedConsumer = SelectedConsumer()
        // Listeners are added before any subscription or lifecycle registration, so none misses an
        // event emitted straight away.
        component.sessionListeners.forEach { sessionOwner.addListener(it) }
        component.onSelectedListeners.forEach { selectedConsumer.addListener(it) }
        val authListeners = component.authListeners
        // Reading value obtains the auth interactor now, at initialize time. Each emitted state
        // fans out to all AuthListeners, and an error is only logged.
        component.authInteractor.value.state.subscribe(
            { authentication ->
                SLog.d(TAG, "[listen] authentication: %s", authentication)
                // The when is a statement with no else, so a state that is neither Authenticated
                // nor Unauthenticated reaches no listener.
                when (authentication) {
                    is Authenticated -> authListeners.forEach { it.onAuthenticated() }
                    is Unauthenticated -> authListeners.forEach { it.onUnauthenticated() }
                }
            },
            { SLog.e(TAG, "[listen] authentication failed: %s", it) }
        )
        // selectedConsumer, holding the OnSelectedListeners added above, takes each selection as
        // it is emitted; a failure is only logged.
        component.userInteractor.value.getSelected().subscribe(
            selectedConsumer,
            { SLog.e(TAG, "[listen] selected failed: %s", it) }
        )
        (application as? LifecycleApplication)?.registerComponentLifecycleCallbacks(
            ComponentLifecycleCallbacksBuilder()
                .onFirstComponentStarted { sessionOwner.notifySessionStarted() }
                .onLastComponentStopped { sessionOwner.notifySessionStopped() }
                .build()
        )
    }
}
