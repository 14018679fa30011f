package app.ads;

import android.util.SparseBooleanArray;

/**
 * Helper class to construct {@link FlagSet} instances.
 */
public final class FlagSetBuilder {

  public final Object flags;
  public boolean built;

  /** Creates a builder. */
  public FlagSetBuilder() {
    flags = new SparseBooleanArray();
  }

  /**
   * Adds a flag.
   *
   * @param flag A flag.
   */
  public final void  add(int flag) {
    Preconditions.checkState(!built);
    ((SparseBooleanArray) flags).append(flag, true);
  }

  /** Builds a {@link FlagSet} instance. */
  public final FlagSet build() {
    Preconditions.checkState(!built);
    built = true;
    return new FlagSet((SparseBooleanArray) flags);
  }
}
