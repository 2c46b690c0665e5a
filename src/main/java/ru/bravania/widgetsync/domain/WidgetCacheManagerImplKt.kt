/*
 * Declares only a private logging tag, visible in this file alone.
 */
package ru.bravania.widgetsync.domain

private const val TAG = "WidgetCacheManagerImpl"
