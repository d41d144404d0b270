/*
 * Runs when a confirm dialog's button is clicked, to delete the file a GalleryFragment is showing.
 * It deletes the file, asks the media scanner to rescan its path, and removes the entry at the
 * pager's current position from mediaList. It then refreshes the adapter and navigates up once no
 * media is left.
 */
package gallery

import android.content.DialogInterface
import android.media.MediaScannerConnection
import android.view.View
import androidx.navigation.Navigation
import com.evtatra.main.R
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import java.io.File

class DeleteFileListener(val mediaFile: File, val view: View, val fragment: GalleryFragment) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        mediaFile.delete()
        MediaScannerConnection.scanFile(
                view.context,
                arrayOf(mediaFile.absolutePath),
                null,
                null
        )
        // The pager's current item is the index into mediaList, so the list must match the pager's
        // pages. The !! throws if binding is null.
        fragment.mediaList.removeAt(fragment.binding!!.viewPager.currentItem)
        fragment.binding!!.viewPager.adapter?.notifyDataSetChanged()
        if (fragment.mediaList.isEmpty()) {
            Navigation.findNavController(fragment.requireActivity(),
                    R.id.fragment_container_view).navigateUp()
        }
    }

}
