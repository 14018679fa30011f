package app.pathutil;

/**
 * Appends a separator and a name to a path being built.
 */
public final class PathJoiner {
    public static String join(StringBuilder path, String separator, String name) {
        return path.append(separator).append(name).toString();
    }
}
