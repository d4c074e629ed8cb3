package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ToolHelperTest {

    /** Raw push error codes map to their ordinals and back; unknown codes give 0 one way, throw the other. */
    @Test
    public void errorCodesMapBothWays() {
        for (int code : new int[] {1, 8, 1000, 1001, 8000, 10107, 20407, 30501, 30502, 40499, 50001}) {
            assertEquals(code, ToolHelper.fromErrorCode(ToolHelper.toErrorCode(code)));
        }
        assertEquals(45, ToolHelper.toErrorCode(30501));
        assertEquals(0, ToolHelper.toErrorCode(12345));
        try {
            ToolHelper.fromErrorCode(58);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    /** Presence states parse by name; an unknown name is refused. */
    @Test
    public void presenceStatesParse() {
        assertEquals(1, ToolHelper.parseState("available"));
        assertEquals(8, ToolHelper.parseState("probe"));
        assertEquals("PackageUnregistered", ToolHelper.stateName(2));
        try {
            ToolHelper.parseState("away");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
