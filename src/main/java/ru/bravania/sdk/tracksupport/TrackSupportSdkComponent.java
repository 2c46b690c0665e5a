/*
 * Declares the Dagger component that exposes one TrackInteractor built from a client, a DAO and a
 * scheduler bound through its builder.
 */
package ru.bravania.sdk.tracksupport;

import dagger.BindsInstance;
import dagger.Component;

import io.reactivex.Scheduler;

import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.tracksupport.data.TrackDAO;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

/**
 * Carries the same scope as the module's interactor provider, which lets that binding be cached
 * per component.
 */
@TrackSupportSdkScope
@Component(modules = {TrackSupportSdkModule.class})
public interface TrackSupportSdkComponent {

    TrackInteractor getTrackInteractor();

    @Component.Builder
    interface Builder {
        Builder slnetClient(@BindsInstance SlnetClient slnetClient);

        Builder dao(@BindsInstance TrackDAO dao);
        Builder scheduler(@BindsInstance Scheduler scheduler);

        TrackSupportSdkComponent build();
    }

}
