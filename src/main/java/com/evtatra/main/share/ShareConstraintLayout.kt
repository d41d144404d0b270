/*
 * A ConstraintLayout that can render its current contents into a bitmap the size of the view.
 */
package com.evtatra.main.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

class ShareConstraintLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, @AttrRes  defStyleAttr:Int=0
):ConstraintLayout(context,attributeSet,defStyleAttr){
    //将整个layout转为bitmap
    fun getBitmap():Bitmap?{
        // Needs a laid-out view, because a width or height of zero makes createBitmap throw
        // instead of returning null.
        val b=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888)
        draw(Canvas(b))
        return b
    }
}
