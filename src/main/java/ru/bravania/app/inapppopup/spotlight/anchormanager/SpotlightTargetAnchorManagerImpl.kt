/*
 * Works out where and how a spotlight step should be highlighted on screen, and passes the result
 * to a callback. getTargetInfo asks the credentials which view identifier belongs to the step. It
 * then looks that view up in the activity or in the current navigation destination, or, for the
 * add-email case, builds info from the activity with no coordinates. For real views, the result is
 * produced at once when layout is settled, or deferred to the next layout pass. Coordinates are
 * computed differently depending on which credentials subtype the manager was built with.
 */
package ru.bravania.app.inapppopup.spotlight.anchormanager

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentials
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentialsDefault
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentialsScrollable
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStepImpl
import ru.bravania.app.inapppopup.spotlight.model.NoTargetCoordinates
import ru.bravania.app.inapppopup.spotlight.model.TargetCoordinatesImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetIndex
import ru.bravania.app.inapppopup.spotlight.model.TargetIndexEmpty
import ru.bravania.app.inapppopup.spotlight.model.TargetIndexImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetInfo
import ru.bravania.app.inapppopup.spotlight.model.ViewAddEmail
import ru.bravania.app.inapppopup.spotlight.model.ViewCommon
import ru.bravania.app.inapppopup.spotlight.model.ViewIdAddEmail
import ru.bravania.app.inapppopup.spotlight.model.ViewIdCommon
import ru.bravania.app.inapppopup.spotlight.model.ViewStatus
import ru.bravania.app.inapppopup.spotlight.model.getAddEmailInfo
import ru.bravania.app.inapppopup.spotlight.model.getTargetUiInfo
import ru.bravania.lib.log.SLog

private const val TAG = "SpotlightTargetAnchorManager"

/**
 * Holds the activity used for view lookup and window insets, and the credentials that both map
 * steps to view ids and select the coordinate mode.
 */
internal class SpotlightTargetAnchorManagerImpl(
    private val activity: FragmentActivity,
    private val credentials: SpotlightAdditionalCredentials,
) : SpotlightTargetAnchorManager {

    override fun getTargetInfo(
        step: ItemSpotlightStepImpl,
        showIndex: Boolean,
        onSuccess: (TargetInfo) -> Unit,
    ) {
        // Only the add-email branch skips view lookup; findViewByStep throws before this point if
        // a common view cannot be found.
        when (val viewStatus = findViewByStep(step.step)) {
            is ViewCommon -> {
                onViewDefined(item = step, showIndex = showIndex, viewStatus = viewStatus, onSuccess = onSuccess)
            }
            is ViewAddEmail -> {
                // The add-email target has no on-screen rectangle, so NoTargetCoordinates is sent
                // and the UI info comes from the activity instead of a view.
                onSuccess.invoke(
                    TargetInfo(
                        index = getTargetIndex(step, showIndex),
                        coordinates = NoTargetCoordinates,
                        uiInfo = activity.getAddEmailInfo()
                    )
                )
            }
        }
    }

    /**
     * onSuccess runs either synchronously within this call or later from a layout callback, so
     * callers must not assume it has fired when getTargetInfo returns; if the view never lays out
     * again, it never fires.
     */
    private fun onViewDefined(
        item: ItemSpotlightStepImpl,
        showIndex: Boolean,
        viewStatus: ViewCommon,
        onSuccess: (TargetInfo) -> Unit,
    ) {
        // Coordinates are used only once the view has been measured and no new layout is pending;
        // otherwise they could be stale or zero.
        if (viewStatus.view.isLaidOut && !viewStatus.view.isLayoutRequested) {
            onSuccess.invoke(
                TargetInfo(
                    index = getTargetIndex(item, showIndex),
                    coordinates = TargetCoordinatesImpl(viewStatus.view.getCoordinates()),
                    uiInfo = viewStatus.view.getTargetUiInfo(item.step),
                )
            )
        } else {
            viewStatus.view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes this a one-shot callback; without it,
                    // every later layout change would deliver another TargetInfo.
                    viewStatus.view.removeOnLayoutChangeListener(this)

                    // Index, coordinates and UI info are all read at layout time, not when the
                    // listener was registered.
                    onSuccess.invoke(
                        TargetInfo(
                            index = getTargetIndex(item, showIndex),
                            coordinates = TargetCoordinatesImpl(viewStatus.view.getCoordinates()),
                            uiInfo = viewStatus.view.getTargetUiInfo(item.step),
                        )
                    )
                }
            })
        }
    }

    /**
     * With showIndex true, a step whose index is 2 and count is 5 yields TargetIndexImpl(2, 5);
     * with false, it yields TargetIndexEmpty regardless of those values.
     */
    private fun getTargetIndex(
        item: ItemSpotlightStepImpl,
        showIndex: Boolean,
    ): TargetIndex {
        return if (showIndex) {
            TargetIndexImpl(index = item.index, count = item.count)
        } else {
            TargetIndexEmpty
        }
    }

    /**
     * The credentials decide the kind of target; only ViewIdCommon leads to an actual view lookup.
     */
    private fun findViewByStep(step: SpotlightStepType): ViewStatus {
        return when (val viewId = credentials.getViewIdByStep(step)) {
            is ViewIdCommon -> ViewCommon(view = findViewById(viewId.viewId))
            is ViewIdAddEmail -> ViewAddEmail
        }
    }

    /**
     * Searches the activity's view hierarchy first, then the view of the NavHostFragment's current
     * child destination, and throws if neither contains the id.
     */
    private fun findViewById(viewId: Int): View {
        val currentNavigationFragment = activity.supportFragmentManager.primaryNavigationFragment
        // This cast runs before either lookup, so the call fails whenever the activity's primary
        // navigation fragment is null or not a NavHostFragment, even if the view would be found in
        // the activity.
        val fragment = currentNavigationFragment as NavHostFragment
        return (activity.findViewById<View>(viewId)
            ?: fragment.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(viewId)
            ?: error(IllegalArgumentException("[SpotlightTargetAnchorManager.findViewById] view not found")))
            .also {
                SLog.v(TAG, "[findViewById] view: %s", it)
            }
    }

    /**
     * Builds the highlight rectangle in one of two coordinate spaces, chosen by the credentials
     * subtype given at construction.
     */
    private fun View.getCoordinates(): Rect {
        return Rect().apply {
            when (credentials) {
                is SpotlightAdditionalCredentialsDefault -> {
                    // Shift the global visible rect up by the status bar height
                    val statusBarHeight = this@getCoordinates.rootWindowInsets.let {
                        when {
                            // Above API 30 the system bar top inset is read ignoring visibility,
                            // so a temporarily hidden status bar still counts; older versions use
                            // the stable top inset.
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.R ->
                                it.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).top
                            else -> it.stableInsetTop
                        }
                    }

                    this@getCoordinates.getGlobalVisibleRect(this)
                    // Example: a status bar of 60 px and a global top of 300 give top 240, and
                    // bottom moves by the same 60, so the height is kept.
                    top -= statusBarHeight
                    bottom -= statusBarHeight
                }
                is SpotlightAdditionalCredentialsScrollable -> {
                    // Position inside the parent, shifted vertically by the scroll margin
                    val scrollMargin = (credentials as? SpotlightAdditionalCredentialsScrollable)?.scrollMargin ?: 0

                    // x and y are relative to the parent and include translation, and toInt
                    // truncates, so x 10.6, y 20, width 100, height 50 and scrollMargin 30 give
                    // left 10, top 50, right 110, bottom 100.
                    left = this@getCoordinates.x.toInt()
                    top = this@getCoordinates.y.toInt() + scrollMargin
                    right = (this@getCoordinates.x + this@getCoordinates.width).toInt()
                    bottom = (this@getCoordinates.y + this@getCoordinates.height).toInt() + scrollMargin
                }
            }
        }
    }
}
