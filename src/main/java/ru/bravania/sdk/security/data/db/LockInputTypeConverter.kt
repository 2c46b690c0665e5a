/*
 * Maps LockInputType to and from the Int stored in the lockouts input_type column, using the codes
 * 1, 2 and 4 from LockoutEntityKt.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import ru.bravania.sdk.security.domain.model.LockInputType

/**
 * Room does not create this class; an instance must be passed to the database builder.
 */
@ProvidedTypeConverter
internal class LockInputTypeConverter {

    @TypeConverter
    fun toDbValue(type: LockInputType): Int = when (type) {
        LockInputType.PIN -> LOCK_INPUT_TYPE_PIN
        LockInputType.PATTERN -> LOCK_INPUT_TYPE_PATTERN
        LockInputType.FINGERPRINT -> LOCK_INPUT_TYPE_FINGERPRINT
    }

    /**
     * Any other stored Int throws IllegalStateException, which fails the read.
     */
    @TypeConverter
    fun fromDbValue(value: Int): LockInputType = when (value) {
        LOCK_INPUT_TYPE_PIN -> LockInputType.PIN
        LOCK_INPUT_TYPE_PATTERN -> LockInputType.PATTERN
        LOCK_INPUT_TYPE_FINGERPRINT -> LockInputType.FINGERPRINT
        else -> error("unexpected lockInputType db value: $value")
    }
}
