/*
 * Holds one shared, nullable TipsDialogFragment reference, exposed as a static Java field.
 */
package app.policy.holder

import com.evtatra.main.policy.TipsDialogFragment

object TipsDialogHolder {
    @JvmField
    var tipsDialog: TipsDialogFragment? = null
}
