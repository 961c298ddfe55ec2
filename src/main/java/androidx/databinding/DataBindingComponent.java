package androidx.databinding;

/**
 * The binding component type that the runtime passes to every binding. No binding adapter here is
 * an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
