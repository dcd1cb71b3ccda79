package app.cast;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import app.cast.i_2;
import app.cast.k_2;
import app.cast.y_2;

/** Holds a {@link k_2} together with the class of its {@link i_2} type. */
public final class TypedHolder<T extends i_2> extends y_2 {

  /**
   * Keeps the type's Class object because the generic T is erased at runtime.
   */
  @NotOnlyInitialized public final k_2<T> registry;
  public final Class<T> type;

  public TypedHolder(k_2<T> registry, Class<T> type) {
    this.registry = registry;
    this.type = type;
  }
}
