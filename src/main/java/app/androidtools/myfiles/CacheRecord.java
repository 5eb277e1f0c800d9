/*
 * Immutable record pairing a payload with its creation and expiry times and a cacheable flag;
 * every field is final and set once.
 */
package app.androidtools.myfiles;

public final class CacheRecord {

    public final long createdAt;

    public final long expiresAt;

    public final boolean cacheable;

    public final RecordPayload payload;

    public CacheRecord(long createdAt, long expiresAt, boolean cacheable, RecordPayload payload) {
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.cacheable = cacheable;
        this.payload = payload;
    }
}
