/*
 * Stand-in for a Google Mobile Ads internal banner-tracker config (obfuscated info.BoardController),
 * which has no public name: only its tag, which EngineConfigResolver.createTrackerWithConfig reads.
 */
package info;

public class BoardController {
    public String tag;
}
