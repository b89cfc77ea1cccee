/*
 * Marker type for closable resources; it adds nothing to Closeable.
 */
package app.sql;

import java.io.Closeable;

public interface Resource extends Closeable {
}
