/*
 * Shows a home-screen popup built from a HomePopupUiModel, either as an image or as a text
 * template, and limits how often it appears. newInstance stores the media type and model as
 * arguments. onViewCreated checks validity, then the one-day window from shouldShownPopup for that
 * media type, then the template. Only after those checks does init inflate the matching content
 * into the container and record the popup's seq. The close button, the forever-dismiss button and
 * content clicks each store a close time through dismissWithSaveLastCloseTime, which is the value
 * the next shouldShownPopup call reads. Content links open either as an app scheme through
 * MainActivity or in a browser.
 */
package com.nhn.android.navertv.ui.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.ViewHomePopupBinding;
import com.nhn.android.navertv.databinding.ViewHomePopupImageBinding;
import com.nhn.android.navertv.databinding.ViewHomePopupTextBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.popup.HomePopupUiModel;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.HomePopupProcessor;
import com.nhn.android.navertv.utils.StringUtils;

import org.joda.time.DateTime;
import org.parceler.Parcels;

public class HomePopupDialog extends BaseDialogFragment {

    public static final String TAG = HomePopupDialog.class.getSimpleName();

    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    private static final String ARGS_HOME_POPUP_UI_MODEL = "argsHomePopupUiModel";

    private ViewHomePopupBinding binding;

    private HomePopupUiModel homePopupUiModel;

    private HomePopupProcessor.TemplateType templateType;

    /**
     * Defaults to MOVIE, but loadBundle overwrites it with whatever the bundle holds, so a missing
     * key leaves null rather than this default.
     */
    private MediaType mediaType = MediaType.MOVIE;

    /**
     * One handler serves both buttons and tells them apart by view id. Forever-dismiss also passes
     * the popup's seq to addHomePopupDismissForever. Both paths then store a close time, which
     * holds back this media type's popups for a day.
     */
    private void onDismissButtonClick(View view) {
        if (view.getId() == binding.foreverDismiss.getId()) {
            AceClientManager.INSTANCE.sendNClick(getAceScreen(), NewCategory.HOME_POPUP, NewAction.FOREVER_DISMISS);

            DefaultPreference.INSTANCE.addHomePopupDismissForever(homePopupUiModel.getHomePopupSeq());
            dismissWithSaveLastCloseTime();
        } else if (view.getId() == binding.close.getId()) {
            AceClientManager.INSTANCE.sendNClick(getAceScreen(), NewCategory.HOME_POPUP, NewAction.CLOSE);

            dismissWithSaveLastCloseTime();
        }
    }

    /**
     * The content fills the container's width and takes its own height.
     */
    private void addContentsView(View contents) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        binding.contentsContainer.addView(contents, params);
    }

    /**
     * Records the click, opens the link and then closes with a close time, so tapping the popup
     * also starts the one-day wait.
     */
    private void onImageClick(HomePopupUiModel.ImageUiModel imageUiModel, View view) {
        AceClientManager.INSTANCE.sendNClick(getAceScreen(), NewCategory.HOME_POPUP_IMAGE_LINK, NewAction.CLICK);

        launchUrl(imageUiModel.getLink());
        dismissWithSaveLastCloseTime();
    }

    /**
     * The timestamp is saved per media type, so closing the movie popup does not delay the TV one.
     */
    private void dismissWithSaveLastCloseTime() {
        DefaultPreference.INSTANCE.setHomePopupLastCloseTime(mediaType, DateTime.now().getMillis());
        dismissAllowingStateLoss();
    }

    private void onTextClick(HomePopupUiModel.TextUiModel textUiModel, View view) {
        AceClientManager.INSTANCE.sendNClick(getAceScreen(), NewCategory.HOME_POPUP_TEXT_LINK, NewAction.CLICK);

        launchUrl(textUiModel.getLink());
        dismissWithSaveLastCloseTime();
    }

    private NewScreen getAceScreen() {
        return mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME;
    }

    /**
     * Takes the screen width minus a side margin on each side, capped at the image maximum.
     * Example: a 1080 px screen with 48 px margins gives 984; if the maximum is 900, the result is
     * 900.
     */
    private int getImageDialogWidth() {
        int maxWidth = (int) getResources().getDimension(R.dimen.home_popup_dialog_image_max_width);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int sideMargin = (int) getResources().getDimension(R.dimen.home_popup_dialog_side_margin);
        int width = screenWidth - sideMargin * 2;
        return width <= maxWidth ? width : maxWidth;
    }

    private int getTextDialogWidth() {
        return (int) getResources().getDimension(R.dimen.home_popup_dialog_text_max_width);
    }

    /**
     * templateType must already be set; onViewCreated assigns it before calling here. Only IMAGE
     * and TEXT add content, so the container stays empty for any other value.
     */
    private void init() {
        binding.setTemplateType(templateType);
        binding.setOnClickListener(OnSingleClickListener.wrap(this::onDismissButtonClick));

        if (templateType == HomePopupProcessor.TemplateType.IMAGE) {
            ViewHomePopupImageBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_popup_image, null, true);
            initImageHomePopup(b);
            addContentsView(b.getRoot());
        } else if (templateType == HomePopupProcessor.TemplateType.TEXT) {
            ViewHomePopupTextBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_popup_text, null, true);
            initTextHomePopup(b);
            addContentsView(b.getRoot());
        }
    }

    /**
     * With no image model, the content view is still added but stays blank and has no click
     * handler.
     */
    private void initImageHomePopup(ViewHomePopupImageBinding binding) {
        HomePopupUiModel.ImageUiModel imageUiModel = homePopupUiModel.getImageUiModel();
        if (imageUiModel == null) {
            return;
        }

        binding.homePopupImage.setImageURI(imageUiModel.getImageUrl());
        binding.homePopupImage.setOnClickListener(OnSingleClickListener.wrap(view -> onImageClick(imageUiModel, view)));
    }

    private void initTextHomePopup(ViewHomePopupTextBinding binding) {
        HomePopupUiModel.TextUiModel textUiModel = homePopupUiModel.getTextUiModel();
        if (textUiModel == null) {
            return;
        }

        binding.title.setText(textUiModel.getTitle());
        binding.description.setText(textUiModel.getDescription());
        // A blank title or description is set to GONE so that no empty line takes up space.
        binding.title.setVisibility(StringUtils.isBlank(textUiModel.getTitle()) ? View.GONE : View.VISIBLE);
        binding.description.setVisibility(StringUtils.isBlank(textUiModel.getDescription()) ? View.GONE : View.VISIBLE);
        binding.showDetail.setOnClickListener(OnSingleClickListener.wrap(view -> onTextClick(textUiModel, view)));
    }

    private boolean isHomePopupStateValid() {
        return isStateValid()
                && homePopupUiModel != null;
    }

    /**
     * App-scheme links are handed to MainActivity to be processed after a delay; any other link
     * goes to the browser. If the host activity is not valid, the scheme is only logged and is not
     * run.
     */
    private void launchUrl(String url) {
        if (NScheme.isNScheme(url)) {
            SchemeCommander schemeCommander = SchemeCommander.INSTANCE;
            NScheme nScheme = schemeCommander.createScheme(Uri.parse(url));

            MainActivity mainActivity = (MainActivity) getActivity();
            if (ActivityUtils.isValid(mainActivity)) {
                mainActivity.processSchemeOnPostDelayed(nScheme);
            } else {
                NLogger.e(TAG, "launchUrl", "mainActivity is not valid:" + url);
            }
        } else {
            BrowserUtils.launchBrowser(getContext(), url);
        }
    }

    public static HomePopupDialog newInstance(MediaType mediaType, HomePopupUiModel homePopupUiModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putParcelable(ARGS_HOME_POPUP_UI_MODEL, Parcels.wrap(homePopupUiModel));

        HomePopupDialog dialog = new HomePopupDialog();
        dialog.setArguments(args);
        dialog.setCancelable(true);
        dialog.setStateValid(true);
        return dialog;
    }

    /**
     * Any template other than TEXT, including a null one before onViewCreated has set it, gets the
     * image width.
     */
    @Override
    protected int getDialogWidth() {
        if (templateType == HomePopupProcessor.TemplateType.TEXT) {
            return getTextDialogWidth();
        }
        return getImageDialogWidth();
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            homePopupUiModel = Parcels.unwrap(bundle.getParcelable(ARGS_HOME_POPUP_UI_MODEL));
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewHomePopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The order matters. An invalid state dismisses without a close time. A popup still inside its
     * one-day window dismisses without a new close time, so the window keeps its end. An unknown
     * template dismisses plainly. The shown seq is stored only after the content is built.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isHomePopupStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        if (!shouldShownPopup(mediaType)) {
            dismissAllowingStateLoss();
            return;
        }

        templateType = homePopupUiModel.getTemplateType();
        if (templateType == HomePopupProcessor.TemplateType.UNKNOWN) {
            dismissAllowingStateLoss();
            return;
        }

        init();

        DefaultPreference.INSTANCE.setHomePopupClosePrevSeq(mediaType, homePopupUiModel.getHomePopupSeq());
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
            bundle.putParcelable(ARGS_HOME_POPUP_UI_MODEL, Parcels.wrap(homePopupUiModel));
        }
    }

    /**
     * A stored time of zero or less means the popup was never closed, so it shows. Otherwise it
     * shows once a full day has passed. Example: closed at 10:00, it stays hidden until 10:00 the
     * next day and shows from that moment on, because isAfterNow is false once that time is
     * reached.
     */
    public boolean shouldShownPopup(MediaType mediaType) {
        long lastClose = DefaultPreference.INSTANCE.getHomePopupLastCloseTime(mediaType);
        if (lastClose <= 0) {
            return true;
        }

        DateTime lastCloseDateTime = new DateTime(lastClose);
        DateTime nextShowPopupDateTime = lastCloseDateTime.plusDays(1);
        return !nextShowPopupDateTime.isAfterNow();
    }

}
