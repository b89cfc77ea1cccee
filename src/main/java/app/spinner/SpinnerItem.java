/*
 * Empty generic marker type; adapters receive an instance and keep it as source.
 */
package app.spinner;

public interface SpinnerItem<T> {
}
