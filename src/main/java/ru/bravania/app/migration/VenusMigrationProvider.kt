/*
 * Moves stored sign-in data out of older SharedPreferences files into the auth SDK's storage,
 * which is a Room database row plus two newer preference files. All of the work happens in
 * onCreate. It reads the old values, writes them to the new places, and then deletes the old keys.
 * Any exception is logged and makes onCreate return false. The provider's data methods serve
 * nothing.
 */
package ru.bravania.app.migration

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import androidx.room.Room
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.auth.data.db.AuthDatabase
import ru.bravania.sdk.auth.data.db.AuthEntity

/**
 * Venus migration provider.
 */
class VenusMigrationProvider : ContentProvider() {
    // Properties ////////////////////////////////////////////////////////////////////////////////////////////

    private val curSlidPrefs: SharedPreferences by lazy { context!!.getSharedPreferences(PREFS_SLID, Context.MODE_PRIVATE) }
    /**
     * Each preference file is opened lazily on its first read, which happens inside onCreate after
     * the provider's context is attached. Before that, context!! would throw.
     */
    private val curSlnetUserPrefs: SharedPreferences by lazy { context!!.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE) }
    private val newSlidAuthPrefs: SharedPreferences by lazy { context!!.getSharedPreferences(PREFS_AUTH, Context.MODE_PRIVATE) }
    private val newSlnetUserIdPrefs: SharedPreferences by lazy { context!!.getSharedPreferences(PREFS_USER_ID, Context.MODE_PRIVATE) }

    // Methods ///////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(): Boolean {
        // All three migrate steps run before both clear steps. If any write throws, the clears are
        // skipped and the old keys stay for the next start.
        try {
            // load current
            val curSlidAppToken = curSlidPrefs.getString(SLID_APP_TOKEN, null)
            val curSlidUserToken = curSlidPrefs.getString(SLID_USER_TOKEN, null)
            // The long is read with -1 as its default, and takeIf turns that into null. So a
            // missing key and a stored -1 both count as no id.
            val curSlidUserId = curSlidPrefs.getLong(SLID_PROFILE_ID, NULL).takeIf { it != NULL }
            val curSlnetUserId = curSlnetUserPrefs.getLong(STARLINE_USER_ID, NULL).takeIf { it != NULL }
            // tokens are masked so that they never reach the log
            SLog.v(TAG, "[onCreate] curSlidAppToken: %s, curSlidUserToken: %s, curSlidUserId: %s, curSlidAppToken: %s",
                curSlidAppToken?.let { "<hidden>" }, curSlidUserToken?.let { "<hidden>" }, curSlidUserId, curSlnetUserId)

            // migrate data
            migrateDb(curSlidUserToken, curSlidUserId, curSlnetUserId)
            migrateSlidShared(curSlidAppToken, curSlidUserToken, curSlidUserId)
            migrateSlnetShared(curSlnetUserId)

            // clear old data
            clearSlidShared(curSlidAppToken, curSlidUserToken, curSlidUserId)
            clearSlnetShared(curSlnetUserId)

            return true
        } catch (e: Throwable) {
            // The error is logged here, and returning false reports that the provider failed to
            // start.
            SLog.e(TAG, "[onCreate] failed: %s", e)
            return false
        }
    }

    /**
     * Migrate SLID auth data to new SDK DB.
     */
    private fun migrateDb(curSlidUserToken: String?, curSlidUserId: Long?, curSlnetUserId: Long?) {
        // The database row needs all three values. For example, an app token and user id without a
        // user token skip this step, but migrateSlidShared still copies them.
        if (curSlidUserToken == null || curSlidUserId == null || curSlnetUserId == null) return

        // Main-thread queries are allowed because onCreate runs on the main thread and the DAO
        // calls below block.
        val db = Room.databaseBuilder(
            context!!.applicationContext,
            AuthDatabase::class.java,
            DB_NAME
        ).allowMainThreadQueries().build()

        try {
            val all = db.authDao.all().blockingGet()
            // A row is inserted only into an empty DB, so an account already stored there is never
            // overwritten. The old app kept no e-mail flag, so the row starts without one.
            if (all.isEmpty()) {
                val entity = AuthEntity(
                    slidUserToken = curSlidUserToken,
                    slidUserId = curSlidUserId,
                    slnetUserId = curSlnetUserId,
                    slidHasEmail = false
                )
                val result = db.authDao.insert(entity).blockingGet()
                SLog.d(TAG, "[migrateDb] completed[%s]", result)
            }
        } finally {
            // Closing in finally releases the database even when the query or insert throws. The
            // exception still reaches onCreate's catch.
            db.close()
        }
    }

    /**
     * Migrate SLID auth data to new SDK prefs storage.
     */
    @SuppressLint("ApplySharedPref")
    private fun migrateSlidShared(curSlidAppToken: String?, curSlidUserToken: String?, curSlidUserId: Long?) {
        // Returns only when all three are null. Otherwise only the present values are written, so
        // the new file's other keys are left as they were.
        if (curSlidAppToken == null && curSlidUserToken == null && curSlidUserId == null) return

        val prefs = newSlidAuthPrefs

        val editor = prefs.edit()
        if (curSlidAppToken != null) editor.putString(APP_TOKEN, curSlidAppToken)
        if (curSlidUserToken != null) editor.putString(USER_TOKEN, curSlidUserToken)
        if (curSlidUserId != null) editor.putLong(USER_ID, curSlidUserId)
        // commit blocks until the write finishes, which happens before onCreate reaches the clear
        // steps.
        editor.commit()
        SLog.d(TAG, "[migrateSlidShared] completed")
    }

    /**
     * Migrate SlNET user id to new SDK prefs storage.
     */
    @SuppressLint("ApplySharedPref")
    private fun migrateSlnetShared(curSlnetUserId: Long?) {
        // The SlNET id uses the same USER_ID key name as the SLID id, but it lives in a separate
        // preference file, so neither overwrites the other.
        if (curSlnetUserId != null) {
            val prefs = newSlnetUserIdPrefs
            val editor = prefs.edit()
            editor.putLong(USER_ID, curSlnetUserId)
            editor.commit()
            SLog.d(TAG, "[migrateSlnetShared] completed")
        }
    }

    /**
     * Clear SLID storage.
     */
    @SuppressLint("ApplySharedPref")
    private fun clearSlidShared(curSlidAppToken: String?, curSlidUserToken: String?, curSlidUserId: Long?) {
        // Uses the same guard as migrateSlidShared, but once past it, all three old keys are
        // removed whether or not each one was present.
        if (curSlidAppToken == null && curSlidUserToken == null && curSlidUserId == null) return

        val prefs = curSlidPrefs

        val editor = prefs.edit()
        editor.remove(SLID_APP_TOKEN)
        editor.remove(SLID_USER_TOKEN)
        editor.remove(SLID_PROFILE_ID)
        editor.commit()
        SLog.d(TAG, "[clearSlidShared] completed")
    }

    /**
     * Clear SlNET storage.
     */
    @SuppressLint("ApplySharedPref")
    private fun clearSlnetShared(curSlnetUserId: Long?) {
        if (curSlnetUserId != null) {
            val prefs = curSlnetUserPrefs
            val editor = prefs.edit()
            editor.remove(STARLINE_USER_ID)
            editor.commit()
            SLog.d(TAG, "[clearSlnetShared] completed")
        }
    }

    /**
     * Queries and getType return null, insert returns no URI, and delete and update report zero
     * rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}

private const val TAG = "VenusMigration"
private const val PREFS_AUTH = "auth_storage"
private const val APP_TOKEN = "app_token"
private const val USER_TOKEN = "user_token"
private const val USER_ID = "user_id"
private const val DB_NAME = "authsdk"
private const val PREFS_SLID = "slid"
private const val SLID_APP_TOKEN = "slid_app_token"
private const val SLID_APP_CODE = "slid_app_code"
private const val SLID_USER_TOKEN = "slid_user_token"
private const val SLID_PROFILE_ID = "slid_profile_id"
private const val STARLINE_USER_ID = "starline_user_id"
private const val PREFS_USER = "starline_user"
private const val PREFS_USER_ID = "user_id_storage"
private const val NULL = -1L
