package web.bridge

/**
 * H5代码>>>>Android接口
 */
interface JsCallback {
    // 根据传入id打开笔记
    fun openNodeDetails(nodeId: String)

    // 点击关联打开关联
    fun openLinkDetails(nodeId: String, linkId: String, linkType: String, isLink: Boolean)

    // 保存图片
    fun saveImage(url: String?)
}
