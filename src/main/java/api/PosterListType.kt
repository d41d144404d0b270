package api

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.explore.request.PosterBean

/**
 * Subclassing keeps the List<PosterBean> type at runtime for fastjson parsing.
 */
class PosterListType : TypeReference<List<PosterBean>>()
