/*
 * Reserves five consecutive view-type numbers from the shared defaultType counter and aliases them
 * as list status types. apply returns the value read before each increment, so if defaultType is
 * 10 on first access, the types are 10 to 14 and the counter ends at 16.
 */
package app.ui.style

import com.evtatra.main.media.core.defaultType

object CellType {
    val viewTypeFirst = defaultType.apply { defaultType ++ }

    val viewTypeSecond = defaultType.apply { defaultType ++ }

    val viewTypeThird = defaultType.apply { defaultType ++ }

    val viewTypeFourth = defaultType.apply { defaultType ++ }

    val viewTypeFifth = defaultType.apply { defaultType ++ }

    // The list's status cells use these names.
    val viewTypeError get() = viewTypeFirst

    val viewTypeEmpty get() = viewTypeSecond

    val viewTypeMoreLoading get() = viewTypeThird

    val viewTypeMoreRetry get() = viewTypeFourth

    val viewTypeNoMore get() = viewTypeFifth

    init {
        // 计数器再前进一位
        defaultType ++
    }
}
