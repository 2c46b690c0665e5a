/*
 * Maps LockType to and from the Int in locks.lock_type using TYPE_PIN and TYPE_PATTERN; the
 * exhaustive when needs a new branch if LockType grows.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter

@ProvidedTypeConverter
internal class LockTypeConverter {

    @TypeConverter
    fun toDbValue(type: LockType): Int = when (type) {
        LockType.PIN -> TYPE_PIN
        LockType.PATTERN -> TYPE_PATTERN
    }

    /**
     * Codes other than 1 and 2 throw IllegalStateException.
     */
    @TypeConverter
    fun fromDbValue(value: Int): LockType = when (value) {
        TYPE_PIN -> LockType.PIN
        TYPE_PATTERN -> LockType.PATTERN
        else -> error("unexpected lockType db value: $value")
    }
}
