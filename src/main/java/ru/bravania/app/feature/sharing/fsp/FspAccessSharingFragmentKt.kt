/*
 * Exposes the component of an FspAccessSharingFragment; any other Fragment fails the cast.
 */
@file:JvmName("FspAccessSharingFragmentKt")

package ru.bravania.app.feature.sharing.fsp

import androidx.fragment.app.Fragment

val Fragment.fspComponent: FspAccessSharingComponent
    get() {
        return (this as FspAccessSharingFragment).fspAccessSharingComponent
    }
