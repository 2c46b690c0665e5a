/*
 * Supplies the track repository and interactor within TrackSdkScope. The repository gets the DAO,
 * the client's track service and the scheduler. The interactor wraps that same scoped repository,
 * so each component instance holds one of each.
 */
package ru.bravania.sdk.track

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.track.data.TrackDAO
import ru.bravania.sdk.track.data.TrackRepositoryImpl
import ru.bravania.sdk.track.domain.TrackInteractor
import ru.bravania.sdk.track.domain.TrackInteractorImpl
import ru.bravania.sdk.track.domain.TrackRepository

@Module
class TrackSdkModule {

	@Provides
	@TrackSdkScope
	fun provideTrackRepository(
		slnetClient: SlnetClient,
		trackDao: TrackDAO,
		scheduler: Scheduler
	): TrackRepository =
		TrackRepositoryImpl(trackDao, slnetClient.track, scheduler)

	@Provides
	@TrackSdkScope
	fun provideTrackInteractor(
		repository: TrackRepository,
		scheduler: Scheduler
	): TrackInteractor =
		TrackInteractorImpl(repository, scheduler)
}
