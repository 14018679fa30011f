/*
 * Builds messages starting from a fresh SignalRequestFactory instance; both constructors do the
 * same and ignore the int.
 */
package app.ads;

/**
 * Builder for {@link SignalRequestFactory} messages.
 */
public final class SignalRequestBuilder extends GeneratedBuilder implements GeneratedMessageOwner {
  public SignalRequestBuilder() {
    super(SignalRequestFactory.newInstance());
  }

  public SignalRequestBuilder(int unused) {
    super(SignalRequestFactory.newInstance());
  }
}
