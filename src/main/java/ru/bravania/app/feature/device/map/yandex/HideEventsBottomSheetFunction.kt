/*
 * Wraps TrackViewModel.hideEventsBottomSheet as a bound zero-argument function. invoke casts the
 * stored receiver back to TrackViewModel and calls that method. The metadata passed to
 * FunctionReferenceImpl names the same method.
 */
package ru.bravania.app.feature.device.map.yandex

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.bravania.app.feature.device.map.TrackViewModel

private class HideEventsBottomSheetFunction(trackViewModel: TrackViewModel
) : (
)->Unit, FunctionReferenceImpl(
    0, trackViewModel, TrackViewModel::class.java, "hideEventsBottomSheet", "hideEventsBottomSheet()V", 0
) {
    override fun invoke() {
        (receiver as TrackViewModel).hideEventsBottomSheet()
    }
}
