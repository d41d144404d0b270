package channel

/**
 * The channel read from the APK, with the other entries of its channel block.
 */
class ChannelInfo(val channel: String?, val extraInfo: Map<String, String>?)
