/*
 * Builds the parking-pay feature's object graph on top of an AppComponent. The static builder
 * takes the app component and produces a feature component, which gives out a fresh builder for
 * each screen's subcomponent. A subcomponent builder collects that screen's inputs, such as
 * payment data, a session id or map helpers, and refuses to build until the required ones are set.
 * The built subcomponent then puts its view-model factory together from interactors fetched from
 * the app component plus a navigator and a date format provider. The navigator and date format
 * provider are created once per feature component and shared by all subcomponents built from it.
 */
package ru.bravania.app.feature.parkingpay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewComponent;
import ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewModelFactory;
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData;
import ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationComponent;
import ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationViewModelFactory;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;
import ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtComponent;
import ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModelFactory;
import ru.bravania.app.feature.parkingpay.info.ParkingPayInfoComponent;
import ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModelFactory;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapComponent;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModelFactory;
import ru.bravania.app.feature.parkingpay.map.ParkingPayNotificationManager;
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.app.feature.parkingpay.paymenthistory.ParkingPayPaymentHistoryComponent;
import ru.bravania.app.feature.parkingpay.paymenthistory.ParkingPayPaymentHistoryViewModelFactory;
import ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsComponent;
import ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModelFactory;
import ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewComponent;
import ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewModelFactory;
import ru.bravania.app.feature.parkingpay.sessioninfo.ParkingPaySessionInfoComponent;
import ru.bravania.app.feature.parkingpay.sessioninfo.ParkingPaySessionInfoViewModelFactory;
import ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsComponent;
import ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModelFactory;
import ru.bravania.app.mapbox.MapboxUrlsProvider;
import ru.bravania.app.util.ElapsedTimeFormatter;

/**
 * The unchecked and cast entries cover the (T) casts in SwitchingProvider.get, where one provider
 * class returns two unrelated types chosen by an int id.
 */
@SuppressWarnings({
		"unchecked",
		"rawtypes",
		"KotlinInternal",
		"KotlinInternalInJava",
		"cast",
		"deprecation"
})
public final class DaggerParkingPayFeatureComponent {
	// The private constructor blocks instances; callers go through builder().
	private DaggerParkingPayFeatureComponent() {
	}

	// Returns a new Builder on each call, so two callers never share a half-filled builder or the
	// feature component it produces.
	public static ParkingPayFeatureComponent.Builder builder() {
		return new Builder();
	}

	// Holds the app component between the setter and build(); it has no other state.
	private static final class Builder implements ParkingPayFeatureComponent.Builder {
		private AppComponent appComponent;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			// Rejects null at once with a NullPointerException, so a bad argument fails where it
			// is passed rather than later inside build().
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		@Override
		public ParkingPayFeatureComponent build() {
			// Throws IllegalStateException if appComponent(...) was never called, so calls must go
			// in the order appComponent(...) then build().
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			// A new module is created on every build, so two feature components built from the
			// same builder get separate navigator and date format instances while sharing one app
			// component.
			return new ParkingPayFeatureComponentImpl(new ParkingPayFeatureModule(), appComponent);
		}
	}

	// Feature-level scope: it keeps the app component and module, and it owns the two memoized
	// providers that its subcomponents read through their parent reference.
	private static final class ParkingPayFeatureComponentImpl implements ParkingPayFeatureComponent {
		/**
		 * Self-reference given to the switching providers and to every subcomponent builder so
		 * they can reach the parent's app component, module and providers.
		 */
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl = this;

		private final AppComponent appComponent;

		private final ParkingPayFeatureModule parkingPayFeatureModule;

		/**
		 * Package-private so nested subcomponent classes can read it directly; it is set in
		 * initialize and is null until the constructor has run it.
		 */
		Provider<ParkingPayFeatureNavigator> provideParkingPayFeatureNavigatorProvider;

		Provider<ParkingPayDateFormatProvider> provideDateFormatProvider;

		ParkingPayFeatureComponentImpl(ParkingPayFeatureModule parkingPayFeatureModuleParam,
				AppComponent appComponentParam) {
			this.appComponent = appComponentParam;
			this.parkingPayFeatureModule = parkingPayFeatureModuleParam;
			// Runs after both fields are assigned. The switching providers read appComponent and
			// parkingPayFeatureModule through the parent only when get() is first called, so those
			// fields must be set before any getter is used.
			initialize(parkingPayFeatureModuleParam, appComponentParam);
		}

		private void initialize(final ParkingPayFeatureModule parkingPayFeatureModuleParam,
				final AppComponent appComponentParam) {
			// DoubleCheck memoizes: the first get() runs SwitchingProvider case 0, and later calls
			// from any subcomponent return that same navigator, with double-checked locking
			// guarding the first creation.
			this.provideParkingPayFeatureNavigatorProvider = DoubleCheck
					.provider(new SwitchingProvider<ParkingPayFeatureNavigator>(parkingPayFeatureComponentImpl, 0));
			// Same pattern for id 1, so the date format provider is made once, on first use, and
			// shared by the confirmation, history and session-info screens and by
			// getDateFormatProvider.
			this.provideDateFormatProvider = DoubleCheck
					.provider(new SwitchingProvider<ParkingPayDateFormatProvider>(parkingPayFeatureComponentImpl, 1));
		}

		@Override
		public ParkingPayFeatureViewModelFactory getViewModelFactory() {
			// Builds a new factory on every call. Interactors and the UI scheduler are fetched
			// again each time, and checkNotNullFromComponent throws NullPointerException if the
			// app component returns null for any of them. Only the navigator is a shared, memoized
			// instance.
			return new ParkingPayFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getStoriesInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getParkingPayInteractor()), provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
		}

		@Override
		public ParkingPayInfoComponent.Builder getInfoComponent() {
			// Each call returns a new builder that holds only the parent reference, so inputs set
			// on one screen's builder never leak into another's.
			return new ParkingPayInfoComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPayConfirmationComponent.Builder getConfirmationComponent() {
			return new ParkingPayConfirmationComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPayPaymentHistoryComponent.Builder getPaymentHistoryComponent() {
			return new ParkingPayPaymentHistoryComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPaySettingsComponent.Builder getSettingsComponent() {
			return new ParkingPaySettingsComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPayMapComponent.Builder getMapComponent() {
			return new ParkingPayMapComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPayHasDebtComponent.Builder getHasDebtComponent() {
			return new ParkingPayHasDebtComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPayPaymentMethodsComponent.Builder getPaymentMethodsComponent() {
			return new ParkingPayPaymentMethodsComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPaySessionInfoComponent.Builder getSessionInfoComponent() {
			return new ParkingPaySessionInfoComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public PaymentStatusViewComponent.Builder getPaymentStatusComponent() {
			return new PaymentStatusViewComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ActiveSessionDetailsViewComponent.Builder getActiveSessionDetailsComponent() {
			return new ActiveSessionDetailsViewComponentBuilder(parkingPayFeatureComponentImpl);
		}

		@Override
		public ParkingPayDateFormatProvider getDateFormatProvider() {
			// Returns the memoized instance, the same object the subcomponents receive through
			// provideDateFormatProvider.
			return provideDateFormatProvider.get();
		}

		/**
		 * One Provider class serving several bindings: the int id picks which module method get()
		 * calls, which keeps one class in place of a class per binding.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

			private final int id;

			SwitchingProvider(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam, int idParam) {
				this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
				this.id = idParam;
			}

			@Override
			@SuppressWarnings("unchecked")
			public T get() {
				// The id is fixed at construction, so a given instance always takes the same
				// branch; DoubleCheck ensures each branch runs once per feature component.
				switch (id) {
				case 0: {
					// Case 0 needs the Application from the app component; a null Application
					// fails here with NullPointerException on first navigator use, not when the
					// component is built.
					return (T) ParkingPayFeatureModule_ProvideParkingPayFeatureNavigatorFactory.provideParkingPayFeatureNavigator(parkingPayFeatureComponentImpl.parkingPayFeatureModule, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getApplication()));
				}
				case 1: {
					// Case 1 needs only the module, so no app component lookup happens for the
					// date format provider.
					return (T) ParkingPayFeatureModule_ProvideDateFormatProviderFactory.provideDateFormatProvider(parkingPayFeatureComponentImpl.parkingPayFeatureModule);
				}
				default: {
					// Only ids 0 and 1 are created in initialize; any other id means the switch
					// and initialize have drifted apart, and AssertionError reports the bad id.
					throw new AssertionError(id);
				}
				}
			}
		}
	}

	// Builder for the info screen; paymentData is required.
	private static final class ParkingPayInfoComponentBuilder implements ParkingPayInfoComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ItemPaymentDTO paymentData;

		private ParkingPayInfoComponentBuilder(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayInfoComponentBuilder paymentData(ItemPaymentDTO paymentData) {
			// Null is refused at the setter; calling it twice keeps the last value.
			this.paymentData = Preconditions.checkNotNull(paymentData);
			return this;
		}

		@Override
		public ParkingPayInfoComponent build() {
			// Throws IllegalStateException naming ItemPaymentDTO if paymentData(...) was skipped
			// before build().
			Preconditions.checkBuilderRequirement(paymentData, ItemPaymentDTO.class);
			return new ParkingPayInfoComponentImpl(parkingPayFeatureComponentImpl, paymentData);
		}
	}

	// Keeps the payment data given to its builder for its whole life and passes that same object
	// into each factory it creates.
	private static final class ParkingPayInfoComponentImpl implements ParkingPayInfoComponent {
		private final ParkingPayInfoComponentImpl parkingPayInfoComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private final ItemPaymentDTO paymentData;

		ParkingPayInfoComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam,
				ItemPaymentDTO paymentDataParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
			this.paymentData = paymentDataParam;
		}

		@Override
		public ParkingPayInfoViewModelFactory getViewModelFactory() {
			// paymentData goes in first, then device, settings and parking-pay interactors, the
			// shared navigator and the UI scheduler; the order must match the factory
			// constructor's parameters.
			return new ParkingPayInfoViewModelFactory(paymentData, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// Builder for the confirmation screen; like the info builder it needs paymentData before
	// build().
	private static final class ParkingPayConfirmationComponentBuilder implements ParkingPayConfirmationComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ItemPaymentDTO paymentData;

		private ParkingPayConfirmationComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayConfirmationComponentBuilder paymentData(ItemPaymentDTO paymentData) {
			// Null is rejected here, so build() only has to check whether the setter was called.
			this.paymentData = Preconditions.checkNotNull(paymentData);
			return this;
		}

		@Override
		public ParkingPayConfirmationComponent build() {
			// A skipped setter fails here with IllegalStateException rather than producing a
			// component with null payment data.
			Preconditions.checkBuilderRequirement(paymentData, ItemPaymentDTO.class);
			return new ParkingPayConfirmationComponentImpl(parkingPayFeatureComponentImpl, paymentData);
		}
	}

	// Holds the payment data plus the parent reference and builds the confirmation factory on
	// demand.
	private static final class ParkingPayConfirmationComponentImpl implements ParkingPayConfirmationComponent {
		private final ParkingPayConfirmationComponentImpl parkingPayConfirmationComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private final ItemPaymentDTO paymentData;

		ParkingPayConfirmationComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam,
				ItemPaymentDTO paymentDataParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
			this.paymentData = paymentDataParam;
		}

		@Override
		public ParkingPayConfirmationViewModelFactory getViewModelFactory() {
			// Unlike the info factory it also takes the shared date format provider, and it takes
			// the parking-pay interactor before the settings interactor; the argument order
			// follows the factory's constructor.
			return new ParkingPayConfirmationViewModelFactory(paymentData, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getSettingsInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), parkingPayFeatureComponentImpl.provideDateFormatProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// The payment-history builder takes no inputs, so build() can be called at once and cannot
	// fail on a missing requirement.
	private static final class ParkingPayPaymentHistoryComponentBuilder implements ParkingPayPaymentHistoryComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ParkingPayPaymentHistoryComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		/**
		 * Returns a new subcomponent on each call; the subcomponents share only the parent's
		 * memoized navigator and date format provider.
		 */
		@Override
		public ParkingPayPaymentHistoryComponent build() {
			return new ParkingPayPaymentHistoryComponentImpl(parkingPayFeatureComponentImpl);
		}
	}

	private static final class ParkingPayPaymentHistoryComponentImpl implements ParkingPayPaymentHistoryComponent {
		private final ParkingPayPaymentHistoryComponentImpl parkingPayPaymentHistoryComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		ParkingPayPaymentHistoryComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayPaymentHistoryViewModelFactory getViewModelFactory() {
			// This is the one factory here that gets the time provider together with the date
			// format provider, both fetched or memoized as in the other factories.
			return new ParkingPayPaymentHistoryViewModelFactory(Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getTimeProvider()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), parkingPayFeatureComponentImpl.provideDateFormatProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}

		@Override
		public ParkingPayDateFormatProvider getDateFormatProvider() {
			// Returns the same memoized instance as the parent's getDateFormatProvider, not a
			// separate one for this screen.
			return parkingPayFeatureComponentImpl.provideDateFormatProvider.get();
		}
	}

	// Builder for the map screen; both notificationManager and timeFormatter come from the caller
	// rather than the app component, and both are required.
	private static final class ParkingPayMapComponentBuilder implements ParkingPayMapComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ParkingPayNotificationManager notificationManager;

		private ElapsedTimeFormatter timeFormatter;

		private ParkingPayMapComponentBuilder(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayMapComponentBuilder notificationManager(
				ParkingPayNotificationManager notificationManager) {
			// Null is rejected at the setter, so a caller passing null learns about it before
			// build().
			this.notificationManager = Preconditions.checkNotNull(notificationManager);
			return this;
		}

		@Override
		public ParkingPayMapComponentBuilder timeFormatter(ElapsedTimeFormatter timeFormatter) {
			// Same rule as the notification manager: null fails at once, and repeated calls keep
			// the last value.
			this.timeFormatter = Preconditions.checkNotNull(timeFormatter);
			return this;
		}

		@Override
		public ParkingPayMapComponent build() {
			// The checks run in order, so if both values are missing, the error names
			// ParkingPayNotificationManager first; after setting it, the next build() reports
			// ElapsedTimeFormatter.
			Preconditions.checkBuilderRequirement(notificationManager, ParkingPayNotificationManager.class);
			Preconditions.checkBuilderRequirement(timeFormatter, ElapsedTimeFormatter.class);
			return new ParkingPayMapComponentImpl(parkingPayFeatureComponentImpl, notificationManager, timeFormatter);
		}
	}

	// Holds the two caller-supplied helpers and passes those same instances into each map factory
	// it creates.
	private static final class ParkingPayMapComponentImpl implements ParkingPayMapComponent {
		private final ParkingPayMapComponentImpl parkingPayMapComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private final ParkingPayNotificationManager notificationManager;

		private final ElapsedTimeFormatter timeFormatter;

		ParkingPayMapComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam,
				ParkingPayNotificationManager notificationManagerParam, ElapsedTimeFormatter timeFormatterParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
			// The order of assignment has no effect here because the constructor makes no calls
			// between the stores.
			this.timeFormatter = timeFormatterParam;
			this.notificationManager = notificationManagerParam;
		}

		@Override
		public ParkingPayMapViewModelFactory getViewModelFactory() {
			// This factory takes nine arguments, more than any other here: settings, device,
			// parking-pay and vehicles interactors, the shared navigator, the builder's time
			// formatter, the time provider, the builder's notification manager and the UI
			// scheduler, in that order.
			return new ParkingPayMapViewModelFactory(Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getVehiclesInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), timeFormatter, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getTimeProvider()), notificationManager, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}

		@Override
		public MapboxUrlsProvider getMapboxUrlsProvider() {
			// Fetched from the app component on each call with no caching at this level; a null
			// result throws NullPointerException.
			return Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
		}
	}

	// Builder for the debt screen; paymentData is required before build().
	private static final class ParkingPayHasDebtComponentBuilder implements ParkingPayHasDebtComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ItemPaymentDTO paymentData;

		private ParkingPayHasDebtComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayHasDebtComponentBuilder paymentData(ItemPaymentDTO paymentData) {
			// Null is refused here; the value is stored as given.
			this.paymentData = Preconditions.checkNotNull(paymentData);
			return this;
		}

		@Override
		public ParkingPayHasDebtComponent build() {
			// Throws IllegalStateException if paymentData(...) was never called.
			Preconditions.checkBuilderRequirement(paymentData, ItemPaymentDTO.class);
			return new ParkingPayHasDebtComponentImpl(parkingPayFeatureComponentImpl, paymentData);
		}
	}

	// Holds the payment data and parent reference and builds the debt factory on demand.
	private static final class ParkingPayHasDebtComponentImpl implements ParkingPayHasDebtComponent {
		private final ParkingPayHasDebtComponentImpl parkingPayHasDebtComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private final ItemPaymentDTO paymentData;

		ParkingPayHasDebtComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam,
				ItemPaymentDTO paymentDataParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
			this.paymentData = paymentDataParam;
		}

		@Override
		public ParkingPayHasDebtViewModelFactory getViewModelFactory() {
			// Needs only the parking-pay interactor, the shared navigator and the UI scheduler
			// besides the payment data.
			return new ParkingPayHasDebtViewModelFactory(paymentData, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// The payment-methods builder takes no inputs, so build() always succeeds.
	private static final class ParkingPayPaymentMethodsComponentBuilder implements ParkingPayPaymentMethodsComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ParkingPayPaymentMethodsComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayPaymentMethodsComponent build() {
			return new ParkingPayPaymentMethodsComponentImpl(parkingPayFeatureComponentImpl);
		}
	}

	// Has no state of its own beyond the parent reference.
	private static final class ParkingPayPaymentMethodsComponentImpl implements ParkingPayPaymentMethodsComponent {
		private final ParkingPayPaymentMethodsComponentImpl parkingPayPaymentMethodsComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		ParkingPayPaymentMethodsComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPayPaymentMethodsViewModelFactory getViewModelFactory() {
			// The device and parking-pay interactors and the UI scheduler are fetched with null
			// checks on each call; the navigator is the shared memoized instance.
			return new ParkingPayPaymentMethodsViewModelFactory(Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// Builder for the session-info screen; both sessionId and sessionJustFinished must be set
	// before build().
	private static final class ParkingPaySessionInfoComponentBuilder implements ParkingPaySessionInfoComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		/**
		 * Boxed so that null can mark "not yet set"; build() checks for that null.
		 */
		private Long sessionId;

		private Boolean sessionJustFinished;

		private ParkingPaySessionInfoComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPaySessionInfoComponentBuilder sessionId(long sessionId) {
			// The primitive argument is autoboxed, so checkNotNull cannot fail here. For example,
			// sessionId(0L) stores Long 0 and build() accepts it, since only a missing call counts
			// as unset.
			this.sessionId = Preconditions.checkNotNull(sessionId);
			return this;
		}

		@Override
		public ParkingPaySessionInfoComponentBuilder sessionJustFinished(boolean sessionJustFinished) {
			// Boxed for the same reason: false is a valid value, and only the absence of a call is
			// rejected by build().
			this.sessionJustFinished = Preconditions.checkNotNull(sessionJustFinished);
			return this;
		}

		@Override
		public ParkingPaySessionInfoComponent build() {
			// Either setter left out makes build() throw IllegalStateException, so a caller must
			// pass sessionJustFinished(false) explicitly rather than rely on a default.
			Preconditions.checkBuilderRequirement(sessionId, Long.class);
			Preconditions.checkBuilderRequirement(sessionJustFinished, Boolean.class);
			return new ParkingPaySessionInfoComponentImpl(parkingPayFeatureComponentImpl, sessionId, sessionJustFinished);
		}
	}

	// Keeps the boxed session id and flag exactly as the builder passed them.
	private static final class ParkingPaySessionInfoComponentImpl implements ParkingPaySessionInfoComponent {
		private final ParkingPaySessionInfoComponentImpl parkingPaySessionInfoComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private final Long sessionId;

		private final Boolean sessionJustFinished;

		ParkingPaySessionInfoComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam,
				Long sessionIdParam, Boolean sessionJustFinishedParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
			this.sessionId = sessionIdParam;
			this.sessionJustFinished = sessionJustFinishedParam;
		}

		@Override
		public ParkingPaySessionInfoViewModelFactory getViewModelFactory() {
			// The session id and flag go first, then device and parking-pay interactors, the
			// shared navigator and date format provider, and the UI scheduler.
			return new ParkingPaySessionInfoViewModelFactory(sessionId, sessionJustFinished, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), parkingPayFeatureComponentImpl.provideDateFormatProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// The settings builder takes no inputs, so build() has no requirement to check.
	private static final class ParkingPaySettingsComponentBuilder implements ParkingPaySettingsComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ParkingPaySettingsComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPaySettingsComponent build() {
			return new ParkingPaySettingsComponentImpl(parkingPayFeatureComponentImpl);
		}
	}

	// Has no state of its own beyond the parent reference.
	private static final class ParkingPaySettingsComponentImpl implements ParkingPaySettingsComponent {
		private final ParkingPaySettingsComponentImpl parkingPaySettingsComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		ParkingPaySettingsComponentImpl(ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ParkingPaySettingsViewModelFactory getViewModelFactory() {
			// This is the one factory here that also gets the history interactor; like the other
			// app component values, it is null-checked on each call.
			return new ParkingPaySettingsViewModelFactory(Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getHistoryInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// The payment-status builder takes no inputs, so build() cannot fail on a missing value.
	private static final class PaymentStatusViewComponentBuilder implements PaymentStatusViewComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private PaymentStatusViewComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public PaymentStatusViewComponent build() {
			return new PaymentStatusViewComponentImpl(parkingPayFeatureComponentImpl);
		}
	}

	// Has no state of its own beyond the parent reference.
	private static final class PaymentStatusViewComponentImpl implements PaymentStatusViewComponent {
		private final PaymentStatusViewComponentImpl paymentStatusViewComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		PaymentStatusViewComponentImpl(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public PaymentStatusViewModelFactory getViewModelFactory() {
			// Needs only the parking-pay interactor, the shared navigator and the UI scheduler.
			return new PaymentStatusViewModelFactory(Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}

	// Builder for the active-session details screen; data is required before build().
	private static final class ActiveSessionDetailsViewComponentBuilder implements ActiveSessionDetailsViewComponent.Builder {
		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private ActiveSessionDetailsData data;

		private ActiveSessionDetailsViewComponentBuilder(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
		}

		@Override
		public ActiveSessionDetailsViewComponentBuilder data(ActiveSessionDetailsData data) {
			// Null is rejected here, so build() only has to check whether the setter was called.
			this.data = Preconditions.checkNotNull(data);
			return this;
		}

		@Override
		public ActiveSessionDetailsViewComponent build() {
			// Throws IllegalStateException naming ActiveSessionDetailsData if data(...) was
			// skipped.
			Preconditions.checkBuilderRequirement(data, ActiveSessionDetailsData.class);
			return new ActiveSessionDetailsViewComponentImpl(parkingPayFeatureComponentImpl, data);
		}
	}

	// Holds the session details data and passes that same object into each factory it builds.
	private static final class ActiveSessionDetailsViewComponentImpl implements ActiveSessionDetailsViewComponent {
		private final ActiveSessionDetailsViewComponentImpl activeSessionDetailsViewComponentImpl = this;

		private final ParkingPayFeatureComponentImpl parkingPayFeatureComponentImpl;

		private final ActiveSessionDetailsData data;

		ActiveSessionDetailsViewComponentImpl(
				ParkingPayFeatureComponentImpl parkingPayFeatureComponentImplParam,
				ActiveSessionDetailsData dataParam) {
			this.parkingPayFeatureComponentImpl = parkingPayFeatureComponentImplParam;
			this.data = dataParam;
		}

		@Override
		public ActiveSessionDetailsViewModelFactory getViewModelFactory() {
			// The data goes first, then the parking-pay interactor, the shared navigator and the
			// UI scheduler, matching the factory's constructor order.
			return new ActiveSessionDetailsViewModelFactory(data, Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getParkingPayInteractor()), parkingPayFeatureComponentImpl.provideParkingPayFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(parkingPayFeatureComponentImpl.appComponent.getUiScheduler()));
		}
	}
}
