// Stand-in for afollestad ColorChooserDialog.Builder under a renamed name.
package L0;

public final class c_2 {
    // The accent palette, shown when n (accent mode) is set.
    public static final int[] ACCENTS = {0xFFFF4081, 0xFFFF5252, 0xFF7C4DFF, 0xFF448AFF, 0xFF64FFDA, 0xFFFFD740};
    public final int title;
    // Main colours and their shades; k is the preselected colour.
    public int[] l;
    public int[][] m;
    public Integer k;
    // Accent mode; o, p, q and r are options of the real chooser that the stand-in does not show.
    public boolean n, o, p, q, r;

    public c_2(int title) {
        this.title = title;
    }

    public f_2 a() {
        return new f_2(this);
    }
}
