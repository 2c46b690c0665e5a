/*
 * Builds a navigator whose back stack survives process death. On construction it decodes a saved
 * JSON list of routes from SavedStateHandle, or uses the subclass's starting stack. On save it
 * encodes the current stack under the same key.
 */
package ru.bravania.app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

abstract class BaseNavigatorViewModel<Navigator : BaseNavigator<Route>, Route : BaseRoute>(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val json = Json {
        serializersModule = SerializersModule {
            contextual(BaseRoute::class, BaseRouteSerializer())
        }
    }

    /**
     * getSerializer, getInitialStack and createNavigator are all called during base construction,
     * before subclass properties are set.
     */
    private val listSerializer = ListSerializer(getSerializer())

    val navigator: Navigator = run {
        val restored = savedStateHandle.get<Bundle>(KEY_PROVIDER)?.getString(KEY_STACK)

        val initialStack = if (restored == null) {
            getInitialStack()
        } else {
            json.decodeFromString(listSerializer, restored)
        }
        createNavigator(initialStack)
    }

    init {
        // The provider runs at save time, so it captures the stack as it stands then.
        savedStateHandle.setSavedStateProvider(KEY_PROVIDER) {
            bundleOf(KEY_STACK to json.encodeToString(listSerializer, navigator.backStack.value))
        }
    }

    protected abstract fun getInitialStack(): List<Route>

    protected abstract fun getSerializer(): KSerializer<Route>

    protected abstract fun createNavigator(initialStack: List<Route>): Navigator
}

private const val KEY_STACK = "nav_stack"
private const val KEY_PROVIDER = "nav_state_provider"
