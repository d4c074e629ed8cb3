/*
 * Keeps the Builder it is constructed from as its request. Builder only passes a string and an int
 * to the pblu.pgla constructor.
 */
package app.report2;

import ms.bz.bd.c.Pgl.pblu;

public final class TaskHolder extends pblu {

    public final pblu.pgla request;

    public static final class Builder extends pblu.pgla<Builder> {
        public Builder(String str, int i) {
            super(str, i);
        }
    }

    public TaskHolder(Builder builder) {
        this.request = builder;
    }
}
