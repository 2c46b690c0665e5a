/*
 * Maps LockScope to and from the Int in the lockouts scope column, with APP stored as 1 and
 * FEATURE as 2.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import ru.bravania.sdk.security.domain.model.LockScope

@ProvidedTypeConverter
internal class LockScopeConverter {

    @TypeConverter
    fun toDbValue(type: LockScope): Int = when (type) {
        LockScope.APP -> SCOPE_APP
        LockScope.FEATURE -> SCOPE_FEATURE
    }

    /**
     * Unknown stored values throw IllegalStateException rather than falling back to a scope.
     */
    @TypeConverter
    fun fromDbValue(value: Int): LockScope = when (value) {
        SCOPE_APP -> LockScope.APP
        SCOPE_FEATURE -> LockScope.FEATURE
        else -> error("unexpected lockScope db value: $value")
    }
}
