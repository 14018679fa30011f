/*
 * Both constructors pass LoaderConfig's default instance to ConfigData; the int argument is
 * ignored.
 */
package app.ads;

public final class DefaultLoader
        extends ConfigData {
    public DefaultLoader() {
        super(
                LoaderConfig.defaultInstance());
    }

    public DefaultLoader(int variant) {
        super(
                LoaderConfig.defaultInstance());
    }
}
