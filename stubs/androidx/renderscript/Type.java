// Replacement for androidx.renderscript (not served): hands each call on to android.renderscript.
package androidx.renderscript;

public class Type {
    final android.renderscript.Type mType;

    Type(android.renderscript.Type type) {
        mType = type;
    }

    public void destroy() {
        mType.destroy();
    }
}
