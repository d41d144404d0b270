/*
 * Opens the policy web page in CommonWebViewActivity when this span is tapped, titled with
 * privacy_policy_title; the body matches PrivacyPolicyClickListener, and only the class name
 * differs.
 */
package app.search2

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.utils.NoUnderlineClickableSpan
import com.evtatra.main.widget.PrivacyDialogFragment
import app.api.WebUrls

class PrivacyPolicyDialogClickListener(val fragment: PrivacyDialogFragment) : NoUnderlineClickableSpan() {
        override fun onClick(view: View) {
            // requireContext throws if the fragment is no longer attached when the tap arrives.
            CommonWebViewActivity.start(
                fragment.requireContext(),
                WebUrls.getPolicyUrl(),
                fragment.resources.getString(R.string.privacy_policy_title)
            )
        }
    }
