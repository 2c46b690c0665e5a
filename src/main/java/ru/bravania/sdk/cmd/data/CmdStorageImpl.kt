package ru.bravania.sdk.cmd.data

import android.content.Context
import android.content.SharedPreferences

/** Имя файла настроек для хранилища команд. */
private const val NAME = "cmd_storage"

/**
 * Хранилище меток времени для команд на основе [SharedPreferences].
 */
internal class CmdStorageImpl(private val context: Context) : CmdStorage {

    /**
     * The preferences file is opened on first access, not when the object is built.
     */
    private val prefs by lazy { context.getSharedPreferences(NAME, Context.MODE_PRIVATE) }

    override fun getTimestamp(cmdId: CmdId, defaultValue: Long): Long {
        return prefs.getLong(cmdId.toString(), defaultValue)
    }

    /**
     * The key is cmdId.toString(), so each CmdId needs a distinct, stable string form. commit()
     * writes synchronously and returns its result.
     */
    override fun putTimestamp(cmdId: CmdId, value: Long): Boolean {
        return prefs.edit()
            .putLong(cmdId.toString(), value)
            .commit()
    }
}
