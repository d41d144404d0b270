/*
 * Captures List<SearchBean?>? for fastjson, so both the list and each of its items may parse as
 * null.
 */
package app.api

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.request.bean.SearchBean

class SearchBeanListType :TypeReference<List<SearchBean?>?>(){

}
