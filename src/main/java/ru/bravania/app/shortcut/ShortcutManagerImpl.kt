/*
 * Publishes items as the app's dynamic launcher shortcuts through ShortcutManagerCompat, replacing
 * the previous set each time. setShortcuts reads the current dynamic ids, clears them, disables
 * the ones absent from the new list, and then publishes one ShortcutInfoCompat per item built by
 * buildShortcutInfo. removeAllShortcuts follows the same read, remove and disable order for every
 * current dynamic id.
 */
package ru.bravania.app.shortcut

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import ru.bravania.app.R
import ru.bravania.lib.log.SLog

private const val TAG = "ShortcutManager"

class ShortcutManagerImpl(
    private val context: Context
) : ShortcutManager {

    override fun setShortcuts(shortcuts: List<ItemShortcut>) {
        try {
            val keptIds = shortcuts.map { it.key }.toSet()
            // Only ids dropped from the new set are disabled, so pinned copies of kept ids stay usable.
            val droppedIds = ShortcutManagerCompat.getDynamicShortcuts(context)
                .map { it.id }
                .filterNot { it in keptIds }
            // This must come after the read above, because once it runs getDynamicShortcuts no
            // longer reports the ids that need disabling.
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            ShortcutManagerCompat.disableShortcuts(context,
                droppedIds,
                context.resources.getString(R.string.shortcut_cmd_error))
            // Rank follows list order, so items A, B and C get ranks 0, 1 and 2.
            ShortcutManagerCompat.setDynamicShortcuts(context,
                shortcuts.mapIndexed { position, shortcut ->
                    buildShortcutInfo(position, shortcut)
                })
        } catch (ex: Throwable) {
            // Any failure is only logged and never reaches the caller, even one that happens after
            // the old set was already removed.
            SLog.e(TAG, "[setShortcuts] failed: %s", ex)
        }
    }

    override fun removeAllShortcuts() {
        val shortcutsToRemove = ShortcutManagerCompat.getDynamicShortcuts(context)
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        ShortcutManagerCompat.disableShortcuts(context,
            shortcutsToRemove.map { it.id },
            context.resources.getString(R.string.shortcut_cmd_error))
    }

    private fun buildShortcutInfo(position: Int, item: ItemShortcut): ShortcutInfoCompat {
        val shortcut = ShortcutInfoCompat.Builder(context, item.key)
        val destination = item.destination
        if (destination is Intent) {
            shortcut.setIntent(destination)
        }
        shortcut.setShortLabel(item.name)
        shortcut.setLongLabel(item.name)
        shortcut.setRank(position)
        // The when has no else branch, so a new ItemShortcut subtype will not compile until it
        // gets an icon branch here.
        val iconCompat = when (item) {
            is ItemShortcutResourceUri -> IconCompat.createWithAdaptiveBitmapContentUri(item.iconUri)
            is ItemShortcutResourceBitmap -> IconCompat.createWithAdaptiveBitmap(item.bitmap)
        }
        shortcut.setIcon(iconCompat)
        return shortcut.build()
    }
}
