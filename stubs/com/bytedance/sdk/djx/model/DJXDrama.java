// Stand-in for the drama SDK (com.bytedance.sdk.djx): one drama of the catalogue.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    /** Number of episodes. */
    public int total;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", total=" + total + "}";
    }
}
