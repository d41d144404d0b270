/*
 * Holds a zero default flag value, assigned in a static initializer.
 */
package flags;

public final class FlagConstants {

    public static final int DEFAULT_FLAG_VALUE;

    static {//显式初始化
        DEFAULT_FLAG_VALUE = 0;
        FlagConstants.class.getClassLoader();
    }

}
