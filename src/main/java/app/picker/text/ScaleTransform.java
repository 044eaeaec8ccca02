/*
 * Immutable value holding two scale factors, sx and sy, and a pivot point, px and py, with
 * value-based equality, hashing and a readable string form.
 */
package app.picker.text;

import app.bundling.ComposeHelpers;

public final class ScaleTransform {
    public final float px;
    public final float py;
    public final float sx;
    public final float sy;

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleTransform)) {
            return false;
        }
        ScaleTransform scaleTransform = (ScaleTransform) obj;
        // Unlike ==, Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Float.compare(this.sx, scaleTransform.sx) != 0 || Float.compare(this.sy, scaleTransform.sy) != 0 || Float.compare(this.px, scaleTransform.px) != 0 || Float.compare(this.py, scaleTransform.py) != 0) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // All four fields feed into the hash, so equal objects hash alike.
        return Float.hashCode(this.py) + ComposeHelpers.hashFloat(this.px, ComposeHelpers.hashFloat(this.sy, Float.hashCode(this.sx) * 31, 31), 31);
    }

    @Override
    public String toString() {
        // Gives, for example, Scale(sx=2.0, sy=2.0, px=0.0, py=0.0).
        return "Scale(sx=" + this.sx + ", sy=" + this.sy + ", px=" + this.px + ", py=" + this.py + ')';
    }

    public ScaleTransform(float sx, float sy, float px, float py) {
        this.sx = sx;
        this.sy = sy;
        this.px = px;
        this.py = py;
    }
}
