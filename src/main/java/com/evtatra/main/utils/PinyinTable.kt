package com.evtatra.main.utils

/**
 * First letters of Chinese characters by their GB2312 code, as the signed value
 * (byte1 * 256 + byte2 - 65536): each entry gives the pinyin initial of every character from its
 * code up to the next entry's. Codes run in ascending order, so the initial of a character is
 * the letter of the last entry at or below its code. The table is padded to TABLE_SIZE entries
 * with the last boundary, so a scan may start at any index below TABLE_SIZE.
 */
object PinyinTable {

    private const val TABLE_SIZE = 396

    private val boundaries = intArrayOf(
        -20319, -20283, -19775, -19218, -18710, -18526, -18239, -17922, -17417, -16474, -16212,
        -15640, -15165, -14922, -14914, -14630, -14149, -14090, -13318, -12838, -12556, -11847,
        -11055
    )

    private val letters = arrayOf(
        "a", "b", "c", "d", "e", "f", "g", "h", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s",
        "t", "w", "x", "y", "z"
    )

    @JvmField
    val initialCodes: IntArray = IntArray(TABLE_SIZE) { i ->
        boundaries[minOf(i, boundaries.size - 1)]
    }

    @JvmField
    val initialLetters: Array<String> = Array(TABLE_SIZE) { i ->
        letters[minOf(i, letters.size - 1)]
    }
}
