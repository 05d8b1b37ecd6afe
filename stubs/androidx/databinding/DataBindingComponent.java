// Stand-in for androidx.databinding.DataBindingComponent (AndroidX data binding runtime, not served
// by any registry here): the component handed to bindings; the app's bindings use no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
