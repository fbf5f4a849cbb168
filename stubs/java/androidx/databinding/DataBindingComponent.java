/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here. The app passes no component; this is the type the bindings name.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
