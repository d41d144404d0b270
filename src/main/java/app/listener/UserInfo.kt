/*
 * Keeps a user's account data both in memory and in the MMKV key-value store, under fixed
 * "UserInfo.KEY_..." keys. updateFromBean is the hub: given a bean, it copies the values into the
 * fields and writes every key; given null, it reads the keys back into the fields.
 * SingletonHolder.getInstance creates the shared instance on first call and loads it from storage
 * at once. The set* methods update fields and keys together, and clear removes all keys and resets
 * the fields. Assigning a property directly changes memory only, except nickname, which reads and
 * writes storage on each access.
 */
package app.listener

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.MmkvStore

class UserInfo {
    var userId: String? = null//No
    var userAccount: String? = null//account_id
    var token: String? = null
    var email: String? = null
    var mobile: String? = null
    var wxId: String? = null
    var wxNickname: String? = null
    @JvmField
    var countryCode: String? = null
    var bindWeiXin=0
    var bindMobile=0
    var spaceId: String? = null
    var subjectType=1
    var inOrOut=0
    var privacyType=1
    /**
     * The nickname, read from and written to its stored key, where updateFromBean keeps it.
     */
    var nickname: String?
        get() = MmkvStore.getString("UserInfo.KEY_NICKE_NAME")
        set(value) {
            MmkvStore.putValue(value, "UserInfo.KEY_NICKE_NAME")
        }
    /**
     * False for a null or empty token.
     */
    fun hasToken():Boolean{
        return !TextUtils.isEmpty(this.token)
    }
    /**
     * Removes every key updateFromBean writes, plus the password key, then resets the fields; the
     * shared instance itself is kept.
     */
    fun clear(){
        MmkvStore.remove("UserInfo.KEY_USER_ACCOUNT_ID")
        MmkvStore.remove("UserInfo.KEY_USER_NO")
        MmkvStore.remove("UserInfo.KEY_NICKE_NAME")
        MmkvStore.remove("UserInfo.KEY_USER_TOKEN")
        MmkvStore.remove("UserInfo.KEY_USER_PASSWORD")
        MmkvStore.remove("UserInfo.KEY_USER_EMAIL")
        MmkvStore.remove("UserInfo.KEY_USER_PHONE")
        MmkvStore.remove("UserInfo.KEY_USER_FACEBOOK")
        MmkvStore.remove("UserInfo.KEY_USER_COUNTRY_CODE")
        MmkvStore.remove("UserInfo.KEY_USER_UNIONID")
        MmkvStore.remove("UserInfo.KEY_USER_WX_NICKNAME")
        MmkvStore.remove("UserInfo.KEY_USER_BIND_MOBILE")
        MmkvStore.remove("UserInfo.KEY_USER_BIND_WX")
        MmkvStore.remove("UserInfo.KEY_USER_BIND_FACEBOOK")
        MmkvStore.remove("UserInfo.KEY_USER_SPACEID")
        MmkvStore.remove("UserInfo.KEY_USER_LOGINTYPE")
        MmkvStore.remove("UserInfo.KEY_USER_BIND_EMAIL")
        MmkvStore.remove("UserInfo.KEY_USER_LOGIN_FIRST")
        MmkvStore.remove("UserInfo.KEY_USER_IN_OR_OUT")
        MmkvStore.remove("UserInfo.KEY_USER_PRIVACY")
        this.userId=null
        this.userAccount=null
        this.token=null
        this.email=null
        this.mobile=null
        this.countryCode=null
        this.wxId=null
        this.wxNickname=null
        this.bindWeiXin=0
        this.bindMobile=0
        this.spaceId=null
        // Reset to 0, whereas a fresh instance and a reload with the key missing both give 1;
        // privacyType below behaves the same.
        this.subjectType=0
        this.inOrOut=0
        this.privacyType=0
    }

    /**
     * Null and "" both delete the stored key instead of writing it, yet the field still takes the
     * given value, so an empty code stays in memory.
     */
    fun setCountryCode(code:String?){
        this.countryCode=code
        if (code.isNullOrEmpty()){
            MmkvStore.remove("UserInfo.KEY_USER_COUNTRY_CODE")
        }else{
            MmkvStore.putValue(code, "UserInfo.KEY_USER_COUNTRY_CODE")
        }
    }
    /**
     * bind is only stored under the bind-email key; no field of this class holds it. An empty
     * email removes its key rather than storing "".
     */
    fun setEmail(bind:Int,email:String){
        this.email=email
        if (this.email.isNullOrEmpty()){
            MmkvStore.remove("UserInfo.KEY_USER_EMAIL")
        }else{
            MmkvStore.putValue(email, "UserInfo.KEY_USER_EMAIL")
        }
        MmkvStore.putValue(bind, "UserInfo.KEY_USER_BIND_EMAIL")
    }

    /**
     * Same pattern as setEmail, except bind is also kept in bindMobile, so field and key stay in
     * step.
     */
    fun setMobile(bind:Int,mobile:String){
        this.mobile=mobile
        this.bindMobile=bind
        if (this.mobile.isNullOrEmpty()){
            MmkvStore.remove("UserInfo.KEY_USER_PHONE")
        }else{
            MmkvStore.putValue(mobile, "UserInfo.KEY_USER_PHONE")
        }
        MmkvStore.putValue(bind, "UserInfo.KEY_USER_BIND_MOBILE")
    }
    /**
     * Mirrors setMobile for the union id: wxId goes to its key (removed when empty), and bind goes
     * to bindWeiXin and its key.
     */
    fun setWxId(bind:Int,unionid:String){
        this.wxId=unionid
        this.bindWeiXin=bind
        if (this.wxId.isNullOrEmpty()){
            MmkvStore.remove("UserInfo.KEY_USER_UNIONID")
        }else{
            MmkvStore.putValue(unionid, "UserInfo.KEY_USER_UNIONID")
        }
        MmkvStore.putValue(bind, "UserInfo.KEY_USER_BIND_WX")
    }
    /**
     * A bean is copied into the fields and then written to storage; null reloads the fields from
     * storage instead. Bean strings reach putValue with no empty check, unlike the set* methods.
     */
    fun updateFromBean(userBean: UserBean?){
        if (userBean!=null){
            this.userAccount=userBean.userAccount
            this.userId=userBean.id
            userBean.nickName?.trim()
            this.token=userBean.token
            userBean.password
            this.email=userBean.email
            this.mobile=userBean.mobile
            this.countryCode=userBean.countryCode
            userBean.facebook
            this.wxId=userBean.wxId
            this.wxNickname=userBean.wxNickname
            this.bindWeiXin=userBean.bindWeiXin
            this.bindMobile=userBean.bindMobile
            userBean.bindFacebook
            this.spaceId=userBean.spaceId
            this.subjectType=userBean.subjectType
            userBean.bindEmail
            userBean.isFirstLoginIn
            this.inOrOut=userBean.inOrOut
            this.privacyType=userBean.privacyType

            val mmkv: MMKV? = MmkvStore.mmkv
            MmkvStore.putValue(userBean.id, "UserInfo.KEY_USER_NO")
            MmkvStore.putValue(userBean.userAccount, "UserInfo.KEY_USER_ACCOUNT_ID")
            MmkvStore.putValue(userBean.nickName, "UserInfo.KEY_NICKE_NAME")
            MmkvStore.putValue(userBean.token, "UserInfo.KEY_USER_TOKEN")
            // The password key is deleted on every bean update, never written.
            MmkvStore.remove("UserInfo.KEY_USER_PASSWORD")
            MmkvStore.putValue(userBean.email, "UserInfo.KEY_USER_EMAIL")
            MmkvStore.putValue(userBean.mobile, "UserInfo.KEY_USER_PHONE")
            MmkvStore.putValue(userBean.facebook, "UserInfo.KEY_USER_FACEBOOK")
            MmkvStore.putValue(userBean.countryCode, "UserInfo.KEY_USER_COUNTRY_CODE")
            MmkvStore.putValue(userBean.wxId, "UserInfo.KEY_USER_UNIONID")
            MmkvStore.putValue(userBean.wxNickname, "UserInfo.KEY_USER_WX_NICKNAME")
            MmkvStore.putValue(userBean.bindWeiXin, "UserInfo.KEY_USER_BIND_WX")
            MmkvStore.putValue(userBean.bindMobile, "UserInfo.KEY_USER_BIND_MOBILE")
            MmkvStore.putValue(userBean.bindFacebook, "UserInfo.KEY_USER_BIND_FACEBOOK")
            MmkvStore.putValue(userBean.spaceId, "UserInfo.KEY_USER_SPACEID")
            MmkvStore.putValue(userBean.subjectType, "UserInfo.KEY_USER_LOGINTYPE")
            MmkvStore.putValue(userBean.bindEmail, "UserInfo.KEY_USER_BIND_EMAIL")
            MmkvStore.putValue(userBean.isFirstLoginIn, "UserInfo.KEY_USER_LOGIN_FIRST")
            MmkvStore.putValue(userBean.inOrOut, "UserInfo.KEY_USER_IN_OR_OUT")
            MmkvStore.putValue(userBean.privacyType, "UserInfo.KEY_USER_PRIVACY")
        }else{

            // Reload path, taken by SingletonHolder on first access; each string field gets
            // whatever getString returns, with no default.
            userId = MmkvStore.getString("UserInfo.KEY_USER_NO")
            userAccount = MmkvStore.getString("UserInfo.KEY_USER_ACCOUNT_ID")
            MmkvStore.getString("UserInfo.KEY_NICKE_NAME")
            token = MmkvStore.getString("UserInfo.KEY_USER_TOKEN")
            MmkvStore.getString("UserInfo.KEY_USER_PASSWORD")
            email = MmkvStore.getString("UserInfo.KEY_USER_EMAIL")
            mobile = MmkvStore.getString("UserInfo.KEY_USER_PHONE")
            MmkvStore.getString("UserInfo.KEY_USER_FACEBOOK")
            countryCode = MmkvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE")
            wxId = MmkvStore.getString("UserInfo.KEY_USER_UNIONID")
            wxNickname = MmkvStore.getString("UserInfo.KEY_USER_WX_NICKNAME")
            spaceId = MmkvStore.getString("UserInfo.KEY_USER_SPACEID")
            // Missing ints fall back through ?: to 0 here and for bindWeiXin and inOrOut, but to 1
            // for subjectType and privacyType, matching the fields' initial values.
            bindMobile = MmkvStore.getInt("UserInfo.KEY_USER_BIND_MOBILE")?:0
            bindWeiXin = MmkvStore.getInt("UserInfo.KEY_USER_BIND_WX")?:0
            MmkvStore.getInt("UserInfo.KEY_USER_BIND_FACEBOOK")?.toInt()
            subjectType = MmkvStore.getInt("UserInfo.KEY_USER_LOGINTYPE")?:1
            MmkvStore.getInt("UserInfo.KEY_USER_BIND_EMAIL")?.toInt()
            MmkvStore.getInt("UserInfo.KEY_USER_LOGIN_FIRST")?.toInt()
            inOrOut = MmkvStore.getInt("UserInfo.KEY_USER_IN_OR_OUT")?:0
            privacyType = MmkvStore.getInt("UserInfo.KEY_USER_PRIVACY")?:1
        }
    }

    /**
     * Null until SingletonHolder.getInstance (or a caller) creates it.
     */
    companion object {
        @JvmStatic
        var instance: UserInfo? = null
    }
    /**
     * Creates the shared instance on first call and fills it from storage with
     * updateFromBean(null) before returning it; later calls return that same object, even after
     * clear.
     */
    object SingletonHolder {
        @JvmStatic
        fun getInstance(): UserInfo {
            if (instance == null) {
                instance = UserInfo()
                instance!!.updateFromBean(null)
            }
            return instance!!
        }
    }
}
