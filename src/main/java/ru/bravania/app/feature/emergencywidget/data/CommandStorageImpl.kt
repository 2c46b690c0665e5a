/*
 * Persists one CommandList per id in the private SharedPreferences file commandList, as flat
 * entries keyed by the id, a field key and, for items, the item index. saveCommandList writes the
 * device fields, the item count and each item; loadCommandList reads the count back and rebuilds
 * items from the same keys, so both must keep the same key layout.
 */
package ru.bravania.app.feature.emergencywidget.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage
import ru.bravania.app.feature.emergencywidget.model.CommandItem
import ru.bravania.app.feature.emergencywidget.model.CommandList
import ru.bravania.lib.log.SLog

private const val TAG = "CommandStorage"

private const val SHARED_PREFERENCE_NAME = "commandList"
private const val KEY_SIZE = "commandSize"
private const val KEY_DEVICE_ID = "deviceId"
private const val KEY_DEVICE_NAME = "deviceName"
private const val KEY_COMMAND_KEY = "commandKey"
private const val KEY_COMMAND_PHONE = "commandPhone"
private const val KEY_COMMAND_VALUE = "commandValue"
private const val KEY_COMMAND_TYPE = "commandType"

private const val KEY_COMMAND_TYPE_SMS = "CommandViaSms"
private const val KEY_COMMAND_TYPE_CALL = "CommandViaCall"

private const val EMPTY = ""

class CommandStorageImpl constructor(
    private val context: Context
) : CommandStorage {

    /**
     * Opened on first use, so constructing the class does not touch storage.
     */
    private val sharedPreference: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    override fun loadCommandList(id: String): CommandList {
        val list = arrayListOf<CommandItem>()
        // An id never saved loads as deviceId -1, an empty name and, with size 0, no items.
        val deviceId = sharedPreference.getLong(id + KEY_DEVICE_ID, -1L)
        val deviceName = sharedPreference.getString(id + KEY_DEVICE_NAME, EMPTY) ?: EMPTY
        val commandSize = sharedPreference.getInt(id + KEY_SIZE, 0)
        for (i in 0 until commandSize) {
            // The item name is stored under KEY_COMMAND_KEY.
            val name = sharedPreference.getString(id + KEY_COMMAND_KEY + i, EMPTY) ?: EMPTY
            val phone = sharedPreference.getString(id + KEY_COMMAND_PHONE + i, EMPTY) ?: EMPTY
            val value = sharedPreference.getString(id + KEY_COMMAND_VALUE + i, EMPTY) ?: EMPTY
            // An entry with a missing or unknown type string is skipped, so the result can hold
            // fewer items than commandSize.
            val type = when (sharedPreference.getString(id + KEY_COMMAND_TYPE + i, EMPTY)) {
                KEY_COMMAND_TYPE_CALL -> CommandItem.Type.CALL
                KEY_COMMAND_TYPE_SMS -> CommandItem.Type.SMS
                else -> continue
            }
            list.add(CommandItem(name, phone, value, type))
        }
        SLog.v(TAG, "[loadCommandList] id = %s commands = %s", id, list)
        return CommandList(deviceId, deviceName, ArrayList(list))
    }

    override fun saveCommandList(id: String, list: CommandList) {
        SLog.v(TAG, "[saveCommandList] id = %s commands = %s", id, list)
        // The core-ktx edit block applies all changes together, asynchronously. Entries left at
        // indices past the new size from a longer earlier list stay, but loading stops at the
        // stored size.
        sharedPreference.edit {
            putLong(id + KEY_DEVICE_ID, list.deviceId)
            putString(id + KEY_DEVICE_NAME, list.deviceName)
            putInt(id + KEY_SIZE, list.list.size)
            list.list.forEachIndexed { index, commandItem ->
                putString(id + KEY_COMMAND_KEY + index, commandItem.name)
                putString(id + KEY_COMMAND_PHONE + index, commandItem.phone)
                putString(id + KEY_COMMAND_VALUE + index, commandItem.value)
                putString(id + KEY_COMMAND_TYPE + index, when (commandItem.type) {
                    CommandItem.Type.CALL -> KEY_COMMAND_TYPE_CALL
                    CommandItem.Type.SMS -> KEY_COMMAND_TYPE_SMS
                })
            }
        }
    }

    /**
     * Only the device fields and size are removed; item entries remain, yet with the size gone
     * loadCommandList reads none of them.
     */
    override fun clear(id: String) {
        SLog.v(TAG, "[clear] id = %s", id)
        sharedPreference.edit {
            remove(id + KEY_DEVICE_ID)
            remove(id + KEY_DEVICE_NAME)
            remove(id + KEY_SIZE)
        }
    }
}
