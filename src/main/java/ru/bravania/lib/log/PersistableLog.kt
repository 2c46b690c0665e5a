package ru.bravania.lib.log

import java.io.File

/**
 * A log kept on disk, which can be measured, cleared and exported as one file.
 */
interface PersistableLog : SingleLog {
    fun getSize(): Long

    fun clear()

    fun prepareLogFile(): File?
}
