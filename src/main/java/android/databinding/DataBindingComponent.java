package android.databinding;

/**
 * The component that the generated bindings pass to their binding adapters. Every @BindingAdapter of this
 * app is a static method, so no adapter instance is needed and the component declares no getters.
 */
public interface DataBindingComponent {
}
