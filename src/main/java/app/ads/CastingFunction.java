package app.ads;

/**
 * Casts the input to {@link SignalValue}.
 */
public final class CastingFunction implements Function {
  @Override
  public final Object apply(Object input) {
    return (SignalValue) input;
  }
}
