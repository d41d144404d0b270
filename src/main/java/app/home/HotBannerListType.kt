/*
 * Fastjson type token that keeps List<HotBannerBean> available at runtime for parsing.
 */
package app.home

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.home.bean.HotBannerBean

class HotBannerListType: TypeReference<List<HotBannerBean>>() {
}
