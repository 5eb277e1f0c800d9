package app.androidtools.myfiles;

import java.util.ListIterator;

/**
 * A {@link ListIterator} that applies the function of its {@link #mapper} list to each element of
 * the wrapped {@link ListIterator}.
 */
public final class MappingListIterator extends MappingIteratorBase {

  public final MappedList mapper;

  public MappingListIterator(MappedList mapper, ListIterator delegate) {
    super(delegate);
    this.mapper = mapper;
  }

  /**
   * Applies the function of the {@link #mapper} list to this element.
   */
  @Override
  public final Object transform(Object from) {
    return mapper.function.apply(from);
  }
}
