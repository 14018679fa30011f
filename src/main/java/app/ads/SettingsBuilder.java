/*
 * Both constructors seed the base with g42.A(), and the int argument is ignored.
 */
package app.ads;

public final class SettingsBuilder extends
        f72 implements
        o82 {
    public SettingsBuilder() {
        super(g42.A());
    }

    public SettingsBuilder(int i) {
        super(g42.A());
    }
}
