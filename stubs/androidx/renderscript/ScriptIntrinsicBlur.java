// Replacement for androidx.renderscript (not served): hands each call on to android.renderscript.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private final android.renderscript.ScriptIntrinsicBlur mScript;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur script) {
        mScript = script;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.mRS, e.mElement));
    }

    public void setRadius(float radius) {
        mScript.setRadius(radius);
    }

    public void setInput(Allocation ain) {
        mScript.setInput(ain.mAllocation);
    }

    public void forEach(Allocation aout) {
        mScript.forEach(aout.mAllocation);
    }

    public void destroy() {
        mScript.destroy();
    }
}
