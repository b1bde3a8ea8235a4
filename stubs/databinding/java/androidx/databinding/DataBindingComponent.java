// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry
// serves. The app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

/** Passed through the generated bindings; the app sets none, so it is always null here. */
public interface DataBindingComponent {
}
