/*
 * Contract for components that run one upload pass per call.
 */
package app.perf2;

public interface  Uploader {
    void upload();
}
