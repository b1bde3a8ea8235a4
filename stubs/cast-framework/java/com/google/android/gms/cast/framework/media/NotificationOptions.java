// Stand-in for Play services' Cast framework (stubs/cast-framework): the media notification's options: its action
// buttons (MediaIntentReceiver actions; some of them shown in the compact view), the rewind and forward step, and the
// activity a tap on it opens.
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationOptions {
    private final List<String> actions;
    private final int[] compatActionIndices;
    private final long skipStepMs;
    private final String targetActivityClassName;

    private NotificationOptions(Builder builder) {
        actions = builder.actions;
        compatActionIndices = builder.compatActionIndices;
        skipStepMs = builder.skipStepMs;
        targetActivityClassName = builder.targetActivityClassName;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices.clone();
    }

    public long getSkipStepMs() {
        return skipStepMs;
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        private List<String> actions = Arrays.asList(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_STOP_CASTING);
        private int[] compatActionIndices = {0, 1};
        private long skipStepMs = 30_000L;
        private String targetActivityClassName;

        /** The actions' buttons; compatActionIndices index into actions. */
        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            // Nothing is checked here, unlike the Play services builder, which throws
            // IllegalArgumentException for more than five actions, more than three compact indices
            // or an index outside the actions.
            this.actions = new ArrayList<>(actions);
            this.compatActionIndices = compatActionIndices.clone();
            return this;
        }

        public Builder setSkipStepMs(long skipStepMs) {
            this.skipStepMs = skipStepMs;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(this);
        }
    }
}
