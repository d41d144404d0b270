// Stand-in for Filament's vector and matrix helpers
// (com.google.android.filament:filament-utils-android:1.51.0, refused by the registry): the vectors, the
// 4x4 matrix (four columns) and the scale, translation and transpose functions that the app's code uses.
// Written in Kotlin because the functions are top-level.
package com.google.android.filament.utils

data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f) {
    constructor(v: Float) : this(v, v, v)

    operator fun unaryMinus() = Float3(-x, -y, -z)
}

data class Float4(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 0f) {
    operator fun get(index: Int) = when (index) {
        0 -> x
        1 -> y
        2 -> z
        3 -> w
        else -> throw IndexOutOfBoundsException("index $index")
    }
}

data class Mat4(
    var x: Float4 = Float4(x = 1f),
    var y: Float4 = Float4(y = 1f),
    var z: Float4 = Float4(z = 1f),
    var w: Float4 = Float4(w = 1f),
) {
    private fun column(index: Int) = when (index) {
        0 -> x
        1 -> y
        2 -> z
        3 -> w
        else -> throw IndexOutOfBoundsException("index $index")
    }

    /** Element at [row] of column [col]. */
    operator fun get(col: Int, row: Int) = column(col)[row]

    operator fun times(m: Mat4): Mat4 {
        val cols = Array(4) { c ->
            val v = FloatArray(4) { r -> (0 until 4).fold(0f) { sum, k -> sum + this[k, r] * m[c, k] } }
            Float4(v[0], v[1], v[2], v[3])
        }
        return Mat4(cols[0], cols[1], cols[2], cols[3])
    }

    /** Column-major, as Filament's transforms take it. */
    fun toFloatArray() = FloatArray(16) { this[it / 4, it % 4] }
}

fun scale(s: Float3) = Mat4(Float4(x = s.x), Float4(y = s.y), Float4(z = s.z), Float4(w = 1f))

fun translation(t: Float3) = Mat4(w = Float4(t.x, t.y, t.z, 1f))

fun transpose(m: Mat4): Mat4 {
    val cols = Array(4) { c -> Float4(m[0, c], m[1, c], m[2, c], m[3, c]) }
    return Mat4(cols[0], cols[1], cols[2], cols[3])
}
