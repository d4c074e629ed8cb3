/*
 * Lists the ids of the app's XML resources as static int constants for resource lookups, and the
 * private constructor leaves only static use.
 */
package com.solvenia.tj;

public final class R$xml {
    public static final int backup_rules = 2132082688;
    public static final int bd_file_paths = 2132082689;
    public static final int data_extraction_rules = 2132082690;
    public static final int file_paths = 2132082691;
    public static final int gdt_file_path = 2132082692;
    public static final int network_security_config = 2132082693;
    public static final int pangle_file_paths = 2132082694;
    public static final int widget_standard = 2132082696;

    private R$xml() {
    }
}
