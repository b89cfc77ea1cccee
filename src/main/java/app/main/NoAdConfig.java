package app.main;

/**
 * The rewarded no-ad period's clock: the reward's end time is stored on elapsedRealtime shifted by
 * the same boot-time offset AdManager compares it with.
 */
public final class NoAdConfig {
    public static final int INSTANCE = 0;
    public static final long rewardOffset = ClockOffset.bootTimeOffset;
}
