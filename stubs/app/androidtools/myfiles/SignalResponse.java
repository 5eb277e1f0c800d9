package app.androidtools.myfiles;

import android.os.Bundle;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ads signal message: a size and recorded signals, or a JSON text with a bundle.
 * Its status is 0 while it holds nothing. Its bytes are the size and signals as 8-byte numbers,
 * then the text in UTF-8.
 */
public class SignalResponse implements SerializedMessage {
    public final Long size;
    public final List<Long> signals;
    public final String json;
    public final Bundle bundle;

    public SignalResponse(Long size, List<Long> signals) {
        this.size = size;
        this.signals = signals;
        this.json = null;
        this.bundle = null;
    }

    public SignalResponse(String json, Bundle bundle) {
        this.size = null;
        this.signals = Collections.emptyList();
        this.json = json;
        this.bundle = bundle;
    }

    public static SignalBuilder newBuilder() {
        return new SignalBuilder();
    }

    public int getStatus() {
        return size == null && signals.isEmpty() && json == null ? 0 : 1;
    }

    /**
     * These bytes are not protobuf wire format: they have no field tags or varints, only
     * big-endian 8-byte numbers and raw text.
     */
    @Override
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            if (size != null) {
                out.writeLong(size);
            }
            for (Long signal : signals) {
                out.writeLong(signal == null ? 0 : signal);
            }
            if (json != null) {
                out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
