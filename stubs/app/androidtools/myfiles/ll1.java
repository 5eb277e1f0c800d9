package app.androidtools.myfiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for sshj's Transport, which no SSH session backs here: it keeps each packet written. */
public class ll1 {
    public final List<byte[]> sent = new ArrayList<>();

    public synchronized void T(h91 packet) {
        sent.add(Arrays.copyOfRange(packet.data, packet.rpos, packet.wpos));
    }
}
