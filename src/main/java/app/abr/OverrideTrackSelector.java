/*
 * Track selector that stores a requested bitrate and pushes it to every OverrideTrackSelection its
 * factory produces. The constructor registers collectOverrideSelections as the factory's listener
 * only when the factory is an OverrideTrackSelectionFactory; otherwise nothing is collected and
 * setOverrideBitrate just records the value. Both synchronized methods share pendingBitrate and
 * the collected list.
 */
package app.abr;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.ArrayList;
import java.util.List;

public class OverrideTrackSelector extends DefaultTrackSelector {
    private int pendingBitrate;
    private final List<OverrideTrackSelection> overrideSelections;

    public OverrideTrackSelector(ExoTrackSelection.Factory adaptiveTrackSelectionFactory) {
        super(adaptiveTrackSelectionFactory);
        this.pendingBitrate = OverrideTrackSelection.NO_BITRATE_OVERRIDE;
        this.overrideSelections = new ArrayList<>();
        if (adaptiveTrackSelectionFactory instanceof OverrideTrackSelection.OverrideTrackSelectionFactory) {
            ((OverrideTrackSelection.OverrideTrackSelectionFactory) adaptiveTrackSelectionFactory).setListener(this::collectOverrideSelections);
        }
    }

    /**
     * Collects every wrapper from each creation call; entries are never removed here, so earlier
     * selections also receive later bitrates.
     */
    private synchronized void collectOverrideSelections(ExoTrackSelection[] selections, ExoTrackSelection.Definition[] definitions) {
        if (selections != null) {
            for (int i = 0; i < selections.length; i++) {
                ExoTrackSelection selection = selections[i];
                if (selection instanceof OverrideTrackSelection) {
                    overrideSelections.add(((OverrideTrackSelection) selection));
                }
            }
            // The current bitrate override is applied here, including to newly created selections.
            if (pendingBitrate != OverrideTrackSelection.NO_BITRATE_OVERRIDE && !overrideSelections.isEmpty()) {
                for (OverrideTrackSelection overrideSelection : overrideSelections) {
                    overrideSelection.setOverrideBitrate(pendingBitrate);
                }
            }
        }
    }

    /**
     * Stored so selections created later also get it; passing -1 clears the override on every
     * collected selection.
     */
    public synchronized void setOverrideBitrate(int bitrate) {
        this.pendingBitrate = bitrate;
        if (!overrideSelections.isEmpty()) {
            for (OverrideTrackSelection overrideSelection : overrideSelections) {
                overrideSelection.setOverrideBitrate(bitrate);
            }
        }
    }
}
