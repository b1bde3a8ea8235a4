/*
 * Display model for a home popup built from a HomePopupResult. The constructor keeps the result
 * and, when the result has a display platform, wraps its Image and Text in ImageUiModel and
 * TextUiModel. The getters either pass through to the result or expose these optional parts, which
 * stay null when the platform or the part is absent.
 */
package com.nhn.android.navertv.network.client.model.popup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.model.UiModel;
import com.nhn.android.navertv.utils.HomePopupProcessor;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class HomePopupUiModel implements UiModel {
    @Nullable
    ImageUiModel imageUiModel;

    @Nullable
    TextUiModel textUiModel;

    final HomePopupResult homePopupResult;

    /**
     * Parceler rebuilds the object through this constructor; HomePopupUiModel$$Parcelable then
     * replaces the derived parts with the parceled ones.
     */
    @ParcelConstructor
    public HomePopupUiModel(HomePopupResult homePopupResult) {
        this.homePopupResult = homePopupResult;

        DisplayPlatform displayPlatform = homePopupResult.getDisplayPlatform();
        // Without a display platform both parts stay null, so a result carrying only a name and
        // seq yields null from getImageUiModel and getTextUiModel.
        if (displayPlatform == null) {
            return;
        }

        Image image = displayPlatform.getImage();
        if (image != null) {
            this.imageUiModel = image.toUiModel();
        }

        Text text = displayPlatform.getText();
        if (text != null) {
            this.textUiModel = text.toUiModel();
        }
    }

    public int getHomePopupSeq() {
        return homePopupResult.getHomePopupSeq();
    }

    @Nullable
    public ImageUiModel getImageUiModel() {
        return imageUiModel;
    }

    public HomePopupProcessor.TemplateType getTemplateType() {
        // The raw template string is converted on each call by HomePopupProcessor.TemplateType.of.
        return HomePopupProcessor.TemplateType.of(homePopupResult.getHomePopupTemplateType());
    }

    @Nullable
    public TextUiModel getTextUiModel() {
        return textUiModel;
    }

    @Parcel
    public static class ImageUiModel implements UiModel {
        @NonNull
        final Image image;

        @ParcelConstructor
        public ImageUiModel(@NonNull Image image) {
            this.image = image;
        }

        public String getImageUrl() {
            return image.getImageUrl();
        }

        public String getLink() {
            return image.getLink();
        }
    }

    @Parcel
    public static class TextUiModel implements UiModel {
        @NonNull
        final Text text;

        @ParcelConstructor
        public TextUiModel(@NonNull Text text) {
            this.text = text;
        }

        public String getDescription() {
            return text.getDescription();
        }

        public String getLink() {
            return text.getLink();
        }

        public String getTitle() {
            // Joins title and subtitle with a newline, so title "A" and subtitle "B" give "A\nB";
            // a null part is rendered as the text null by string concatenation.
            return text.getTitle() + "\n" + text.getSubTitle();
        }
    }
}
