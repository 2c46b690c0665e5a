/*
 * Base map fragment; each subclass must implement its own back-press handling.
 */
package ru.bravania.app.feature.device.map

import androidx.fragment.app.Fragment

abstract class MapFragment : Fragment() {
    abstract fun onBackPressed(): Boolean
}
