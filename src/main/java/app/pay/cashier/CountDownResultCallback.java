/*
 * Receives a payment result from the Alipay result activity and stores it on the owning PayHelper
 * as a string formatted by SecurityHelper. It then releases the latch so a waiting thread can read
 * payResult.
 */
package app.pay.cashier;

import secure.storage.SecurityHelper;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

public final class CountDownResultCallback implements AlipayResultActivity.OooO00o_2 {
    public final CountDownLatch latch;
    public final PayHelper owner;

    @Override
    public final void OooO00o(int i, String str, String str2) {
        this.owner.payResult = SecurityHelper.formatResult(i, str, str2);
        // The count-down comes after the write, so a thread released by the latch sees the stored
        // result.
        this.latch.countDown();
    }

    public CountDownResultCallback(PayHelper owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }
}
