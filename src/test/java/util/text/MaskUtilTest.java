package util.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskUtilTest {

    /** Every second letter, digit or ideograph is masked; other characters keep their place and don't count. */
    @Test
    public void everySecondMatchingCharacterIsMasked() {
        assertEquals("a*-c*", MaskUtil.maskAlternate("ab-cd"));
        assertEquals("1*3*5", MaskUtil.maskAlternate("12345"));
        assertEquals("*", MaskUtil.maskAlternate("-"));
        assertEquals("", MaskUtil.copyOrEmpty(null));
    }
}
