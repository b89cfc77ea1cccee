/*
 * Declares a list type over the constants of an enum type, tagged with Kotlin's mapped-collection
 * marker.
 */
package app.enumlist;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
