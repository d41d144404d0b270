package download

import java.nio.ByteBuffer

/**
 * Outcome of loading a model: message is "ok" or the error, data the model's bytes when loaded.
 */
class DownloadResult(@JvmField val message: String, @JvmField val data: ByteBuffer?)
