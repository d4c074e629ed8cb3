/*
 * Supplies non-null lists of keys and numeric values, plus a version number.
 */
package app.device;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DataProvider {

    @NotNull
    List<String> getKeys();

    @NotNull
    List<Number> getValues();

    int getVersion();
}
