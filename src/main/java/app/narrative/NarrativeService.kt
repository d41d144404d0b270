/*
 * Builds request bodies for reading, removing, moving and updating narratives, creates the
 * NarrativeApi proxy through the inherited create, and hands the resulting Observable to
 * requestWithClassCallback with the class to decode into. One shared instance is reached through
 * the companion's lazy value or the holder's getInstance.
 */
package app.narrative

import android.text.TextUtils
import app.api.AppNetworkConfig
import app.common.callback.ProgressCallback
import app.listener.UserInfo
import com.evtatra.libray.http.OriginalModel
import com.evtatra.main.home.bean.NarrativeBean
import io.reactivex.Observable

class NarrativeService : AppNetworkConfig() {

    fun fetchNarrative(narrativeId:String?,callback2:ProgressCallback<NarrativeBean?>){
        val service = this.create(NarrativeApi::class.java);
        var params = HashMap<String, String?>();
        params["id"] = narrativeId
        // Makes sure a UserInfo instance exists, filled from a null bean, so the token check below
        // never dereferences null.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        var single:Observable<OriginalModel>;
        // without a login token the shared endpoint is used
        if(TextUtils.isEmpty(UserInfo.instance!!.token)){
            single = service.getShareNarrative(params)
        }else{
            single = service.getNarrative(params)
        }


        this.requestWithClassCallback(single,callback2,NarrativeBean::class.java);
    }



    fun removeNarratives(ids: Array<String>,callback2: ProgressCallback<String>) {
        val service = this.create(NarrativeApi::class.java);
        var params = HashMap<String,Any>();
        params["ids"] = ids
        var single:Observable<OriginalModel> = service.removeNarratives(params)
        this.requestWithClassCallback(single,callback2,String::class.java);
    }

    /**
     * The ids list is sent under the same key that removeNarratives uses.
     */
    fun moveNarrativeNodes(ids: ArrayList<String>,callback2: ProgressCallback<String>) {
        val service = this.create(NarrativeApi::class.java);
        var params = HashMap<String,Any>();
        params["ids"] = ids
        var single:Observable<OriginalModel> = service.moveNarrativeNode(params)
        this.requestWithClassCallback(single,callback2,String::class.java);
    }

    /**
     * Note the key mapping: visibleState is sent as publishState and capacityScope as
     * visibleState; null arguments are still put into the map.
     */
    fun updateNarrative(id:String,name:String?,description:String?,visibleState:Int?,capacityScope:Int?,callback2: ProgressCallback<NarrativeBean>) {
        val service = this.create(NarrativeApi::class.java);
        var params = HashMap<String,Any?>();
        params["id"] = id;
        params["name"] = name;
        params["description"] =description;
        params["publishState"] =visibleState;
        params["visibleState"] =capacityScope;

        var single:Observable<OriginalModel> = service.updateNarrative(params)
        this.requestWithClassCallback(single,callback2,NarrativeBean::class.java);
    }

    companion object{
        /**
         * Created on first access under a lock, so threads racing on that first access all get one
         * instance.
         */
        val lazyInstance by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
                NarrativeService()
            }
    }
    class NarrativeServiceHolder{
        companion object{
            /**
             * Returns the same lazy instance as the companion.
             */
            fun getInstance():NarrativeService{
              return lazyInstance
            }
        }
    }
}
