/*
 * Captures the generic type List<LatestNodelinkBean.Tag> so fastjson can parse a JSON array into
 * tags.
 */
package app.api

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.request.bean.LatestNodelinkBean

class LatestNodelinkTagListType :TypeReference<List<LatestNodelinkBean.Tag>>() {

}
