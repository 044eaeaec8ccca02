package graphics.canvas

import androidx.compose.ui.graphics.a_2
import geometry.Bounds
import geometry.OffsetValue
import offsets.HiltViewModelUtils

/**
 * Wraps a 4x4 matrix in sixteen floats, with entry (row, col) at index row * 4 + col and
 * translation at indices 12 to 15.
 */
internal inline class FloatMatrix(val values: FloatArray) {
    companion object {

        /**
         * Sets the contents of the given [array] to be an identity matrix
         */
        internal fun setIdentity(array: FloatArray) {
            for (i in 0..3) {
                for (j in 0..3) {
                    if (i == j) {
                        array[i * 4 + j] = 1f
                    } else {
                        array[i * 4 + j] = 0f
                    }
                }
            }
        }

        /**
         * Multiply the contents of [lhs] with [rhs] and store the results in [lhs]
         */
        internal fun multiplyInto(lhs: FloatArray, rhs: FloatArray) {
            // All sixteen results go into locals before lhs is written, because lhs is also passed
            // to every a_2.k call.
            val x0 = a_2.k(0, 0, lhs, rhs)
            val x1 = a_2.k(0, 1, lhs, rhs)
            val x2 = a_2.k(0, 2, lhs, rhs)
            val x3 = a_2.k(0, 3, lhs, rhs)

            val y0 = a_2.k(1, 0, lhs, rhs)
            val y1 = a_2.k(1, 1, lhs, rhs)
            val y2 = a_2.k(1, 2, lhs, rhs)
            val y3 = a_2.k(1, 3, lhs, rhs)

            val z0 = a_2.k(2, 0, lhs, rhs)
            val z1 = a_2.k(2, 1, lhs, rhs)
            val z2 = a_2.k(2, 2, lhs, rhs)
            val z3 = a_2.k(2, 3, lhs, rhs)

            val w0 = a_2.k(3, 0, lhs, rhs)
            val w1 = a_2.k(3, 1, lhs, rhs)
            val w2 = a_2.k(3, 2, lhs, rhs)
            val w3 = a_2.k(3, 3, lhs, rhs)

            lhs[0] = x0
            lhs[1] = x1
            lhs[2] = x2
            lhs[3] = x3
            lhs[4] = y0
            lhs[5] = y1
            lhs[6] = y2
            lhs[7] = y3
            lhs[8] = z0
            lhs[9] = z1
            lhs[10] = z2
            lhs[11] = z3
            lhs[12] = w0
            lhs[13] = w1
            lhs[14] = w2
            lhs[15] = w3
        }

        /**
         * Transforms the packed offset [input] by [array], dividing by the projective component.
         * A zero or invalid divisor maps the offset to the origin.
         */
        internal fun transformOffset(input: Long, array: FloatArray): Long {
            val x = OffsetValue.x(input)
            val y = OffsetValue.y(input)
            // w comes from indices 3, 7 and 15; when those hold 0, 0 and 1, w is 1 and the
            // division changes nothing.
            var inverseW = 1 / (array[3] * x + array[7] * y + array[15])
            // Division by zero gives Infinity rather than throwing; that, or NaN, is replaced by
            // 0, so both coordinates are multiplied by 0.
            if (inverseW.isInfinite() || inverseW.isNaN()) {
                inverseW = 0f
            }
            // Example: with indices 12 and 13 holding 5 and 3 in an otherwise identity matrix, (1,
            // 2) maps to (6, 5).
            return HiltViewModelUtils.offset(
                (array[0] * x + array[4] * y + array[12]) * inverseW,
                (array[1] * x + array[5] * y + array[13]) * inverseW
            )
        }

        /**
         * Use [transformOffset] on all the corners of the provided [rect] and update [rect] with
         * the bounds of the transformed corners.
         */
        internal fun transformRect(array: FloatArray, rect: Bounds) {
            // Transform each corner of the rect individually and determine the resulting Bounds
            val outTopLeft = transformOffset(
                HiltViewModelUtils.offset(rect.left, rect.top),
                array
            )
            val outBottomLeft = transformOffset(
                HiltViewModelUtils.offset(rect.left, rect.bottom),
                array
            )
            val outTopRight = transformOffset(
                HiltViewModelUtils.offset(rect.right, rect.top),
                array
            )
            val outBottomRight = transformOffset(
                HiltViewModelUtils.offset(rect.right, rect.bottom),
                array
            )

            // All four corners are compared because rotation can move any corner to an extreme.
            rect.left = minOf(
                minOf(OffsetValue.x(outTopLeft), OffsetValue.x(outBottomLeft)),
                minOf(OffsetValue.x(outTopRight), OffsetValue.x(outBottomRight))
            )
            rect.top = minOf(
                minOf(OffsetValue.y(outTopLeft), OffsetValue.y(outBottomLeft)),
                minOf(OffsetValue.y(outTopRight), OffsetValue.y(outBottomRight))
            )
            rect.right = maxOf(
                maxOf(OffsetValue.x(outTopLeft), OffsetValue.x(outBottomLeft)),
                maxOf(OffsetValue.x(outTopRight), OffsetValue.x(outBottomRight))
            )
            rect.bottom = maxOf(
                maxOf(OffsetValue.y(outTopLeft), OffsetValue.y(outBottomLeft)),
                maxOf(OffsetValue.y(outTopRight), OffsetValue.y(outBottomRight))
            )
        }

        /**
         * Update the translation components of the given [array] with the provided [dx] and [dy] values.
         * The translation components are stored at array[12] to array[15].
         */
        internal fun translateInPlace(array: FloatArray, dx: Float, dy: Float) {
            // Example: identity with dx = 2 and dy = 3 gives 2 and 3 at indices 12 and 13. No line
            // reads an entry that an earlier line wrote, and the z terms are always multiplied by
            // zero.
            array[12] = array[0] * dx + array[4] * dy + array[8] * 0.0f + array[12]
            array[13] = array[1] * dx + array[5] * dy + array[9] * 0.0f + array[13]
            array[14] = array[2] * dx + array[6] * dy + array[10] * 0.0f + array[14]
            array[15] = array[3] * dx + array[7] * dy + array[11] * 0.0f + array[15]
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun get(row: Int, col: Int): Float = values[row * 4 + col]

    override fun toString(): String {
        // trimIndent keeps the leading and trailing pipes, so each printed row is framed by them.
        return """
            |${this[0, 0]} ${this[0, 1]} ${this[0, 2]} ${this[0, 3]}|
            |${this[1, 0]} ${this[1, 1]} ${this[1, 2]} ${this[1, 3]}|
            |${this[2, 0]} ${this[2, 1]} ${this[2, 2]} ${this[2, 3]}|
            |${this[3, 0]} ${this[3, 1]} ${this[3, 2]} ${this[3, 3]}|
        """.trimIndent()
    }
}
