/*
 * Dagger module that builds the TrackInteractor as a TrackInteractorImpl from the three bound
 * dependencies.
 */
package ru.bravania.sdk.tracksupport;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.tracksupport.data.TrackDAO;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;
import ru.bravania.sdk.tracksupport.domain.TrackInteractorImpl;

@Module
public class TrackSupportSdkModule {

    /**
     * Because it is scoped, a component calls this at most once and reuses the result.
     */
    @Provides
    @TrackSupportSdkScope
    public TrackInteractor provideTrackInteractor(SlnetClient slnetClient, TrackDAO dao, Scheduler scheduler) {
        return new TrackInteractorImpl(slnetClient, dao, scheduler);
    }
}
