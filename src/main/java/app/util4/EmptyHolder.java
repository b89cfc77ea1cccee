/*
 * Declares a final class with no fields or methods of its own.
 */
package app.util4;

public final class EmptyHolder {
}
