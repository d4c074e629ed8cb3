package app.media;

/**
 * A failure to open a media DRM session, wrapping its cause.
 */
public class MediaDrmException extends Exception {

    public MediaDrmException(Throwable cause) {
        super(cause);
    }
}
