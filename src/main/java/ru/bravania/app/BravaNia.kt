package ru.bravania.app

import android.app.Application
import android.content.Context

private const val DATABASE_FILENAME = "sdk_db"
/**
 * IDs 1 to 5 are each used once; the list is ordered by name, not value.
 */
private const val ID_DIAGNOSTICS = 1
private const val ID_GET_BASE_URL = 3
private const val ID_GET_FEATURE_CONFIG_KEYS = 2
private const val ID_MIGRATE_TO_RUSTORE = 5
private const val ID_PUSH_MESSAGE = 4
private const val LOCKOUT_TIMEOUT = 30
private const val MAX_ATTEMPTS_COUNT = 3
private const val SLID_ENDPOINT = "https://id.vendor.example/"
private const val SLNET_ENDPOINT = "https://mobapp.vendor.example/json/"
private const val TAG = "BravaNia"
private const val VISION_GALLERY_LOAD_LIMIT = 50

val Application.appComponent: AppComponent
    get() = (this as BravaNia).appComponent

/**
 * Uses applicationContext, so an Activity or Service context also works; any other application
 * class throws ClassCastException.
 */
val Context.appComponent: AppComponent
    get() = (applicationContext as BravaNia).appComponent
