/*
 * Handles avatar-area clicks on the mine screen. Type 0 opens the avatar viewer for the fragment's
 * current avatar url, and any other type opens a message comment sheet for the user's space.
 */
package app.mine.listener

import android.content.Intent
import android.view.View
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.mine.EditAvatarViewerActivity
import com.evtatra.main.mine.NewMineFragment
import app.listener.UserInfo

class MineAvatarClickListener(
  private val fragment: NewMineFragment,
  private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
      0 -> {
        val context = fragment.requireContext()
        val url = fragment.avatarUrl
        val intent = Intent()
        // EditAvatarViewerActivity has to read the url back under this same extra key.
        intent.putExtra("EXTRA_INTENT_AVATAR_URL", url)
        intent.setClass(context, EditAvatarViewerActivity::class.java)
        context.startActivity(intent)
      }
      else -> {
        fragment.requireActivity().let { activity ->
            if (UserInfo.instance == null) {
                val created = UserInfo()
                UserInfo.instance = created
                created.updateFromBean(null)
            }
            val spaceId = UserInfo.instance!!.spaceId
            CommentBottomDialog(
                activity,
                spaceId,
                1,
                null,
                null
            ).apply {
                isMessage = true
                show(
                    fragment.requireActivity().supportFragmentManager,
                    "DIALOG_TAG_NORMAL_INNER"
                )
            }
        }
      }
    }
    }
}
