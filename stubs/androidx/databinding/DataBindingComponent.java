// Stand-in for androidx.databinding.DataBindingComponent (AndroidX data binding runtime: only 9.x is
// served, which needs newer AndroidX and binding methods these classes lack): the component handed to bindings; the app's bindings use no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
