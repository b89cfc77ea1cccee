package app.glsource;

/**
 * An extra output hung on a render chain; GlRenderer.destroyAll frees it with the chain.
 */
public interface AuxiliaryTarget {
    void destroy();
}
