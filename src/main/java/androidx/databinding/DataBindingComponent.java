package androidx.databinding;

/**
 * The app's data-binding component. Every binding adapter of the app is static, so the component
 * hands out no adapter instances; the bindings and DataBindingUtil only pass it along.
 */
public interface DataBindingComponent {
}
