/*
 * Extension functions let an activity implementing CanShowInAppPopup pick and display a popup.
 * showInAppPopup either runs selection at once or registers a destination listener that reruns it
 * on each navigation change. launch sorts descriptors by priority and hands each to selectPopup,
 * which consults the show-status flag, the availability manager and its asynchronous-style check
 * callback. handleShowSource renders the chosen popup, and finishInAppPopup disposes availability
 * managers and clears the flag.
 */
@file:JvmName("CanShowInAppPopupKt")

package ru.bravania.app.inapppopup

import android.graphics.Color
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import ru.bravania.app.getAppComponent
import ru.bravania.app.inapppopup.model.AffectedViews
import ru.bravania.app.inapppopup.model.AnyView
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.InAppPopupDescriptor
import ru.bravania.app.inapppopup.model.NavControlViews
import ru.bravania.app.inapppopup.model.SnackViewProvided
import ru.bravania.app.inapppopup.model.isAllowedToShowOnScreen
import ru.bravania.lib.log.SLog

private fun CanShowInAppPopup.observeNavControl(
    affectedViews: NavControlViews
) {
    // Only activities are handled; any other implementer silently skips observation.
    if (this !is AppCompatActivity) return

    val fragments = supportFragmentManager.fragments
    // first() throws NoSuchElementException if no NavHostFragment is among the activity's
    // fragments.
    val navHostFragment = fragments.filterIsInstance<NavHostFragment>().first()
    val navController = navHostFragment.findNavController()
    affectedViews.manager.callback = { id, destination ->
        SLog.v(TAG, "[observeNavControl] id = %s currentDestination = %s ", id, destination)
        launch(affectedViews, id)
    }
    // Removing before adding keeps the listener from being registered twice when showInAppPopup
    // runs again.
    navController.removeOnDestinationChangedListener(affectedViews.manager.listener)
    navController.addOnDestinationChangedListener(affectedViews.manager.listener)
}

/**
 * Метод вызываем только внутри [CanShowInAppPopup.showInAppPopup]
 */
private fun CanShowInAppPopup.launch(
    affectedViews: AffectedViews,
    @IdRes
    id: Int = NO_VIEW_ID
) {
    SLog.v(TAG, "[launch] no args")
    // The cast throws ClassCastException for non-activity implementers; a component is built on
    // every call.
    val component = (this as AppCompatActivity).getAppComponent().inAppPopupComponent().build()
    val tasks = component.inAppPopupManager
        .popups
        .map { it.descriptor }
        .sortedBy { it.priority }
    tasks.forEach { descriptor ->
        val showStatusHolder = component.inAppPopupShowStatusHolder
        // Если попап уже показан - сбрасываем статус и прекращаем перебор
        selectPopup(showStatusHolder, descriptor, affectedViews, id) { return }
    }
}

private fun CanShowInAppPopup.handleShowSource(
    descriptor: InAppPopupDescriptor
) {
    val viewProvider = descriptor.viewProvider
    when (viewProvider) {
        is FragmentProvided -> {
            inAppCredentials.value.let {
                viewProvider.showIfNecessary(it.additionalCredentials)
            }
        }
        is SnackViewProvided -> {
            val snackView = viewProvider.getViewOrNull() ?: return
            // An empty-text Snackbar anchored on targetView acts only as a container for the
            // custom view.
            val snack = inAppCredentials.value.let { Snackbar.make(it.targetView, "", Snackbar.LENGTH_LONG) }
            (snack.view as? Snackbar.SnackbarLayout)
                ?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    addView(snackView)
                }
            snack.show()
        }
        else -> SLog.d(TAG, "[handleShowSource] no view provided for inapp popup: %s", viewProvider)
    }
}

fun CanShowInAppPopup.showInAppPopup() {
    val affectedViews = inAppCredentials.value.affectedViews
    when(affectedViews) {
        is AnyView -> launch(affectedViews)
        is NavControlViews -> observeNavControl(affectedViews)
    }
}

/**
 * Method needed to dispose all availabilityManagers.
 *
 * Метод для очистки всех availabilityManager и сброса статуса показа попапа.
 */
fun CanShowInAppPopup.finishInAppPopup() {
    SLog.v(TAG, "[finishInAppPopup] no args")
    // Each descriptor's availability manager is disposed, then the flag is cleared so a later
    // showInAppPopup starts with nothing marked shown.
    val component = (this as AppCompatActivity).getAppComponent().inAppPopupComponent().build()
    component.inAppPopupManager.popups.forEach {
        it.descriptor.availabilityManager.dispose()
    }
    component.inAppPopupShowStatusHolder.shownOnScreen = false
}

private inline fun CanShowInAppPopup.selectPopup(
    inAppPopupShowStatusHolder: InAppPopupShowStatusHolder,
    descriptor: InAppPopupDescriptor,
    affectedViews: AffectedViews,
    id: Int,
    finish: () -> Unit
) {
    // A set flag means a popup was marked shown; it is reset to false and finish stops the
    // caller's loop before this descriptor is checked.
    if (inAppPopupShowStatusHolder.shownOnScreen) {
        inAppPopupShowStatusHolder.shownOnScreen = false
        finish()
        return
    }
    val availabilityManager = descriptor.availabilityManager
    val popupTypes = when(affectedViews) {
        is NavControlViews -> {
            // Navigation mode needs a destination id; the default NO_VIEW_ID or an id missing from
            // views throws IllegalStateException via error.
            if (id == NO_VIEW_ID) error("[CanShowInAppPopup.selectPopup] no view id for NavControlViews")
            affectedViews.views[id] ?: error("[CanShowInAppPopup.selectPopup] view with id $id in NavControlViews is null")
        }
        is AnyView -> affectedViews.allowedPopupTypes
    }
    // Descriptors whose manager rejects these popup types are skipped without ending the loop.
    if (!availabilityManager.isAllowedToShowOnScreen(popupTypes)) return
    descriptor.availabilityManager.check(inAppCredentials.value.additionalCredentials) {
        // Rechecking the flag here means that when several checks report true, only the first to
        // reach this point shows its popup and sets the flag.
        if (!inAppPopupShowStatusHolder.shownOnScreen && it) {
            inAppPopupShowStatusHolder.shownOnScreen = it
            handleShowSource(descriptor)
        }
    }
}

private const val NO_VIEW_ID = -1
private const val TAG = "CanShowInAppPopup"
