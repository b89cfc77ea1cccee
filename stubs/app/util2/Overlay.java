/*
 * Stand-in for a Google Mobile Ads internal interface (named Overlay in the app's util2 package),
 * which has no public name: the one member the merged app classes implement.
 */
package app.util2;

public interface Overlay {
    Object get_stats_by_id();
}
