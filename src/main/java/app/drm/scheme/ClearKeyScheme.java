package app.drm.scheme;

import app.drm.DrmScheme;

/**
 * The ClearKey scheme (keys sent in the clear).
 */
public final class ClearKeyScheme implements DrmScheme {
}
