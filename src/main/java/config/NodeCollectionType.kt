package config

import com.alibaba.fastjson.TypeReference
import com.evtatra.main.explore.request.NodeCollectionBean

/**
 * Subclassing keeps the List<NodeCollectionBean> type at runtime for fastjson parsing.
 */
class NodeCollectionType : TypeReference<List<NodeCollectionBean>>()
