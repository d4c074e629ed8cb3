// Stand-in for the data-binding runtime (androidx.databinding, normally generated): DataBindingComponent.
package androidx.databinding;

/** Holder of binding-adapter instances; the app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
