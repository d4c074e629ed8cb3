package app.drm;

/**
 * A DRM scheme that a {@link DrmFactory} offers.
 */
public interface DrmScheme {
}
