package app.drm;

public interface DrmFactory {

    /**
     * A new array of the schemes on each call.
     */
    DrmScheme[] createSchemes();
}
