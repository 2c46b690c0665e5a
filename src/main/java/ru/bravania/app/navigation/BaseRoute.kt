/*
 * Marks app routes as navigation3 keys for navigators and serialization.
 */
package ru.bravania.app.navigation

import androidx.navigation3.runtime.NavKey

interface BaseRoute : NavKey
