/*
 * Declares the Room database that holds the `AuthEntity` table at schema version 2, exports its
 * schema, and exposes `AuthDao`.
 */
package ru.bravania.sdk.auth.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AuthEntity::class], version = AuthDatabase.VERSION, exportSchema = true)
internal abstract class AuthDatabase : RoomDatabase() {

    abstract val authDao: AuthDao

    companion object {
        internal const val VERSION: Int = 2
    }
}
