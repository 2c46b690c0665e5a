/*
 * Assembles a FirebaseManager from a context, a TokenDeliveryManager and a Scheduler supplied
 * through the builder, plus a new FirebaseModule. initialize wraps the module's Firebase,
 * TokenDeliveryStorage and FirebaseManager factories in DoubleCheck. Each of those is therefore
 * created lazily on first use and then reused for the life of this component. The three builder
 * values are fixed instances. getManager is the only accessor and returns the same manager on
 * every call.
 */
package ru.bravania.firebase;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.firebase.domain.Firebase;
import ru.bravania.firebase.domain.FirebaseManager;
import ru.bravania.firebase.domain.TokenDeliveryManager;
import ru.bravania.firebase.domain.TokenDeliveryStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFirebaseComponent implements FirebaseComponent {
  private Provider<Firebase> provideFirebase$firebase_releaseProvider;

  private Provider<Context> contextProvider;

  private Provider<TokenDeliveryStorage> provideTokenDeliveryStorage$firebase_releaseProvider;

  private Provider<TokenDeliveryManager> deliveryManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<FirebaseManager> provideFirebaseManager$firebase_releaseProvider;

  private DaggerFirebaseComponent(FirebaseModule firebaseModuleParam, Context contextParam,
      TokenDeliveryManager deliveryManagerParam, Scheduler schedulerParam) {

    // All providers are set here before the component is handed out, so getManager can be called
    // right after build.
    initialize(firebaseModuleParam, contextParam, deliveryManagerParam, schedulerParam);

  }

  public static FirebaseComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FirebaseModule firebaseModuleParam, final Context contextParam,
      final TokenDeliveryManager deliveryManagerParam, final Scheduler schedulerParam) {
    // Built first because the manager factory below needs it; DoubleCheck makes the module method
    // run at most once per component.
    this.provideFirebase$firebase_releaseProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebase$firebase_releaseFactory.create(firebaseModuleParam));
    this.contextProvider = InstanceFactory.create(contextParam);
    // Depends on contextProvider, so that must already exist; the one storage instance is the same
    // one handed to the manager.
    this.provideTokenDeliveryStorage$firebase_releaseProvider = DoubleCheck.provider(FirebaseModule_ProvideTokenDeliveryStorage$firebase_releaseFactory.create(firebaseModuleParam, contextProvider));
    this.deliveryManagerProvider = InstanceFactory.create(deliveryManagerParam);
    this.schedulerProvider = InstanceFactory.create(schedulerParam);
    // Must come last because it reads every provider above; the first getManager call pulls
    // Firebase and storage through their own DoubleCheck wrappers.
    this.provideFirebaseManager$firebase_releaseProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseManager$firebase_releaseFactory.create(firebaseModuleParam, provideFirebase$firebase_releaseProvider, provideTokenDeliveryStorage$firebase_releaseProvider, deliveryManagerProvider, schedulerProvider));
  }

  @Override
  public FirebaseManager getManager() {
    return provideFirebaseManager$firebase_releaseProvider.get();
  }

  private static final class Builder implements FirebaseComponent.Builder {
    private Context context;

    private TokenDeliveryManager deliveryManager;

    private Scheduler scheduler;

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // Null is rejected at once with a NullPointerException instead of at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder deliveryManager(TokenDeliveryManager deliveryManager) {
      this.deliveryManager = Preconditions.checkNotNull(deliveryManager);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public FirebaseComponent build() {
      // Each value must have been set; a missing one makes build throw IllegalStateException
      // naming that class, so all three setters are required before build.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(deliveryManager, TokenDeliveryManager.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each component gets its own module instance, so the cached objects are not shared between
      // components.
      return new DaggerFirebaseComponent(new FirebaseModule(), context, deliveryManager, scheduler);
    }
  }
}
