/*
 * Generated-code equivalent: androidx.databinding.DataBindingComponent as the data-binding compiler
 * writes it for this project. No binding adapter here is an instance method, so the component has
 * no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
