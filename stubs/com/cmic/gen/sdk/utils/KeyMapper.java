// Stand-in for the China Mobile (CMCC) login SDK's preference-key mapper, used by the repo's
// com.cmic.gen.sdk.utils.SpHelper: keys are stored as given.
package com.cmic.gen.sdk.utils;

public class KeyMapper {

    public static String map(String key) {
        return key;
    }
}
