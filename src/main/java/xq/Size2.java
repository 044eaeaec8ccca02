/*
 * An immutable size value whose mass is always 5.0; equality and hashing cover both fields.
 */
package xq;

public final class Size2 {
    public final int sizeInDp;
    public final float mass;

    public Size2(int sizeInDp) {
        this.sizeInDp = sizeInDp;
        this.mass = 5.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        return this.sizeInDp == size2.sizeInDp && Float.compare(this.mass, size2.mass) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(5.0f) is 1084227584, so sizeInDp 10 hashes to 1084227584 + 310 =
        // 1084227894.
        return Float.hashCode(this.mass) + (Integer.hashCode(this.sizeInDp) * 31);
    }

    @Override
    public final String toString() {
        // Prints with the label Size, for example Size(sizeInDp=10, mass=5.0).
        return "Size(sizeInDp=" + this.sizeInDp + ", mass=" + this.mass + ")";
    }
}
