/*
 * Mutable value holding a width, height, x and y offsets and a square flag, with equality and
 * hashing over all five fields. Changing a field while an instance sits in a hash-based collection
 * changes its hash.
 */
package app.main;

public final class SizeSpec {
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public boolean square;

    public SizeSpec(int i, int i2, int i3, int i4, boolean z) {
        this.width = i;
        this.height = i2;
        this.offsetX = i3;
        this.offsetY = i4;
        this.square = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeSpec)) {
            return false;
        }
        SizeSpec sizeSpec = (SizeSpec) other;
        if (this.width != sizeSpec.width || this.height != sizeSpec.height || this.offsetX != sizeSpec.offsetX || this.offsetY != sizeSpec.offsetY || this.square != sizeSpec.square) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, and the boolean adds 1231 or 1237 like Boolean.hashCode.
        // For width 1, all else 0 and not square, the result is 31^4 = 923521, plus 1237, giving
        // 924758.
        int iHashCode = ((((((this.width * 31) + this.height) * 31) + this.offsetX) * 31) + this.offsetY) * 31;
        return iHashCode + (this.square ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Square specs print only width and height, but equals still compares their offsets, so
        // two equal strings can belong to unequal specs.
        if (this.square) {
            return this.width + ", " + this.height;
        }
        return this.width + ", " + this.height + ", " + this.offsetX + ", " + this.offsetY;
    }
}
