/*
 * Pairs one ViewExposureData with a public isExposed flag that is false at construction.
 */
package app.device;

import com.bytedance.applog.exposure.ViewExposureData;

import org.jetbrains.annotations.NotNull;

/**
 * @说明: 用于记录曝光数据
 */
public final class ExposureRecord {
    /**
     * 本次曝光数据
     */
    @NotNull
    public final ViewExposureData exposureData;

    public boolean isExposed;

    public ExposureRecord(ViewExposureData data) {
        exposureData = data;
        isExposed = false;
    }
}
