/*
 * Dagger component for the track SDK. Its builder takes a DAO, a network client and a scheduler,
 * and the graph built from them exposes the track interactor.
 */
package ru.bravania.sdk.track

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.track.data.TrackDAO
import ru.bravania.sdk.track.domain.TrackInteractor

@Component(modules = [TrackSdkModule::class])
@TrackSdkScope
interface TrackSdkComponent {

	@Component.Builder
	interface Builder {

		fun build(): TrackSdkComponent

		@BindsInstance
		fun dao(dao: TrackDAO)

		@BindsInstance
		fun slnetClient(slnetClient: SlnetClient): Builder

		@BindsInstance
		fun scheduler(scheduler: Scheduler): Builder
	}

	/**
	 * Built by TrackSdkModule from the scoped repository and the scheduler.
	 */
	val interactor: TrackInteractor
}
