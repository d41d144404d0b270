/*
 * Returns a new, empty SparseIntArray each time it is invoked.
 */
package adapter.click

import android.util.SparseIntArray

object SparseIntArrayFactory: () -> SparseIntArray {

    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }

}
