package app.ui.style

import com.evtatra.main.media.core.defaultType

object CellType {
    val viewTypeFirst = defaultType.apply { defaultType ++ }

    val viewTypeSecond = defaultType.apply { defaultType ++ }

    val viewTypeThird = defaultType.apply { defaultType ++ }

    val viewTypeFourth = defaultType.apply { defaultType ++ }

    val viewTypeFifth = defaultType.apply { defaultType ++ }

    init {
        // 计数器再前进一位
        defaultType ++
    }
}
