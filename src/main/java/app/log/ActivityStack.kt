package app.log

import android.app.Activity
import java.util.Stack

/**
 * 描述：管理所有Activity的类
 */
object ActivityStack {
    // 用于存储所有Activity的栈
    @JvmField
    val activities = Stack<Activity?>()
}
