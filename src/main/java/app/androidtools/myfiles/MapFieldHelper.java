package app.androidtools.myfiles;

import java.util.Iterator;
import java.util.Map;

/**
 * MapSchema for MutableMap values; every Object argument must be a MutableMap or the cast fails.
 */
public final class MapFieldHelper implements MapSchema {

  @Override
  public MapEntryMetadata newEnumSchema(Object enumMap) {
    NullChecks.checkNotNull(enumMap);
    // The null check runs first, so a null argument fails there before this error is thrown.
    throw new NoSuchMethodError();
  }

  @Override
  public Map<?, ?> asMapForRead(Object object) {
    MutableMap mutableMap = (MutableMap) object;
    return mutableMap;
  }

  @Override
  public Map<?, ?> asMapForWrite(Object object) {
    MutableMap mutableMap = (MutableMap) object;
    return mutableMap;
  }

  @Override
  public boolean isImmutable(Object object) {
    MutableMap mutableMap = (MutableMap) object;
    return !mutableMap.isMutable();
  }

  @Override
  public Object toImmutable(Object object) {
    MutableMap mutableMap = (MutableMap) object;
    mutableMap.makeImmutable();
    return mutableMap;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object mergeFrom(Object destMap, Object srcMap) {
    MutableMap immutableMap = (MutableMap) destMap;
    MutableMap mergeFromMap = (MutableMap) srcMap;
    // An empty source returns the destination unchanged, without making a copy.
    if (!mergeFromMap.isEmpty()) {
      MutableMap mutableMap = immutableMap;
      // An immutable destination is copied first, so the caller must use the returned map.
      if (!immutableMap.isMutable()) {
        mutableMap = immutableMap.mutableCopy();
      }
      mutableMap.mergeFrom(mergeFromMap);
      return mutableMap;
    }
    return immutableMap;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int computeEntriesSize(int number, Object object, Object enumMap) {
    MutableMap map = (MutableMap) object;
    NullChecks.checkNotNull(enumMap);

    // An empty map has size zero; any non-empty map reaches the throw below.
    if (map.isEmpty()) {
      return 0;
    }
    Iterator iterator = map.entrySet().iterator();
    if (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      entry.getKey();
      entry.getValue();
      throw new NoSuchMethodError();
    }
    return 0;
  }

  @Override
  public Object newMutableMap(Object unused) {
    // Each call returns a fresh mutable copy, so the shared empty instance is never changed.
    return MutableMap.emptyInstance().mutableCopy();
  }
}
