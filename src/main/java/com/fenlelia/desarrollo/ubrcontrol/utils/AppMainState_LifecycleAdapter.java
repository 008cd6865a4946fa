/*
 * Relays an owner's lifecycle events to an AppMainState: only ON_START, outside the catch-all
 * pass, calls its onMoveToForeground.
 */
package com.fenlelia.desarrollo.ubrcontrol.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppMainState_LifecycleAdapter implements GeneratedAdapter {
    final AppMainState receiver;

    AppMainState_LifecycleAdapter(AppMainState receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass has no handler here, so it returns without calling anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always runs; otherwise the logger must approve it under this
            // name.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                receiver.onMoveToForeground();
            }
        }
    }
}
