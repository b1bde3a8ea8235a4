// Stand-in media for the content server (stubs.server.ContentServer): the plain data it sends for DRM-free titles
// and trailers, made here in code.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A short, silent MPEG transport stream of one solid colour: H.264 Baseline video, each segment starting with an IDR
 * picture of I_PCM macroblocks, the pictures after it skipping every macroblock (repeating it). It is cut at its IDR
 * pictures into the segments of an HLS media playlist; whole, it is the progressive file. Captions for it are
 * written as SAMI and WebVTT.
 */
final class MediaStream {
    static final int SECONDS = 60;
    static final int SEGMENT_SECONDS = 6;
    private static final int FPS = 5;
    private static final int PMT_PID = 0x1000, VIDEO_PID = 0x100;
    private static final Map<String, MediaStream> made = new ConcurrentHashMap<>();

    final byte[] bytes;
    private final List<Integer> segmentStarts = new ArrayList<>();
    private final int[] continuity = new int[0x2000];
    private final ByteArrayOutputStream ts = new ByteArrayOutputStream();

    /** The stream of the given size (width a multiple of 16) and colour (Y, Cb, Cr), made once. */
    static MediaStream of(int width, int height, int y, int cb, int cr) {
        return made.computeIfAbsent(width + "x" + height + "/" + y + "," + cb + "," + cr, k -> new MediaStream(width, height, y, cb, cr));
    }

    private MediaStream(int width, int height, int y, int cb, int cr) {
        int mbsWide = width / 16, mbsHigh = (height + 15) / 16, frames = SECONDS * FPS, perSegment = SEGMENT_SECONDS * FPS;
        byte[] sps = sps(mbsWide, mbsHigh, (mbsHigh * 16 - height) / 2), pps = pps();
        int idrId = 0;
        for (int f = 0; f < frames; f++) {
            long pts = (long) f * 90000 / FPS;
            ByteArrayOutputStream au = new ByteArrayOutputStream();
            if (f % perSegment == 0) {
                segmentStarts.add(ts.size());
                section(0, pat());
                section(PMT_PID, pmt());
                nal(au, 0x09, new byte[] {0x10}); // access unit delimiter: I picture
                nal(au, 0x67, sps);
                nal(au, 0x68, pps);
                nal(au, 0x65, idr(mbsWide * mbsHigh, idrId++ % 2, y, cb, cr));
            } else {
                nal(au, 0x09, new byte[] {0x30}); // access unit delimiter: P picture
                nal(au, 0x41, skipped(mbsWide * mbsHigh, f % perSegment % 16));
            }
            pes(VIDEO_PID, 0xE0, pts, au.toByteArray(), true);
        }
        bytes = ts.toByteArray();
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

    /** Appends a NAL unit with its start code, inserting emulation prevention bytes. */
    private static void nal(ByteArrayOutputStream out, int header, byte[] rbsp) {
        out.write(0); out.write(0); out.write(0); out.write(1); out.write(header);
        int zeros = 0;
        for (byte v : rbsp) {
            if (zeros >= 2 && (v & 0xFF) <= 3) { out.write(3); zeros = 0; }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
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
