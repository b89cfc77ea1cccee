/*
 * Unchecked Error type that carries only a message, handed unchanged to Error.
 */
package app.errors;

public final class LoadError extends Error {
    public LoadError(String str) {
        super(str);
    }
}
