package naming;

/** File names of saved pictures. */
public final class NameGenerator {

    public static String buildName(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
