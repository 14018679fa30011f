/*
 * Passes a default config, picked by constructor, to ConfigData. With no arguments it uses
 * ConfigurableConfig. Variant 2 gives PageConfig and any other variant ViewConfig. With two ints,
 * variant 4 gives BatchConfig and otherwise ValueConfig.
 */
package app.ads;

public final class ConfigurableLoader
        extends
        ConfigData
        implements
        BaseStatus {
    public ConfigurableLoader() {
        super(
                ConfigurableConfig.defaultInstance());
    }

    public ConfigurableLoader(int variant) {
        super(variant != 2 ? ViewConfig.defaultInstance() : PageConfig.defaultInstance());
    }

    public ConfigurableLoader(int variant, int extra) {
        super(variant != 4 ? ValueConfig.defaultInstance() : BatchConfig.defaultInstance());
    }
}
