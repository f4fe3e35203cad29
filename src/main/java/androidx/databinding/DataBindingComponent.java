package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app. This app declares no binding
 * adapters of its own, so it has no getters.
 */
public interface DataBindingComponent {
}
