/*
 * Implements Statistics on AppMetrica, activating the SDK and a reporter under one API key as the
 * object is constructed. Events collect in a de-duplicated list, and report() sends them all in
 * order and then empties that list. Each attribute setter appends an update and rebuilds the whole
 * profile from every pending update. reportUserAttributes sends that profile under the given id
 * and clears the pending updates, so attributes must be set before it is called.
 */
package ru.bravania.lib.statistics.yandex

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import io.appmetrica.analytics.profile.UserProfileUpdate
import ru.bravania.lib.log.SLog
import ru.bravania.lib.statistics.Statistics

private const val TAG = "StatisticsYandex"

class StatisticsYandex(private val apiKey: String, private val context: Context): Statistics {

    /**
     * Set by initialize; every call goes through ?., so a null reporter silently drops events and
     * profiles.
     */
    private var reporter: IReporter? = null
    /**
     * Stays null until a setter runs, and until then reportUserAttributes only logs a warning.
     */
    private var userProfile: UserProfile? = null
    /**
     * Pending updates are replayed in insertion order on every rebuild, and both buildProfile and
     * reportUserAttributes hold the instance lock while touching them.
     */
    private val profileUpdates = mutableListOf<UserProfileUpdate<*>>()
    private var eventsList: List<Pair<String, Map<String, Any>>> = listOf()

    /**
     * Runs during construction, so the SDK is active before any event or attribute call.
     */
    init {
        initialize()
    }

    private fun initialize() {
        SLog.v(TAG, "[initialize] initializing statistics")

        /**
         * Инициализация [AppMetrica] SDK - основные данные
         */
        val config = AppMetricaConfig
            .newConfigBuilder(apiKey)
            .handleFirstActivationAsUpdate(false)
            .withLocationTracking(false)
            .withLogs()
            .withDataSendingEnabled(true)
            .build()
        AppMetrica.activate(context, config)

        /**
         * AppMetrica SDK - настройки и конфигурация репортера
         */
        val reporterConfig = ReporterConfig
            .newConfigBuilder(apiKey)
            .withLogs()
            .withDataSendingEnabled(true)
            .build()
        AppMetrica.activateReporter(context, reporterConfig)

        reporter = AppMetrica.getReporter(context, apiKey)
    }

    override fun buffer(eventName: String, eventParams: Map<String, Any>) {
        // event item could not duplicate another event items
        eventsList = (eventsList + listOf(Pair(eventName, eventParams))).distinct()

        SLog.v(TAG, "[buffer] eventName: %s, eventParams: %s, list: %s", eventName, eventParams, eventsList)
    }

    override fun report() {
        SLog.v(TAG, "[report] data: %s", eventsList)

        // Events are sent in buffer order; if reporter is null, nothing is sent but the buffer is
        // still cleared below.
        eventsList.forEach { item ->
            reporter?.reportEvent(item.first, item.second)
        }

        eventsList = listOf()
    }

    @Synchronized
    private fun buildProfile(update: UserProfileUpdate<*>): UserProfile {
        profileUpdates.add(update)
        val builder = UserProfile.newBuilder()
        profileUpdates.forEach { builder.apply(it) }
        return builder.build()
    }

    override fun setUserAttribute(key: String, value: String) {
        SLog.v(TAG, "[setUserAttribute] key: %s; value: %s", key, value)

        userProfile = buildProfile(Attribute.customString(key).withValue(value))
    }

    override fun setUserAttribute(key: String, value: Boolean) {
        SLog.v(TAG, "[setUserAttribute] key: %s; value: %s", key, value)

        userProfile = buildProfile(Attribute.customBoolean(key).withValue(value))
    }

    override fun setUserAttribute(key: String, value: Number) {
        SLog.v(TAG, "[setUserAttribute] key: %s; value: %s", key, value)

        // Every Number is sent as a Double, so an Int 5 becomes 5.0.
        userProfile = buildProfile(Attribute.customNumber(key).withValue(value.toDouble()))
    }

    @Synchronized
    override fun reportUserAttributes(profileId: Long) {
        userProfile?.let {
            SLog.v(TAG, "[reportUserAttributes] profileId: %s", profileId)

            // The Long is sent as its decimal string, for example 42 becomes "42".
            reporter?.setUserProfileID(profileId.toString())
            reporter?.reportUserProfile(it)
            // Sent now, so the next profile holds only attributes set after this report.
            profileUpdates.clear()
        } ?: run {
            SLog.w(TAG, "[reportUserAttributes] userProfile is undefined")
        }
    }
}
