// Replacement for androidx.renderscript (not served): hands each call on to android.renderscript.
package androidx.renderscript;

import android.content.Context;

/**
 * A RenderScript context around the platform's.
 */
public class RenderScript {
    final android.renderscript.RenderScript mRS;

    private RenderScript(android.renderscript.RenderScript rs) {
        mRS = rs;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        mRS.destroy();
    }
}
