/*
 * Maps a list element by element through a Converter into a new list, keeping order.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {
  public interface Converter<T, R> {
    R convert(T t);
  }

  public static <T, R> List<T> map(List<R> list, Converter<R, T> converter) {
    if (list == null || list.isEmpty()) {
      // Null or empty input returns the immutable empty list, so callers must not add to it.
      return Collections.emptyList();
    }

    List<T> tList = new ArrayList<>(list.size());

    for (R r : list) {
      T t = converter.convert(r);
      tList.add(t);
    }

    return tList;
  }
}
