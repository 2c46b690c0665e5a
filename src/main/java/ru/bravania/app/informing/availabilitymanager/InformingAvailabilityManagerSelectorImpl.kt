/*
 * Chooses which informing to show. Each manager whose type is allowed contributes a stream of
 * manager-availability pairs. The first complete combination of their latest values is ranked, and
 * the highest-priority available manager becomes the result.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import ru.bravania.app.informing.InformingComposedData
import ru.bravania.app.informing.InformingType
import ru.bravania.app.informing.NoInformingData

class InformingAvailabilityManagerSelectorImpl(
        private val allowedInformingTypes: Set<InformingType>,
        private val managers: Set<InformingAvailabilityManager>,
        private val ioScheduler: Scheduler
) : InformingAvailabilityManagerSelector {

    /**
     * If no manager's type is allowed, combineLatest completes with no item and singleOrError
     * signals NoSuchElementException.
     */
    override val selectedInformingData: Maybe<InformingComposedData>
        get() = managers
                .filter { allowedInformingTypes.contains(it.type) }
                .map { manager -> manager.availability.map { manager to it } }
                .let { sources ->
                    Flowable
                            .combineLatest(sources) {
                                // Sorting before filtering makes first() the highest-priority
                                // available entry. For example, priorities 5 unavailable, 3
                                // available and 1 available select the 3. If nothing is available,
                                // the list is empty and the Maybe completes empty.
                                @Suppress("UNCHECKED_CAST")
                                it.filterIsInstance<Pair<InformingAvailabilityManager, InformingAvailability>>()
                                        .sortedByDescending { it.first.priority }
                                        .filter { it.second is InformingAvailable }
                            }
                            .take(1)
                            .singleOrError()
                            .filter { it.isNotEmpty() }
                            .map { it.first() }
                            .map { InformingComposedData(it.first.type, (it.second as? InformingAvailable)?.data ?: NoInformingData) }

                            .subscribeOn(ioScheduler)
                }

}
