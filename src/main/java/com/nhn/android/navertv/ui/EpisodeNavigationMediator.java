/*
 * Routes events among three roles. A Selector's selections and clicks go to the Viewer, the
 * Viewer's slide and configuration requests go to the Slider, and the Slider's idle position goes
 * to the Selector. Each dispatch checks the sender's role and silently ignores calls from any
 * other role. A call from the correct role before initialize throws IllegalStateException. The
 * last forwarded selection is kept, so a repeated equal selection is not passed on.
 */
package com.nhn.android.navertv.ui;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.model.EpisodeNavigationUiModel;

import java.util.Objects;

/**
 * 에피소드 아이템 선택/클릭, 슬라이드 이벤트를 Selector, Viewer, Slider 사이에 전달하는 중재 클래스
 */
public class EpisodeNavigationMediator {

    public interface Actor {
        interface Selector extends Actor {
            void onSliderIdle(int position);
        }

        interface Slider extends Actor {
            void slideTo(int index);

            void onConfigurationChanged(Configuration configuration);
        }

        interface Viewer extends Actor {
            void onEpisodeItemSelected(EpisodeNavigationUiModel selectedItem);

            void onEpisodeItemClicked(int adapterPosition);
        }
    }

    @Nullable
    private EpisodeNavigationUiModel episodeNavigationUiModel;
    /**
     * Set only by initialize and never reset.
     */
    private boolean initialized = false;
    private Actor.Selector selector;
    private Actor.Viewer viewer;
    private Actor.Slider slider;

    private void checkInitialize() {
        if (!initialized) {
            throw new IllegalStateException("cannot use EpisodeNavigationMediator without calling initialize()");
        }
    }

    /**
     * Calling this again replaces all three actors.
     */
    public void initialize(@NonNull Actor.Selector selectorFlow, @NonNull Actor.Viewer viewerFlow, @NonNull Actor.Slider sliderFlow) {
        selector = selectorFlow;
        viewer = viewerFlow;
        slider = sliderFlow;

        initialized = true;
    }

    private boolean isAlreadySelected(@NonNull EpisodeNavigationUiModel model) {
        // Null-safe comparison that relies on the model's equals, so before any selection every
        // model counts as new.
        return Objects.equals(episodeNavigationUiModel, model);
    }

    public boolean hasSelectedEpisode() {
        return episodeNavigationUiModel != null;
    }

    public boolean hasNotSelectedEpisode() {
        return !hasSelectedEpisode();
    }

    public void slideTo(Actor actor, int index) {
        // The role check runs before checkInitialize, so a call from the wrong role returns
        // quietly even before initialize.
        if (actor instanceof Actor.Viewer) {
            checkInitialize();
            slider.slideTo(index);
        }
    }

    public void dispatchEpisodeItemSelection(Actor actor, @NonNull EpisodeNavigationUiModel model) {
        if (actor instanceof Actor.Selector) {
            checkInitialize();
            // Selecting A and then A again forwards only once; selecting A, B and then A forwards
            // all three. After the first forwarded selection, hasSelectedEpisode stays true.
            if (isAlreadySelected(model)) {
                // do nothing
                return;
            }

            this.episodeNavigationUiModel = model;
            viewer.onEpisodeItemSelected(model);
        }
    }

    public void dispatchEpisodeClick(Actor actor, int adapterPosition) {
        if (actor instanceof Actor.Selector) {
            checkInitialize();
            viewer.onEpisodeItemClicked(adapterPosition);
        }
    }

    public void dispatchSliderIdle(Actor actor, int currentItem) {
        if (actor instanceof Actor.Slider) {
            checkInitialize();
            selector.onSliderIdle(currentItem);
        }
    }

    public void dispatchConfigurationChange(Actor actor, Configuration configuration) {
        if (actor instanceof Actor.Viewer) {
            checkInitialize();
            slider.onConfigurationChanged(configuration);
        }
    }

}
