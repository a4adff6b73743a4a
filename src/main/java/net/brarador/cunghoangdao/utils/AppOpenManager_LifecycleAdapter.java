/*
 * Forwards lifecycle events to an AppOpenManager, calling its onStart on ON_START and ignoring
 * every other event.
 */
package net.brarador.cunghoangdao.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has no handler to run, so it exits before the event check.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A given logger must approve the call first; with no logger, onStart runs directly.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
