/*
 * Holds an immutable x/y coordinate pair with a text label.
 */
package app.device;

public final class LabeledPoint {

    public final float xCoord;

    public final float yCoord;

    public final String label;

    public LabeledPoint(float x, float y, String name) {
        xCoord = x;
        yCoord = y;
        label = name;
    }
}
