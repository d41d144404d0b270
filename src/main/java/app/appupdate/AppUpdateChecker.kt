/*
 * Checks the server for a newer app version and acts on the answer in the given activity.
 * checkVersion may first show a loading dialog held in DialogHolder, then sends the installed
 * versionName through VersionApi. Both the success and failure callbacks dismiss and clear that
 * shared dialog. A non-null answer is stored in MmkvStore, and a new version opens
 * AppUpdateDialogFragment wired to UpdateDialogCallback, with the BaseApplication flag
 * isCrashReportEnabled limiting how often it is shown.
 */
package app.appupdate

import app.api.DefaultAppNetworkConfig
import app.api.VersionApi
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.version.AppUpdateDialogFragment

object AppUpdateChecker {
    fun checkVersion(activity: BaseBarActivity, showProgress: Boolean) {
        // The loading dialog is shown only when showProgress is false, and the same flag later
        // decides whether the no-new-version toast appears.
        if (!showProgress) {
            if (activity != null && !activity.isFinishing()) {
                // DialogHolder shares one dialog across checks; a check builds one for its own
                // activity unless the held one is that activity's.
                if (!DialogHolder.isBuiltWith(activity)) {
                    DialogHolder.dialog = LoadingDialog.Builder(activity).message("")
                        .cancelable(false).build()
                }
                DialogHolder.dialog?.show()
            }
        }

        // 获取当前版本
        val currentVersion: String = try {
            val packageInfo = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0)
            // versionName!! throws when the name is null, so a missing name ends in the catch like
            // any lookup failure and an empty version is sent.
            packageInfo.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        var requestVersion = DefaultAppNetworkConfig.instance.value
        val call = requestVersion.create(
            VersionApi::class.java
        ).checkVersionUpdate(
            hashMapOf<String, Any>(
                "version" to currentVersion,
                "appType" to "android"
            ).apply {
                // appName is added as the Int 2 beside the String fields, which is why the map is
                // typed String to Any.
                this["appName"] = 2
            }
        )


        requestVersion.requestWithStringCallback(call, object :
            StringCallback<VersionBean?> {
            override fun onSuccess(versionBean: VersionBean?) {
                if (activity != null && !activity.isFinishing()) {
                    if (DialogHolder.dialog?.isShowing == true) {
                        DialogHolder.dialog?.dismiss()
                        DialogHolder.dialog = null
                    }
                }
                // The dialog is dismissed before this check, so even a null body clears the
                // spinner; only a non-null answer is stored and acted on.
                if (versionBean == null) return
                MmkvStore.putParcelable("KEY_NEW_VERSION", versionBean)
                if (versionBean.hasNewVersion) {

                    // With showProgress false the dialog always opens; with true it opens only
                    // while the flag is still false, and setting it true below keeps later such
                    // checks from showing it while it stays true. Example: two checks with
                    // showProgress true show the dialog once.
                    if (!showProgress || !BaseApplication.instance.isCrashReportEnabled) {

                        BaseApplication.instance.isCrashReportEnabled = true

                        val versionForce = versionBean.versionForce
                        val versionName = versionBean.versionNumber
                        val message = versionBean.releaseNotes

                        val updateCallback = UpdateDialogCallback(versionBean, activity)

                        val dialogFragment =
                            AppUpdateDialogFragment().apply {
                                this.versionName = versionName
                                this.versionContent = message
                                this.forceUpdate = versionForce
                                listener = updateCallback
                            }
                        dialogFragment.show(
                            activity.supportFragmentManager,
                            "updateDialog"
                        )
                    }
                } else {
                    if (!showProgress) {
                        ToastUtils.showToastSafely(
                            activity,
                            activity.getResources().getString(R.string.update_version_message)
                        )
                    }
                }
            }

            override fun onFailure(msg: String?) {
                // A failed request only clears the spinner; no toast or dialog follows.
                if (activity != null && !activity.isFinishing()) {
                    if (DialogHolder.dialog?.isShowing == true) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
            }
        }, VersionBean::class.java
        )
    }

}
