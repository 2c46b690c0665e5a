package ru.bravania.app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry

/**
 * Shows the entry for the last route of [backStack] (the current screen). A system back press
 * calls [onBack]; the caller pops its navigator or closes the screen. Each route keeps its saved
 * state (scroll positions, rememberSaveable values) while it stays in the stack, keyed by the
 * entry's content key.
 *
 * Built on navigation3-runtime only: entries are switched with a cross-fade.
 */
@Composable
fun <T : Any> SLNavDisplay(
    backStack: List<T>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    entryProvider: (key: T) -> NavEntry<T>,
) {
    val current = backStack.lastOrNull() ?: return
    BackHandler(enabled = true, onBack = onBack)
    val stateHolder = rememberSaveableStateHolder()
    val contentKeys = remember { mutableMapOf<T, Any>() }
    SideEffect {
        contentKeys.keys.filter { it !in backStack }.forEach { route ->
            contentKeys.remove(route)?.let(stateHolder::removeState)
        }
    }
    AnimatedContent(
        targetState = current,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "SLNavDisplay",
    ) { key ->
        val entry = entryProvider(key)
        contentKeys[key] = entry.contentKey
        Box {
            stateHolder.SaveableStateProvider(entry.contentKey) {
                entry.Content()
            }
        }
    }
}
