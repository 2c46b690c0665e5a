/*
 * Stores the alarm widget's last state and the chosen alarm loading method in a private
 * SharedPreferences file, and reads them back. Each public method wraps its preference work in a
 * lazy Rx source subscribed on the injected scheduler, so nothing touches storage until
 * subscription. Saving writes a kind tag plus that kind's fields. Loading reads the tag first and
 * dispatches to the matching parse function, which shares the key constants with this class.
 */
package ru.bravania.sdk.alarmwidget.data

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetRepository
import ru.bravania.sdk.alarmwidget.domain.exception.NoAlarmsException
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSelected
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSupported
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListStandaloneMode
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListUnauthenticated
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod

class AlarmWidgetRepositoryImpl(
        private val context: Context,
        private val scheduler: Scheduler
) : AlarmWidgetRepository {

    /**
     * Opened on first use, which happens inside the Rx callables, so the lookup runs on the
     * scheduler thread rather than at construction.
     */
    private val prefs by lazy {
        context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        )
    }

    /**
     * Read failures, such as a missing or unknown kind, reach the subscriber as onError instead of
     * being thrown at the call site.
     */
    override fun getAlarmList(): Single<AlarmList> {
        return Single
                .fromCallable { getCachedWidgetItem() }
                .subscribeOn(scheduler)
    }

    override fun saveAlarmList(alarmList: AlarmList): Completable {
        return Completable
                .fromAction { cacheWidgetItem(alarmList) }
                .subscribeOn(scheduler)
    }

    /**
     * Alpha is written for every kind, but only AlarmListImpl adds device fields, the item count,
     * the items and the online flags. Both branches yield the same editor, so the single apply()
     * at the end queues all puts as one asynchronous write. Keys left over from an earlier, longer
     * list stay in the file, but reading stops at the newly stored LIST_SIZE.
     */
    private fun cacheWidgetItem(alarmList: AlarmList) {
        val editor = prefs.edit().putFloat(
                ALPHA,
                alarmList.alpha
        )
        when (alarmList) {
            is AlarmListImpl -> editor.apply {
                putString(
                        KIND,
                        IMPL
                )

                putLong(
                        DEVICE_ID,
                        alarmList.deviceId
                )
                putString(
                        DEVICE_NAME,
                        alarmList.deviceName
                )

                // LIST_SIZE bounds the read loop in getAlarmItems, so it must equal the number of
                // items written just below.
                putInt(
                        LIST_SIZE,
                        alarmList.list.size
                )
                putAlarmItems(this, alarmList.list)

                putBoolean(
                        ONLINE,
                        alarmList.online
                )
                putBoolean(
                        BLE_ONLINE,
                        alarmList.bleOnline
                )

            }
            is AlarmListDeviceNotSelected -> editor.putString(
                    KIND,
                    DEVICE_NOT_SELECTED
            )
            is AlarmListDeviceNotSupported -> editor.putString(
                    KIND,
                    DEVICE_NOT_SUPPORTED
            )
            is AlarmListUnauthenticated -> editor.putString(
                    KIND,
                    UNAUTHENTICATED
            )
            is AlarmListStandaloneMode-> editor.putString(
                    KIND,
                    STANDALONE_MODE
            )
        }
                .apply()
    }

    private fun getCachedWidgetItem(): AlarmList {
        // When nothing has been saved yet, the default matches no branch, so the read ends in an
        // IllegalStateException.
        val kind = prefs.getString(KIND, EMPTY)

        return when (kind) {
            IMPL -> parseAlarmListItem(prefs)
            DEVICE_NOT_SELECTED -> parseDeviceNotSelectedItem(prefs)
            DEVICE_NOT_SUPPORTED -> parseDeviceNotSupportedItem(prefs)
            UNAUTHENTICATED -> parseUnauthenticatedItem(prefs)
            STANDALONE_MODE -> parseStandaloneItem(prefs)
            else -> error("Unsupported alarm widget item: $kind")
        }
    }

    /**
     * A missing or empty value becomes NoAlarmsException. A stored name that matches no
     * AlarmLoadMethod constant makes valueOf throw IllegalArgumentException, and either way the
     * Single errors.
     */
    override fun getAlarmLoadMethod(): Single<AlarmLoadMethod> {
        return Single.fromCallable {
            prefs.getString(
                    ALARM_LOAD_METHOD,
                    EMPTY
            )?.let {
                if (it.isEmpty())
                    null
                else AlarmLoadMethod.valueOf(it)
            } ?: throw NoAlarmsException()
        }.subscribeOn(scheduler)
    }

    override fun putAlarmLoadMethod(v3Attribute: Boolean, v6Attribute: Boolean): Completable {
        return Completable.fromAction {
            // SETTINGS wins when both flags are true. When neither is set, the Completable fails
            // with NoAlarmsException and nothing is written.
            val method = when {
                v3Attribute -> AlarmLoadMethod.SETTINGS
                v6Attribute -> AlarmLoadMethod.XML_SETTINGS
                else -> throw NoAlarmsException()
            }
            // The enum name is stored so that getAlarmLoadMethod can restore it with valueOf.
            val value = method.name
            prefs.edit().putString(
                    ALARM_LOAD_METHOD,
                    value
            ).apply()
        }.subscribeOn(scheduler)
    }
}
