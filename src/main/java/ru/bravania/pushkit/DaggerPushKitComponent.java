/*
 * Wires the push-kit object graph: a builder collects seven caller-supplied values, and the
 * component turns them into providers that feed two module factories. Each plain value is wrapped
 * as a fixed-instance provider, while the token delivery storage and the PushKitManager are each
 * wrapped in DoubleCheck, so each is built at most once per component, on first request. Storage
 * is resolved through the manager factory's own arguments, so asking for the manager also builds
 * the storage if it does not exist yet. Callers go through builder(), set every value, call
 * build(), then getManager().
 */
package ru.bravania.pushkit;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.pushkit.domain.PushKit;
import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager;
import ru.bravania.pushkit.domain.model.PushKitProviderName;
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage;

public final class DaggerPushKitComponent {
    private DaggerPushKitComponent() {
    }

    /**
     * Each call returns a fresh Builder with nothing set, so components from separate builders
     * share no cached objects.
     */
    public static PushKitComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider per graph value; the seven instance providers hand back the exact objects
     * given to the builder on every get().
     */
    private static final class PushKitComponentImpl implements PushKitComponent {

        Provider<Context> contextProvider;

        Provider<String> flavorProvider;

        /**
         * Cached by DoubleCheck: the first get() builds the storage from context, flavor and
         * alternate provider name, and later calls return that same object.
         */
        Provider<TokenDeliveryStorage> provideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseProvider;

        Provider<TokenDeliveryManager> deliveryManagerProvider;

        Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider;

        Provider<Scheduler> schedulerProvider;

        Provider<PushKit> pushKitProvider;

        Provider<PushKitProviderName> altPushKitProviderNameProvider;

        /**
         * Cached the same way as the storage provider, so every getManager() call on one component
         * shares a single manager.
         */
        Provider<PushKitManager> providePushKitManager$android_bravania_pushkit_pushkit_releaseProvider;

        private final PushKitComponentImpl pushKitComponentImpl = this;

        PushKitComponentImpl(PushKitModule pushKitModuleParam, Context contextParam, String flavorParam, TokenDeliveryManager deliveryManagerParam, TokenDeliveryErrorManager deliveryErrorManagerParam, Scheduler schedulerParam, PushKit pushKitParam, PushKitProviderName altPushKitProviderNameParam) {

            initialize(pushKitModuleParam, contextParam, flavorParam, deliveryManagerParam, deliveryErrorManagerParam, schedulerParam, pushKitParam, altPushKitProviderNameParam);

        }

        /**
         * Order matters because each factory captures the provider fields as they stand when
         * create runs: context, flavor and alternate name must be assigned before the storage
         * factory, and storage, delivery, error and scheduler providers before the manager
         * factory, or the factory would hold a null provider and fail on its first get().
         */
        private void initialize(final PushKitModule pushKitModuleParam, final Context contextParam, final String flavorParam, final TokenDeliveryManager deliveryManagerParam, final TokenDeliveryErrorManager deliveryErrorManagerParam, final Scheduler schedulerParam, final PushKit pushKitParam, final PushKitProviderName altPushKitProviderNameParam) {

            this.pushKitProvider = InstanceFactory.create(pushKitParam);

            this.contextProvider = InstanceFactory.create(contextParam);

            this.flavorProvider = InstanceFactory.create(flavorParam);

            this.altPushKitProviderNameProvider = InstanceFactory.create(altPushKitProviderNameParam);

            // Nothing is built here; DoubleCheck defers the module call until the first get().
            this.provideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseProvider = DoubleCheck.provider(PushKitModule_ProvideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseFactory.create(pushKitModuleParam, this.contextProvider, this.flavorProvider, this.altPushKitProviderNameProvider));

            this.deliveryManagerProvider = InstanceFactory.create(deliveryManagerParam);

            this.deliveryErrorManagerProvider = InstanceFactory.create(deliveryErrorManagerParam);

            this.schedulerProvider = InstanceFactory.create(schedulerParam);

            this.providePushKitManager$android_bravania_pushkit_pushkit_releaseProvider = DoubleCheck.provider(PushKitModule_ProvidePushKitManager$android_bravania_pushkit_pushkit_releaseFactory.create(pushKitModuleParam, this.pushKitProvider, this.provideTokenDeliveryStorage$android_bravania_pushkit_pushkit_releaseProvider, this.deliveryManagerProvider, this.deliveryErrorManagerProvider, this.schedulerProvider));

        }

        @Override
        public PushKitManager getManager() {
            // The first call runs the module's manager method, which resolves the storage once
            // along the way; later calls return the cached manager.
            return providePushKitManager$android_bravania_pushkit_pushkit_releaseProvider.get();
        }

    }

    private static final class Builder implements PushKitComponent.Builder {
        /**
         * Every setter replaces any earlier value and throws NullPointerException on null, so a
         * field stays unset only if its setter was never called.
         */
        private Context context;

        private String flavor;

        private TokenDeliveryManager deliveryManager;

        private TokenDeliveryErrorManager deliveryErrorManager;

        private Scheduler scheduler;

        private PushKit pushKit;

        private PushKitProviderName altPushKitProviderName;

        @Override
        public Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder flavor(String flavor) {
            this.flavor = Preconditions.checkNotNull(flavor);
            return this;
        }

        @Override
        public Builder deliveryManager(TokenDeliveryManager deliveryManager) {
            this.deliveryManager = Preconditions.checkNotNull(deliveryManager);
            return this;
        }

        @Override
        public Builder deliveryErrorManager(TokenDeliveryErrorManager deliveryErrorManager) {
            this.deliveryErrorManager = Preconditions.checkNotNull(deliveryErrorManager);
            return this;
        }

        @Override
        public Builder scheduler(Scheduler scheduler) {
            this.scheduler = Preconditions.checkNotNull(scheduler);
            return this;
        }

        @Override
        public Builder pushKit(PushKit pushKit) {
            this.pushKit = Preconditions.checkNotNull(pushKit);
            return this;
        }

        @Override
        public Builder altPushKitProviderName(PushKitProviderName altPushKitProviderName) {
            this.altPushKitProviderName = Preconditions.checkNotNull(altPushKitProviderName);
            return this;
        }

        @Override
        public PushKitComponent build() {
            // Each check throws IllegalStateException naming the missing type; for example, with
            // everything but the scheduler set, the first four checks pass and the Scheduler check
            // fails.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(flavor, String.class);
            Preconditions.checkBuilderRequirement(deliveryManager, TokenDeliveryManager.class);
            Preconditions.checkBuilderRequirement(deliveryErrorManager, TokenDeliveryErrorManager.class);
            Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
            Preconditions.checkBuilderRequirement(pushKit, PushKit.class);
            Preconditions.checkBuilderRequirement(altPushKitProviderName, PushKitProviderName.class);
            // A new PushKitModule per build, so two build() calls on one builder yield two
            // components with separate cached storage and manager objects.
            return new PushKitComponentImpl(new PushKitModule(), context, flavor, deliveryManager, deliveryErrorManager, scheduler, pushKit, altPushKitProviderName);
        }

    }

}
