// Replacement for androidx.renderscript (not served): hands each call on to android.renderscript.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    final android.renderscript.Allocation mAllocation;

    private Allocation(android.renderscript.Allocation allocation) {
        mAllocation = allocation;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.mRS, b));
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(android.renderscript.Allocation.createTyped(rs.mRS, type.mType));
    }

    public Type getType() {
        return new Type(mAllocation.getType());
    }

    public void copyTo(Bitmap b) {
        mAllocation.copyTo(b);
    }

    public void destroy() {
        mAllocation.destroy();
    }
}
