// Replacement for androidx.renderscript (not served): hands each call on to android.renderscript.
package androidx.renderscript;

public class Element {
    final android.renderscript.Element mElement;

    private Element(android.renderscript.Element element) {
        mElement = element;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.mRS));
    }
}
