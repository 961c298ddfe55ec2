// Stands in for the app's backend (part of the local replacement server): the placeholder media that the catalogue
// points at (solid-colour PNG images, small video bytes, a plain web page) and the content types of stored files.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Placeholder media made in code. */
final class StubMedia {
    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    private StubMedia() {
    }

    /** The content type for a file name, from its extension. */
    static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        int dot = lower.lastIndexOf('.');
        String ext = dot < 0 ? "" : lower.substring(dot + 1);
        switch (ext) {
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "webp": return "image/webp";
            case "gif": return "image/gif";
            case "heic": return "image/heic";
            case "mp4": return "video/mp4";
            case "mov": return "video/quicktime";
            case "json": return "application/json; charset=utf-8";
            case "html":
            case "htm": return "text/html; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /**
     * The bytes of a placeholder under {@code /media/}: {@code img/<RRGGBB>-name.png} (colour from the name, else a
     * colour hashed from it; size from {@code w}/{@code h}, default 360x480), {@code video/name.mp4}, {@code page/name.html}.
     * Null for anything else.
     */
    static byte[] media(String path, Map<String, String> query) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("img/")) {
            int w = clamp(parseInt(query.get("w"), 360));
            int h = clamp(parseInt(query.get("h"), 480));
            return png(colourOf(name), w, h);
        }
        if (path.startsWith("video/")) {
            return video(name);
        }
        if (path.startsWith("page/")) {
            String title = name.replaceFirst("\\.html?$", "");
            return ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>Placeholder page served by the local stub server.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static int clamp(int v) {
        return Math.max(1, Math.min(v, 2048));
    }

    private static int colourOf(String name) {
        if (name.length() >= 6 && name.substring(0, 6).matches("[0-9a-fA-F]{6}")) {
            return Integer.parseInt(name.substring(0, 6), 16);
        }
        int hash = name.hashCode();
        // keep it light enough to be visibly a placeholder
        return ((hash & 0x7f7f7f) | 0x404040) & 0xffffff;
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int width, int height) {
        String key = rgb + ":" + width + "x" + height;
        return PNG_CACHE.computeIfAbsent(key, k -> makePng(rgb, width, height)).clone();
    }

    private static byte[] makePng(int rgb, int width, int height) {
        byte r = (byte) (rgb >> 16), g = (byte) (rgb >> 8), b = (byte) rgb;
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            idat.write(buf, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(8); // bit depth
        ihdr.write(2); // colour type: RGB
        ihdr.write(0);
        ihdr.write(0);
        ihdr.write(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** Small bytes served as video/mp4: an ISO-BMFF 'ftyp' box and a 'free' box naming the clip. */
    static byte[] video(String name) {
        byte[] label = ("placeholder video " + name).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, 24);
        out.writeBytes("ftypisom".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 0x200);
        out.writeBytes("isomiso2".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 8 + label.length);
        out.writeBytes("free".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(label);
        return out.toByteArray();
    }
}
