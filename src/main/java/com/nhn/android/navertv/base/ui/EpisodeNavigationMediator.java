package com.nhn.android.navertv.base.ui;

import android.content.res.Configuration;

import com.nhn.android.navertv.base.ui.model.EpisodeNavigationUiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * <p>The mediation object among the different episode navigation UI components.</p>
 *
 * <p>This mediator helps to have a single source of truth.</p>
 */
public class EpisodeNavigationMediator {

    /**
     * Every dispatch checks the caller's role before checkInitialize, so a call from the wrong
     * role is dropped silently even before initialize.
     */
    private boolean initialized = false;

    @Nullable
    private EpisodeNavigationUiModel episodeNavigationUiModel;

    private Actor.Selector selector;
    private Actor.Viewer viewer;
    private Actor.Slider slider;

    private void checkInitialize() {
        if (!initialized) {
            throw new IllegalStateException("cannot use EpisodeNavigationMediator without calling initialize()");
        }
    }

    /**
     * Is the selected one or any similar one to the current selected one?
     */
    private boolean isAlreadySelected(@NonNull EpisodeNavigationUiModel episodeNavigationUiModel) {
        // Equality uses equals, so a new but equal model counts as already selected. A null
        // current model never matches a non-null argument.
        return Objects.equals(this.episodeNavigationUiModel, episodeNavigationUiModel);
    }

    /**
     * <p>Notify the viewer that an episode was clicked.</p>
     *
     * @param selector side that initiates this event
     * @param position the adapter position
     */
    public void dispatchEpisodeClick(Actor selector, int position) {
        // Only a Selector may report clicks; calls from any other actor are ignored.
        if (!(selector instanceof Actor.Selector)) {
            return;
        }

        checkInitialize();

        viewer.onEpisodeItemClicked(position);
    }

    /**
     * <p>Update the selected item if not selected before and notify the viewer.</p>
     */
    public void dispatchEpisodeItemSelection(Actor selector, @NonNull EpisodeNavigationUiModel episodeNavigationUiModel) {
        if (!(selector instanceof Actor.Selector)) {
            return;
        }

        checkInitialize();

        // If the selected one or any similar one to the current selected one
        if (isAlreadySelected(episodeNavigationUiModel)) {
            return;
        }

        // This field is the single selected state. hasSelectedEpisode reads it, and it is never
        // reset to null.
        this.episodeNavigationUiModel = episodeNavigationUiModel;

        viewer.onEpisodeItemSelected(episodeNavigationUiModel);
    }

    /**
     * <p>Notify the selector after the slider is finished.</p>
     */
    public void dispatchSliderIdle(Actor selector, int position) {
        // Only the Slider may report idle; the position is forwarded to the selector.
        if (!(selector instanceof Actor.Slider)) {
            return;
        }

        checkInitialize();

        this.selector.onSliderIdle(position);
    }

    /**
     * Handle configuration changes by slider
     */
    public void dispatchConfigurationChange(Actor selector, Configuration newConfig) {
        // Only the Viewer may report configuration changes, and they are forwarded to the slider.
        if (!(selector instanceof Actor.Viewer)) {
            return;
        }

        checkInitialize();

        this.slider.onConfigurationChanged(newConfig);
    }

    public boolean hasNotSelectedEpisode() {
        return !hasSelectedEpisode();
    }

    public boolean hasSelectedEpisode() {
        return this.episodeNavigationUiModel != null;
    }

    /**
     * Without calling this method
     * this {@link EpisodeNavigationMediator} cannot be used.
     */
    public void initialize(@NonNull Actor.Selector selector, @NonNull Actor.Viewer episodeViewer, @NonNull Actor.Slider slider) {
        this.selector = selector;
        this.viewer = episodeViewer;
        this.slider = slider;

        this.initialized = true;
    }

    /**
     * <p>Slide to the specific position.</p>
     *
     * @param viewer side that initiates this event
     * @param position the absolute adapter position
     */
    public void slideTo(Actor viewer, int position) {
        // Only the Viewer may request a slide; other callers are ignored.
        if (!(viewer instanceof Actor.Viewer)) {
            return;
        }

        checkInitialize();

        this.slider.slideTo(position);
    }

    /**
     * Each corner of this mediator
     */
    public interface Actor {

        interface Selector extends Actor {

            void onSliderIdle(int position);

        }

        interface Viewer extends Actor {

            void onEpisodeItemClicked(int position);

            void onEpisodeItemSelected(EpisodeNavigationUiModel episodeNavigationUiModel);

        }

        interface Slider extends Actor {

            void onConfigurationChanged(Configuration newConfig);

            void slideTo(int position);

        }

    }

}
