/*
 * Maps each row of the tbl_auth table to a Kotlin object. The three unique indexes mean SQLite
 * rejects a second row that repeats a token, a slid user id or a slnet user id.
 */
package ru.bravania.sdk.auth.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        tableName = "tbl_auth",
        indices = [
            Index(value = arrayOf("slid_user_token"), unique = true),
            Index(value = arrayOf("slid_user_id"), unique = true),
            Index(value = arrayOf("slnet_user_id"), unique = true)
        ]
)
/**
 * A null id lets SQLite assign the primary key on insert. slidHasEmail is stored as INTEGER 0 or
 * 1.
 */
data class AuthEntity(
        @PrimaryKey @ColumnInfo(name = "id") var id: Long? = null,
        @ColumnInfo(name = "slid_user_token") val slidUserToken: String,
        @ColumnInfo(name = "slid_user_id") val slidUserId: Long,
        @ColumnInfo(name = "slid_auth_contact_id") val slidAuthContactId: Long? = null,
        @ColumnInfo(name = "slnet_user_id") val slnetUserId: Long,
        @ColumnInfo(name = "slid_user_has_email") val slidHasEmail: Boolean
)
