// Stand-in for media3's Cast player (androidx.media3:media3-cast, 1.2.1 to 1.5.1 refused by the
// registry; its Cast framework isn't served either). There is no Cast device to play on here, so no
// CastPlayer is ever made; the class only stands for the name.
package androidx.media3.cast;

public final class CastPlayer {
    private CastPlayer() {
    }
}
