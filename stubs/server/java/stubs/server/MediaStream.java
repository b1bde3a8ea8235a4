// Stand-in media for the content server (stubs.server.ContentServer): the plain data it sends for DRM-free titles
// and trailers, made here in code.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;

/**
 * A short, silent MPEG transport stream of one solid colour: H.264 Baseline video, each segment starting with an IDR
 * picture of I_PCM macroblocks, the pictures after it skipping every macroblock (repeating it). It is cut at its IDR
 * pictures into the segments of an HLS media playlist. The same pictures make the progressive (download) file, an MP4
 * with its index before its media data. Captions for it are written as SAMI and WebVTT.
 */
final class MediaStream {
    static final int SECONDS = 60;
    static final int SEGMENT_SECONDS = 6;
    private static final int FPS = 5;
    private static final int PMT_PID = 0x1000, VIDEO_PID = 0x100;
    private static final Map<String, MediaStream> made = new ConcurrentHashMap<>();

    /** The MPEG transport stream, whole. */
    final byte[] bytes;
    /** The MP4 file of the same pictures. */
    final byte[] mp4;
    private final List<Integer> segmentStarts = new ArrayList<>();
    private final int[] continuity = new int[0x2000];
    private final ByteArrayOutputStream ts = new ByteArrayOutputStream();

    /** The stream of the given size (width a multiple of 16) and colour (Y, Cb, Cr), made once. */
    static MediaStream of(int width, int height, int y, int cb, int cr) {
        return made.computeIfAbsent(width + "x" + height + "/" + y + "," + cb + "," + cr, k -> new MediaStream(width, height, y, cb, cr));
    }

    private MediaStream(int width, int height, int y, int cb, int cr) {
        int mbsWide = width / 16, mbsHigh = (height + 15) / 16, frames = SECONDS * FPS, perSegment = SEGMENT_SECONDS * FPS;
        byte[] sps = nal(0x67, sps(mbsWide, mbsHigh, (mbsHigh * 16 - height) / 2)), pps = nal(0x68, pps());
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        List<Integer> sizes = new ArrayList<>(), syncs = new ArrayList<>();
        int idrId = 0;
        for (int f = 0; f < frames; f++) {
            long pts = (long) f * 90000 / FPS;
            ByteArrayOutputStream au = new ByteArrayOutputStream();
            byte[] picture;
            if (f % perSegment == 0) {
                segmentStarts.add(ts.size());
                section(0, pat());
                section(PMT_PID, pmt());
                picture = nal(0x65, idr(mbsWide * mbsHigh, idrId++ % 2, y, cb, cr));
                startCode(au, nal(0x09, new byte[] {0x10})); // access unit delimiter: I picture
                startCode(au, sps);
                startCode(au, pps);
                syncs.add(f + 1);
            } else {
                picture = nal(0x41, skipped(mbsWide * mbsHigh, f % perSegment % 16));
                startCode(au, nal(0x09, new byte[] {0x30})); // access unit delimiter: P picture
            }
            startCode(au, picture);
            pes(VIDEO_PID, 0xE0, pts, au.toByteArray(), true);
            // in the MP4 a sample is the picture's NAL unit after its length; the parameter sets go in its sample entry
            sizes.add(4 + picture.length);
            put(samples, picture.length);
            put(samples, picture);
        }
        bytes = ts.toByteArray();
        mp4 = mp4(width, height, sps, pps, sizes, syncs, samples.toByteArray());
    }

    int segments() { return segmentStarts.size(); }

    /** Segment n of the HLS playlist: the stream from its n-th IDR picture to the next. */
    byte[] segment(int n) {
        int from = segmentStarts.get(n), to = n + 1 < segmentStarts.size() ? segmentStarts.get(n + 1) : bytes.length;
        byte[] out = new byte[to - from];
        System.arraycopy(bytes, from, out, 0, out.length);
        return out;
    }

    /** The HLS media playlist; its segments are named n.ts next to it. */
    String playlist() {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int n = 0; n < segments(); n++) m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(n).append(".ts\n");
        return m.append("#EXT-X-ENDLIST\n").toString();
    }

    /** SAMI captions in two languages (Korean, English): the title and the time, every five seconds. */
    static byte[] sami(String title) {
        StringBuilder s = new StringBuilder("<SAMI>\n<HEAD>\n<STYLE TYPE=\"text/css\">\n<!--\n")
                .append(".KRCC {Name:Korean; lang:ko-KR; SAMI Type:CC;}\n.ENCC {Name:English; lang:en-US; SAMI Type:CC;}\n-->\n</STYLE>\n</HEAD>\n<BODY>\n");
        for (int t = 0; t < SECONDS; t += 5) {
            s.append("<SYNC Start=").append(t * 1000).append(">\n<P Class=KRCC>\n").append(title).append(" ").append(t).append("\uCD08\n");
            s.append("<SYNC Start=").append(t * 1000).append(">\n<P Class=ENCC>\n").append(title).append(" ").append(t).append("s\n");
        }
        return s.append("</BODY>\n</SAMI>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** WebVTT captions: the title and the time, every five seconds. */
    static byte[] vtt(String title) {
        StringBuilder s = new StringBuilder("WEBVTT\n\n");
        for (int t = 0; t < SECONDS; t += 5)
            s.append(String.format("00:00:%02d.000 --> 00:00:%02d.000\n%s %ds\n\n", t, t + 5, title, t));
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- H.264

    private static byte[] sps(int mbsWide, int mbsHigh, int cropBottom) {
        Bits b = new Bits();
        b.u(8, 66).u(8, 0xC0).u(8, 30);             // Baseline (constrained), level 3.0
        b.ue(0).ue(0).ue(2).ue(1).u(1, 0);           // sps id, log2_max_frame_num - 4, poc type 2, 1 ref frame, no gaps
        b.ue(mbsWide - 1).ue(mbsHigh - 1).u(1, 1).u(1, 1); // size in macroblocks, frames only, direct 8x8
        b.u(1, cropBottom > 0 ? 1 : 0);
        if (cropBottom > 0) b.ue(0).ue(0).ue(0).ue(cropBottom);
        return b.u(1, 0).trailing();                 // no VUI
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0); // CAVLC, one slice group, 1 ref, no weights
        return b.se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing();
    }

    /** An IDR picture whose macroblocks are all I_PCM samples of the colour. */
    private static byte[] idr(int mbs, int idrPicId, int y, int cb, int cr) {
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).u(4, 0).ue(idrPicId);    // first mb, I slice, pps id, frame_num 0, idr_pic_id
        b.u(1, 0).u(1, 0).se(0);                     // dec_ref_pic_marking, slice_qp_delta
        for (int m = 0; m < mbs; m++) {
            b.ue(25).align();                        // mb_type I_PCM, pcm_alignment_zero_bits
            for (int i = 0; i < 256; i++) b.u(8, y);
            for (int i = 0; i < 64; i++) b.u(8, cb);
            for (int i = 0; i < 64; i++) b.u(8, cr);
        }
        return b.trailing();
    }

    /** A P picture that skips every macroblock (the picture before it, again). */
    private static byte[] skipped(int mbs, int frameNum) {
        Bits b = new Bits();
        b.ue(0).ue(5).ue(0).u(4, frameNum);          // first mb, P slice, pps id, frame_num
        b.u(1, 0).u(1, 0).u(1, 0).se(0);             // no ref idx override, no list modification, sliding window, qp delta
        return b.ue(mbs).trailing();                 // mb_skip_run
    }

    /** A NAL unit (its header and payload) with emulation prevention bytes inserted. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte v : rbsp) {
            if (zeros >= 2 && (v & 0xFF) <= 3) { out.write(3); zeros = 0; }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** Appends a NAL unit after its start code (the byte stream format of MPEG-TS). */
    private static void startCode(ByteArrayOutputStream out, byte[] nal) {
        out.write(0); out.write(0); out.write(0); out.write(1);
        out.write(nal, 0, nal.length);
    }

    // ---------------------------------------------------------------- MP4

    /**
     * The MP4 file (ISO BMFF): ftyp, then moov with the one video track's sample tables (all samples in one chunk;
     * the IDR pictures its sync samples), then mdat with the samples.
     */
    private static byte[] mp4(int width, int height, byte[] sps, byte[] pps, List<Integer> sizes, List<Integer> syncs, byte[] samples) {
        byte[] ftyp = box("ftyp", "isom", 0x200, "isomiso2avc1mp41");
        int durationMs = SECONDS * 1000, frames = sizes.size();
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] avcC = box("avcC", (byte) 1, sps[1], sps[2], sps[3], (byte) 0xFF, (byte) 0xE1, (short) sps.length, sps,
                (byte) 1, (short) pps.length, pps);             // 4-byte NAL lengths, one SPS, one PPS
        byte[] avc1 = box("avc1", 0, (short) 0, (short) 1, 0, 0, 0, 0, (short) width, (short) height, 0x480000, 0x480000, 0,
                (short) 1, new byte[32], (short) 0x18, (short) -1, avcC);
        IntFunction<byte[]> moov = chunk -> {                  // chunk: where mdat's data starts
            byte[] stbl = box("stbl",
                    box("stsd", 0, 1, avc1),
                    box("stts", 0, 1, frames, 90000 / FPS),
                    box("stss", 0, syncs.size(), syncs),
                    box("stsc", 0, 1, 1, frames, 1),
                    box("stsz", 0, 0, frames, sizes),
                    box("stco", 0, 1, chunk));
            byte[] minf = box("minf", box("vmhd", 1, 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
            byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 90000, frames * (90000 / FPS), (short) 0x55C4, (short) 0), // und
                    box("hdlr", 0, 0, "vide", 0, 0, 0, "VideoHandler\0"), minf);
            byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, durationMs, 0, 0, 0, 0, matrix, width << 16, height << 16); // enabled, in movie
            return box("moov", box("mvhd", 0, 0, 0, 1000, durationMs, 0x10000, (short) 0x100, (short) 0, 0, 0, matrix,
                    new byte[24], 2), box("trak", tkhd, mdia));
        };
        byte[] index = moov.apply(ftyp.length + moov.apply(0).length + 8);
        return box(null, ftyp, index, box("mdat", samples));
    }

    /**
     * A box of the given type holding the fields in order, big-endian: an Integer 4 bytes, a Short 2, a Byte 1, a
     * String its ASCII bytes, a byte[] as is, an int[] or List of Integers 4 bytes each; with no type, the fields.
     */
    private static byte[] box(String type, Object... fields) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object f : fields) put(body, f);
        if (type == null) return body.toByteArray();   // the fields alone
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        put(out, 8 + body.size());
        put(out, type);
        put(out, body.toByteArray());
        return out.toByteArray();
    }

    private static void put(ByteArrayOutputStream out, Object f) {
        if (f instanceof Integer) { int v = (Integer) f; out.write(v >> 24); out.write(v >> 16); out.write(v >> 8); out.write(v); }
        else if (f instanceof Short) { out.write((Short) f >> 8); out.write((Short) f); }
        else if (f instanceof Byte) out.write((Byte) f);
        else if (f instanceof String) put(out, ((String) f).getBytes(StandardCharsets.US_ASCII));
        else if (f instanceof byte[]) out.write((byte[]) f, 0, ((byte[]) f).length);
        else if (f instanceof int[]) for (int v : (int[]) f) put(out, v);
        else for (Object v : (List<?>) f) put(out, v);
    }

    // ---------------------------------------------------------------- MPEG-TS

    private static byte[] pat() {
        return crc(new byte[] {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
    }

    private static byte[] pmt() {
        return crc(new byte[] {0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00,
                0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00}); // H.264
    }

    /** The section with its CRC-32 (MPEG-2: polynomial 0x04C11DB7, no reflection) appended. */
    private static byte[] crc(byte[] section) {
        int crc = 0xFFFFFFFF;
        for (byte v : section) {
            crc ^= (v & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        byte[] out = new byte[section.length + 4];
        System.arraycopy(section, 0, out, 0, section.length);
        for (int i = 0; i < 4; i++) out[section.length + i] = (byte) (crc >>> 24 - 8 * i);
        return out;
    }

    private void section(int pid, byte[] section) {
        byte[] payload = new byte[184];
        java.util.Arrays.fill(payload, (byte) 0xFF);
        payload[0] = 0; // pointer_field
        System.arraycopy(section, 0, payload, 1, section.length);
        packet(pid, true, payload, 0, payload.length, -1);
    }

    private void pes(int pid, int streamId, long pts, byte[] es, boolean pcr) {
        int length = 8 + es.length;
        byte[] pes = new byte[6 + length];
        pes[2] = 1; pes[3] = (byte) streamId;
        if (length <= 0xFFFF) { pes[4] = (byte) (length >> 8); pes[5] = (byte) length; }
        pes[6] = (byte) 0x80; pes[7] = (byte) 0x80; pes[8] = 5; // PTS only
        pes[9] = (byte) (0x21 | (pts >> 29) & 0x0E);
        pes[10] = (byte) (pts >> 22);
        pes[11] = (byte) ((pts >> 14) & 0xFE | 1);
        pes[12] = (byte) (pts >> 7);
        pes[13] = (byte) ((pts << 1) & 0xFE | 1);
        System.arraycopy(es, 0, pes, 14, es.length);
        for (int off = 0; off < pes.length; ) off += packet(pid, off == 0, pes, off, pes.length - off, off == 0 && pcr ? pts : -1);
    }

    /** Writes one 188-byte packet (adaptation field for a PCR or stuffing); returns the payload bytes taken. */
    private int packet(int pid, boolean start, byte[] data, int off, int len, long pcr) {
        int take = Math.min(len, pcr >= 0 ? 176 : 184);
        boolean adaptation = take < 184;
        ts.write(0x47);
        ts.write((start ? 0x40 : 0) | pid >> 8);
        ts.write(pid);
        ts.write((adaptation ? 0x30 : 0x10) | continuity[pid]);
        continuity[pid] = continuity[pid] + 1 & 0xF;
        if (adaptation) {
            int field = 183 - take;                  // adaptation field bytes after its length byte
            ts.write(field);
            if (field > 0) {
                ts.write(pcr >= 0 ? 0x10 : 0x00);
                int used = 1;
                if (pcr >= 0) {
                    ts.write((int) (pcr >> 25)); ts.write((int) (pcr >> 17)); ts.write((int) (pcr >> 9)); ts.write((int) (pcr >> 1));
                    ts.write((int) ((pcr & 1) << 7 | 0x7E)); ts.write(0);
                    used += 6;
                }
                for (; used < field; used++) ts.write(0xFF);
            }
        }
        ts.write(data, off, take);
        return take;
    }

    /** Big-endian bit writer with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int bits, long value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) { out.write(current); current = 0; count = 0; }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) { return ue(value <= 0 ? -2 * value : 2 * value - 1); }

        Bits align() { while (count != 0) u(1, 0); return this; }

        byte[] trailing() { u(1, 1); return align().bytes(); }

        byte[] bytes() { return out.toByteArray(); }
    }
}
