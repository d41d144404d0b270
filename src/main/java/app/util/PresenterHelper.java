package app.util;

/**
 * The helper a presenter holds; it has no members of its own.
 */
public final class PresenterHelper {
}
