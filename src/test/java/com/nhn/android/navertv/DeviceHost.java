package com.nhn.android.navertv;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host parts a device has and Robolectric leaves unset (free storage, decoders, storage volumes), set in this one
 * place before the Application is created, for the start (StartApp) and the tests' runner alike. Robolectric loads it
 * from META-INF/services; the app's code never sets them.
 */
public class DeviceHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
    }

    /**
     * The image pipeline's native memory (Fresco's libimagepipeline, an Android library a device loads from the
     * APK and this JVM can't): its memory chunks' native calls over Java byte arrays. Registered as a shadow in
     * robolectric.properties, whose instrumentedPackages names the chunk's package.
     */
    @Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
    public static class ImagePipelineNativeMemory {
        private static final TreeMap<Long, byte[]> blocks = new TreeMap<>(); // base address -> block
        private static long next = 0x1000;

        @Implementation
        protected static void __staticInitializer__() {
            // the native library is not loaded: these calls stand in for it
        }

        @Implementation
        protected static synchronized long nativeAllocate(int size) {
            long address = next;
            next += size + 16L;
            blocks.put(address, new byte[size]);
            return address;
        }

        @Implementation
        protected static synchronized void nativeFree(long address) {
            blocks.remove(address);
        }

        @Implementation
        protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            System.arraycopy(block.getValue(), (int) (address - block.getKey()), array, offset, count);
        }

        @Implementation
        protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            System.arraycopy(array, offset, block.getValue(), (int) (address - block.getKey()), count);
        }

        @Implementation
        protected static synchronized void nativeMemcpy(long destination, long source, int count) {
            Map.Entry<Long, byte[]> from = blocks.floorEntry(source);
            Map.Entry<Long, byte[]> to = blocks.floorEntry(destination);
            System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (destination - to.getKey()), count);
        }

        @Implementation
        protected static synchronized byte nativeReadByte(long address) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            return block.getValue()[(int) (address - block.getKey())];
        }
    }
}
