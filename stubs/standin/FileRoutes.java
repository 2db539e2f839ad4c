// Stand-in backend (see StandInServer): the pictures and downloads its answers point to
// (static.example/standin/img/<name>.png, /standin/apk/<name>.apk).
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class FileRoutes {
    private static final String BASE = "https://static.example/standin/";
    private static final int SIZE = 48;

    private FileRoutes() {
    }

    static void register(Router r) {
        r.raw("/standin/img/*", req -> Reply.bytes("image/png", png(req.path.hashCode())));
        r.raw("/standin/apk/*", req -> Reply.bytes("application/vnd.android.package-archive",
                ("stand-in download " + req.path).getBytes(StandardCharsets.UTF_8)));
    }

    static String image(String name) {
        return BASE + "img/" + name + ".png";
    }

    static String apk(String name) {
        return BASE + "apk/" + name + ".apk";
    }

    /** A square PNG of one colour, told apart by the name's hash. */
    private static byte[] png(int hash) {
        byte[] rgb = {(byte) (64 + (hash & 0x7f)), (byte) (64 + (hash >> 8 & 0x7f)), (byte) (64 + (hash >> 16 & 0x7f))};
        byte[] raw = new byte[SIZE * (1 + 3 * SIZE)];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                System.arraycopy(rgb, 0, raw, y * (1 + 3 * SIZE) + 1 + 3 * x, 3);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(SIZE).putInt(SIZE).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
