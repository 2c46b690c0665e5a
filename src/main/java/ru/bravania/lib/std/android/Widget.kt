/*
 * Lists the component names of the widget providers declared by this app's own package. On API 26
 * and later it uses the per-package query; before that it filters the full installed list by
 * package name.
 */
package ru.bravania.lib.std.android

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import ru.bravania.lib.log.SLog

private const val TAG = "Widget"

val Context.widgetProviders: List<ComponentName>
    get()= try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager.getInstance(this)
                .getInstalledProvidersForPackage(packageName, null)
        } else {
            @Suppress("DEPRECATION")
            AppWidgetManager.getInstance(this).installedProviders.filter {
                it.provider.packageName == packageName
            }
        }.map { it.provider }
    } catch (t: Throwable) {
        SLog.e(TAG, "[Context.widgetProviders] failed: %s", t)
        SLog.report(NoInstalledAppWidgetProvidersException())
        emptyList()
    }

/**
 * The same as [widgetProviders], for callers that call it as a function.
 */
@JvmName("widgetProvidersOf")
fun Context.getWidgetProviders(): List<ComponentName> = widgetProviders
