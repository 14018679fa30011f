/*
 * Builds messages starting from a fresh SignalConfigFactory instance; both constructors do the
 * same and ignore the int.
 */
package app.ads;

/**
 * Builder for {@link SignalConfigFactory} messages.
 */
public final class SignalConfigBuilder extends GeneratedBuilder implements GeneratedMessageOwner {
  public SignalConfigBuilder() {
    super(SignalConfigFactory.newInstance());
  }

  public SignalConfigBuilder(int unused) {
    super(SignalConfigFactory.newInstance());
  }
}
