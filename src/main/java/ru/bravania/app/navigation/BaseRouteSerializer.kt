/*
 * Reuses NavKeySerializer unchanged, registered as BaseRoute's contextual serializer.
 */
package ru.bravania.app.navigation

import androidx.navigation3.runtime.serialization.NavKeySerializer

class BaseRouteSerializer<Route : BaseRoute> : NavKeySerializer<Route>()
