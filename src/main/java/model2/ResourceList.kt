package model2

import com.evtatra.main.explore.request.ResourcesBean

/**
 * Posted when a node's images reloaded and its cover follows them; resources are the images, the
 * first one the cover.
 */
class ResourceList(val resources: List<ResourcesBean.Resources>?)
