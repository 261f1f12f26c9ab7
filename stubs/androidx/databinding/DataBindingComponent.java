// Stand-in for the androidx.databinding runtime (not served by any registry), written from its callers.
package androidx.databinding;

/**
 * The component that holds instance binding adapters. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
