/*
 * Lets several Printer objects share the main looper's single message-logging slot. IxvaRen
 * installs one PrinterWrapper there and stores it in the static wrapper. Printers added later go
 * into pending with flushed set, and they join the active list only when a '>' line arrives, so
 * each one starts on a message start. Every non-empty line then reaches each non-null active
 * printer in insertion order.
 */
package app.ixvaren;

import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import java.util.ArrayList;
import java.util.Iterator;

public final class LooperPrinterHook {
    public static boolean installed = false;
    public static LooperPrinterHook.PrinterWrapper wrapper;

    public static final class PrinterWrapper implements Printer {
        public final ArrayList<Printer> printers = new ArrayList<>();
        public final ArrayList<Printer> pending;
        public boolean flushed;

        public PrinterWrapper() {
            new ArrayList<>();
            pending = new ArrayList<>();
            flushed = false;
        }

        @Override
        public final void println(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            char first = msg.charAt(0);
            if (first == '>') {
                // move the pending printers into the active list
                if (flushed) {
                    Iterator<Printer> pendingIterator = pending.iterator();

                    while (pendingIterator.hasNext()) {
                        Printer printer = pendingIterator.next();
                        // The contains check keeps a printer that was queued again from being
                        // called twice per line.
                        if (!printers.contains(printer)) {
                            printers.add(printer);
                        }
                    }

                    pending.clear();
                    flushed = false;
                }
            }

            // More than five active printers logs this error on every line, but dispatch still
            // goes ahead.
            if (printers.size() > 5) {
                Log.e("LooperPrinterUtils", "wrapper contains too many printer,please check if the useless printer have been removed");
            }

            Iterator<Printer> iterator = printers.iterator();

            while (iterator.hasNext()) {
                Printer printer = iterator.next();
                if (printer != null) {
                    printer.println(msg);
                }
            }

            msg.charAt(0);
        }
    }
}
