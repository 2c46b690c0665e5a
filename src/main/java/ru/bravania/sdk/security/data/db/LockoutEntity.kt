package ru.bravania.sdk.security.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockScope

/**
 * Состояние блокировки по неудачным попыткам разлока.
 * @property id - идентификатор записи.
 * @property failedAttemptCount - кол-во неудачных попыток разлока.
 * @property lastAttemptTime - время последней попытки разлока.
 * @property scope - область блокировки (приложение/фича).
 * @property inputType - способ ввода (пин-код/графический ключ/отпечаток).
 */
@Entity(
    tableName = "lockouts",
    indices = [Index("id")],
)
/**
 * lastAttemptTime is a 32-bit Int, capped at 2147483647. Rows are looked up by scope and
 * inputType, which are neither indexed nor unique, so several rows may match.
 */
class LockoutEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "failed_attempts")
    val failedAttemptCount: Int,
    @ColumnInfo(name = "last_attempt_time")
    val lastAttemptTime: Int,
    @ColumnInfo(name = "scope")
    val scope: LockScope,
    @ColumnInfo(name = "input_type")
    val inputType: LockInputType,
)
