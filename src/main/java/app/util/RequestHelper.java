package app.util;

/**
 * The request helper a presenter holds; its requests go through the shared service client, so it
 * has no members of its own.
 */
public final class RequestHelper {
}
