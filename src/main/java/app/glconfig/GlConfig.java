package app.glconfig;

/**
 * Render settings shared by the GL filters; mode is read when a RenderTargetFilter is made.
 */
public final class GlConfig {
    public static int mode;
}
