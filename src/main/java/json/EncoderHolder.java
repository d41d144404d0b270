/*
 * Holds a reference to one JsonDataEncoderBuilder and nothing else.
 */
package json;

public final class EncoderHolder {
    public final JsonDataEncoderBuilder config;

    public EncoderHolder(JsonDataEncoderBuilder config) {
        this.config = config;
    }
}
