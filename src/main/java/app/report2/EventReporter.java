/*
 * Forwards a data string to pgla.a under the fixed code 33554433, together with the id and the
 * Context held in the m0 config.
 */
package app.report2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pbly;

public final class EventReporter implements n0.pgla {

    public final m0 config;

    public EventReporter(m0 config) {
        this.config = config;
    }

    @Override
    public final void OooO00o(String data) {
        m0 config = this.config;
        // An id of -1, or empty data, drops the call without forwarding anything.
        if (config.OooO00o == -1L || TextUtils.isEmpty(data)) {
            return;
        }
        long id = config.OooO00o;
        Context context = config.OooO0O0;
        SparseArray<pbly.pgla> handlers = pbly.OooO00o;
        pgla.a(33554433, 0, id, data, context);
    }
}
