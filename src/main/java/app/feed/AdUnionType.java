/*
 * Lists the ad union kinds and gives each a lowercase name that does not depend on the locale.
 */
package app.feed;

import java.util.Locale;

public enum AdUnionType {
    NO_VALUE,
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW,
    ;

    public final String toLowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
