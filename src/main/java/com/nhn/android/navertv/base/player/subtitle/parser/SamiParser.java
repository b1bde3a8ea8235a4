/*
 * Parses a SAMI subtitle file, read through DrmManager or from disk with optional AES-256
 * decoding, into one Subtitle per style class. parse() loads the whole file into samiContent,
 * builds regex matchers over it and drives parseContent, a state machine over Element, until it
 * reaches BODY_CLOSE. The matchers share the index fields, so each search starts where the
 * previous match ended. Class rules in the header become Sami subtitles, and each SYNC/P pair in
 * the body becomes a Cue on the subtitle whose language name equals the P class. Languages without
 * cues are then dropped and a Korean one is swapped to the front; the callback variant runs the
 * same parse on a new single-thread executor and reports through mainThreadExecutor.
 */
package com.nhn.android.navertv.base.player.subtitle.parser;

import android.text.TextUtils;

import com.nhn.android.navertv.base.asynctask.MainThreadExecutor;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.player.error.AesException;
import com.nhn.android.navertv.base.player.subtitle.Cue;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.base.player.subtitle.format.Sami;
import com.nhn.android.navertv.base.player.subtitle.format.Subtitle;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.Aes256Utils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StreamUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SAMI 패턴.
 * <pre>
 * <SAMI>
 *      <HEAD>
 *          <STYLE TYPE="text/css">
 *              <!--
 *              P{margin-left: 3pt; margin-right: 3pt; margin-bottom 3pt; text-align:center; font-size:10pt; font-family:굴림, arial; color:#FFFFFF; background-color=#000000;}
 *              .KOREA{Name:한국어; lang:ko-KR; SAMI Type:CC;}
 *              .ENGLSH{Name:English; lang:en-US; SAMI Type:CC;}
 *              -->
 *          </STYLE>
 *      </HEAD>
 *      <BODY>
 *          <SYNC Start=1480 Start=41940>
 *          <P Class=KOREA>
 *          후회하지 않게 해줘야 합니다
 *
 *          <SYNC Start=44170 Start=671940>
 *          <P Class=KOREA>
 *
 *
 *      </BODY>
 * </SAMI>
 * </pre>
 */
public class SamiParser implements SubtitleParser {

    /**
     * Log tag passed to NLogger for every error this parser reports.
     */
    private static final String TAG = "SamiParser";

    /**
     * Keys are searched in the upper-cased style rule, so "Name" and "lang" match in any letter
     * case.
     */
    private static final String TAG_NAME = "NAME";
    private static final String TAG_LOCALE = "LANG";
    /**
     * Charset used both for the DRM read and for the plain file reader.
     */
    private static final String FILE_ENCODING = "utf-8";
    private static final int INVALID_INDEX = -1;


    private final MainThreadExecutor mainThreadExecutor;
    private final String path;
    private final String secretKey;
    /**
     * Filled in header order, one entry per style class; cues are added to these entries during
     * the body pass, and parse() returns this same list object unless prepare fails.
     */
    private final List<Subtitle> subtitles;

    /**
     * Whole file as one string; every matcher and index refers to it, and parse() sets it to null
     * when done.
     */
    private String samiContent;
    private Matcher classMatcher;
    private Matcher bodyMatcher;
    private Matcher bodyCloseMatcher;
    private Matcher syncMatcher;
    private Matcher phraseMatcher;

    private Element currentState; // 현재 읽어들인 SAMI 파일 내 태그
    /**
     * Start value of the latest SYNC; every cue until the next SYNC gets this time.
     */
    private long syncTime;
    /**
     * Class of the current P, used by addCue to pick the subtitle; setSyncTime clears it until a P
     * follows.
     */
    private String phraseClass;
    /**
     * Where the last search began, which is the end of the previous tag; addCue uses it as the
     * start of the cue text.
     */
    private int matcherIndex;
    /**
     * Bounds of the last successful match; a failed search leaves them unchanged.
     */
    private int matchedStartIndex;
    private int matchedEndIndex;
    /**
     * Set only by the callback variant of parse, after parse() returns without throwing.
     */
    private boolean isParsed;

    /**
     * HEADER reads style classes, BODY waits for the first SYNC, SYNC waits for a P, PHRASE
     * collects text until the next tag, and BODY_CLOSE ends the loop in parse().
     */
    private enum Element {
        HEADER,
        BODY,
        SYNC,
        PHRASE,
        BODY_CLOSE
    }

    /**
     * SAMI 파일을 파싱할 파서를 생성한다.
     *
     * @param path SAMI 파일 명
     */
    public SamiParser(@NonNull String path) {
        // With an empty key the isNotBlank check in prepare fails, so no AES decoding is done.
        this(path, "");
    }

    /**
     * Instantiates a new Sami parser.
     *
     * @param path      the path
     * @param secretKey the secret key
     */
    public SamiParser(@NonNull String path, String secretKey) {
        this.mainThreadExecutor = new MainThreadExecutor();
        this.path = path;
        this.secretKey = secretKey;

        subtitles = new ArrayList<>();
        currentState = Element.HEADER;
        isParsed = false;
    }

    /**
     * SubtitleInfo에 등록된 Cue의 말을 생성한다.
     */
    private void addCue() {

        if (TextUtils.isEmpty(samiContent)) {
            return;
        }

        // A cue whose class names no header style is dropped without error.
        Subtitle subtitle = getSubtitle(phraseClass);
        if (subtitle != null) {
            if (matcherIndex > matchedStartIndex) {
                throwInvalidParsingError("addCue", samiContent, matcherIndex, matchedStartIndex, matchedStartIndex, matchedEndIndex);
            }

            // Text runs from the end of the previous tag to the start of the tag just found: for
            // "<P Class=KR> Hello <SYNC Start=2000>" the cue text is "Hello".
            String text = samiContent.substring(matcherIndex, matchedStartIndex).trim();
            subtitle.add(new Cue(syncTime, text));
        }
    }

    private int findKoreaSubtitleIndex() {
        for (int i = 0; i < subtitles.size(); i++) {
            SubtitleLanguage language = subtitles.get(i).getLanguage();

            // Korean is recognized by display name, compared with Locale.KOREA's name in the
            // default locale, or by the tag "ko-KR"; the first match wins.
            if (StringUtils.equalsIgnoreCase(language.getDisplayLanguage(), Locale.KOREA.getDisplayLanguage()) ||
                    StringUtils.equalsIgnoreCase(language.getTag(), Locale.KOREA.toLanguageTag())) {
                return i;
            }
        }

        return INVALID_INDEX;
    }

    /**
     * Gets by class name.
     *
     * @param className the class name
     * @return the by class name
     */
    @Nullable
    private Subtitle getSubtitle(String className) {
        for (Subtitle subtitle : subtitles) {
            // Compared ignoring case, so <P Class=kr> finds a language named KR.
            if (StringUtils.equalsIgnoreCase(subtitle.getLanguage().getName(), className)) {
                return subtitle;
            }
        }
        return null;
    }

    /**
     * 언어 정보를 숙득한다.
     *
     * @return the sami language
     */
    private SubtitleLanguage getSubtitleLanguage() {
        int beginIndex;
        int endIndex;

        // For ".KR {Name:Korean; lang:ko-KR;}" the dot is the match start, classTag becomes "KR",
        // name "Korean" and locale "ko-KR".
        int startDotIndex = samiContent.indexOf('.', matchedStartIndex);
        int startBraceIndex = samiContent.indexOf('{', startDotIndex);

        if (startBraceIndex > startDotIndex && startBraceIndex < matchedEndIndex) {
            String classTag = samiContent.substring(startDotIndex + 1, startBraceIndex).trim();
            String languageText = samiContent.substring(startBraceIndex, matchedEndIndex);
            String languageTextUpper = languageText.toUpperCase();

            int startNameIndex = languageTextUpper.indexOf(TAG_NAME);
            int beginNameIndex = languageTextUpper.indexOf(':', startNameIndex);
            int endNameIndex = languageText.indexOf(';', beginNameIndex);
            String name = languageText.substring(beginNameIndex + 1, endNameIndex).trim();

            // The LANG search begins after the name's semicolon, so Name must come before lang in
            // the rule.
            int startLocaleIndex = languageTextUpper.indexOf(TAG_LOCALE, endNameIndex);
            int beginLocaleIndex = languageTextUpper.indexOf(':', startLocaleIndex);
            int endLocaleIndex = languageText.indexOf(';', beginLocaleIndex);

            String locale = languageText.substring(beginLocaleIndex + 1, endLocaleIndex).trim();
            return new SubtitleLanguage(classTag, name, locale);

        } else {
            // Without a brace inside the match, the text after the dot serves as both of the first
            // two arguments and the locale is empty.
            beginIndex = startDotIndex + 1;
            endIndex = matchedEndIndex;
        }

        String name = samiContent.substring(beginIndex, endIndex).trim();
        return new SubtitleLanguage(name, name, "");
    }

    /**
     * Init matchers.
     *
     * @param samiContent the sami content
     */
    private void initMatchers(CharSequence samiContent) {
        // .클래스명 {
        classMatcher = Pattern.compile("\\.\\w+?\\s+?\\{.+?\\}", Pattern.CASE_INSENSITIVE).matcher(samiContent);
        // <BODY>
        bodyMatcher = Pattern.compile("<BODY>", Pattern.CASE_INSENSITIVE).matcher(samiContent);
        // </BODY>
        bodyCloseMatcher = Pattern.compile("</BODY>", Pattern.CASE_INSENSITIVE).matcher(samiContent);
        // <Sync>
        syncMatcher = Pattern.compile("<SYNC Start=(\\d+?)>", Pattern.CASE_INSENSITIVE).matcher(samiContent);
        // <P>
        phraseMatcher = Pattern.compile("<P Class=(\\w+?)>", Pattern.CASE_INSENSITIVE).matcher(samiContent);

        // matchedEndIndex starts at 0 on a new instance, so the first search begins at the start
        // of the content.
        this.matcherIndex = 0;
    }

    /**
     * Matcher에 등록된 패턴을 파싱한다.
     *
     * @param matcher 찾을 패턴의 Matcher
     * @param element 현재 태그 상태
     * @return 패턴을 찾았는지 여부
     */
    private boolean parseByPattern(Matcher matcher, Element element) {

        // After a failed class search matcherIndex equals matchedEndIndex; resetting it makes the
        // following BODY search scan from index 0 instead of from the last class match.
        if (element == Element.HEADER && matcherIndex != 0 && matcherIndex == matchedEndIndex) {
            matchedEndIndex = 0;
        }

        matcherIndex = matchedEndIndex;
        // find(int) resets the matcher before searching, so one matcher can be probed from any
        // position repeatedly.
        if (matcher.find(matcherIndex)) {
            matchedStartIndex = matcher.start();
            matchedEndIndex = matcher.end();

            return true;
        }

        return false;
    }

    /**
     * 현재 상태에 맞는 다음 태그를 파싱한다.
     *
     * @return 파싱을 계속할 수 있는지 여부
     * @throws IllegalStateException the illegal state exception
     */
    private boolean parseContent() {
        boolean parsedContent = true;

        switch (currentState) {
            case HEADER:
                // Class rules are tried before BODY; once none follows, the BODY search runs from
                // the start thanks to the reset in parseByPattern.
                if (parseByPattern(classMatcher, currentState)) {
                    SubtitleLanguage languages = getSubtitleLanguage();
                    subtitles.add(new Sami(languages));

                } else if (parseByPattern(bodyMatcher, currentState)) {
                    // A body with no preceding class rule fails the parse, and parse() returns an
                    // empty list.
                    if (subtitles.isEmpty()) {
                        NLogger.e(TAG, "parseContent", "No languages defined");
                        parsedContent = false;

                    } else {
                        currentState = Element.BODY;
                    }

                } else {
                    // Neither a class rule nor <BODY> found: the parse fails.
                    parsedContent = false;
                }
                break;

            case SYNC:
                if (parseByPattern(phraseMatcher, currentState)) {
                    setPhraseClass();
                } else {
                    // A SYNC without any following P ends the body.
                    currentState = Element.BODY_CLOSE;
                }

                break;

            case BODY:
                if (parseByPattern(syncMatcher, currentState)) {
                    setSyncTime();
                } else {
                    // A body with no SYNC ends with no cues, so every language is removed later as
                    // empty.
                    currentState = Element.BODY_CLOSE;
                }

                break;

            case PHRASE:
                // A P without a class name aborts the parse and discards every language.
                if (StringUtils.isBlank(phraseClass)) {
                    NLogger.e(TAG, "parseContent", "malformed phrase element");
                    parsedContent = false;

                    break;
                }

                // The next SYNC is tried first unless a P comes before it, then the next P, then
                // </BODY>. addCue must run before the setter, which overwrites the syncTime and
                // phraseClass the cue needs.
                int nextPhraseStart = phraseMatcher.find(matchedEndIndex) ? phraseMatcher.start() : Integer.MAX_VALUE;
                // parseByPattern repeats the same search from matchedEndIndex, finding the same
                // SYNC but also moving matcherIndex to the end of the P tag, where the cue text
                // starts.
                if (syncMatcher.find(matchedEndIndex) && syncMatcher.start() < nextPhraseStart
                        && parseByPattern(syncMatcher, currentState)) {
                    addCue();
                    setSyncTime();

                } else if (parseByPattern(phraseMatcher, currentState)) {
                    addCue();
                    setPhraseClass();

                } else {
                    // Without </BODY> the last phrase gets no cue, yet parsing still ends.
                    if (parseByPattern(bodyCloseMatcher, currentState)) {
                        addCue();
                    }
                    currentState = Element.BODY_CLOSE;
                }

                break;

            default:
                break;
        }

        return parsedContent;
    }

    /**
     * 데이타 로드 중에 파싱 진행할 환경을 준비한다.
     */
    private boolean prepare() {

        // DRM files are read through DrmManager and skip secretKey decoding.
        if (DrmManager.INSTANCE.isDrmFile(path)) {
            samiContent = DrmManager.INSTANCE.getFileContent(path, FILE_ENCODING);
            return samiContent != null;

        } else {
            BufferedReader bufferedReader = null;

            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path), FILE_ENCODING));

                StringBuilder stringBuilder = new StringBuilder();
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    // Line terminators are dropped, so the lines "abc" and "def" join as "abcdef"
                    // and the regexes see one continuous string.
                    stringBuilder.append(line);
                }

                samiContent = stringBuilder.toString();
                if (StringUtils.isNotBlank(secretKey)) {
                    // Decoding applies to the joined text, not to each line.
                    samiContent = Aes256Utils.decode(secretKey, samiContent);
                }

            } catch (IOException e) {
                NLogger.e(TAG, "prepare", "file io error. path : " + path, e);
                return false;

            } catch (AesException e) {
                NLogger.e(TAG, "prepare", "AES256 decode error.", e);
                return false;

            } finally {
                // Runs on success and on both error paths, including when the reader was never
                // opened.
                StreamUtils.closeQuietly(bufferedReader);
            }

            return true;
        }
    }

    /**
     * Delete invalid language.
     */
    private void removeInvalidLanguage() {
        for (Iterator<Subtitle> iterator = subtitles.iterator(); iterator.hasNext(); ) {
            Subtitle subtitle = iterator.next();

            if (subtitle == null) {
                continue;
            }

            // A language declared in the header but never used by a P is removed here.
            if (CollectionUtils.isEmpty(subtitle.getCues())) {
                iterator.remove();
            }
        }
    }

    /**
     * Phrase  class set.
     */
    private void setPhraseClass() {
        int phraseStartIndex = samiContent.indexOf('=', matchedStartIndex);
        // For "<P Class=KR>" the text between '=' and the closing '>' gives "KR".
        phraseClass = samiContent.substring(phraseStartIndex + 1, matchedEndIndex - 1);

        currentState = Element.PHRASE;
    }

    /**
     * 싱크 타임을 설정한다.
     */
    private void setSyncTime() {
        // For "<SYNC Start=1480>" the range between '=' and '>' gives 1480.
        int beginIndex = samiContent.indexOf('=', matchedStartIndex) + 1;
        int endIndex = matchedEndIndex - 1;

        if (beginIndex > endIndex) {
            throwInvalidParsingError("setSyncTime", samiContent, beginIndex, endIndex, matchedStartIndex, matchedEndIndex);
        }

        syncTime = Long.parseLong(samiContent.substring(beginIndex, endIndex));

        currentState = Element.SYNC;
        phraseClass = null;
    }

    /**
     * 한국어 자막이 있다면 리스트의 첫번째 아이템으로 교체하여 우선순위를 높인다.
     */
    private void swapKoreaLanguageToFirstIndex() {
        if (subtitles.size() < 2) {
            return;
        }

        int index = findKoreaSubtitleIndex();
        // Nothing to do when Korean is absent (-1) or already first (0).
        if (index <= 0) {
            return;
        }

        // Elements are exchanged, not shifted: [EN, JA, KO] becomes [KO, JA, EN].
        Collections.swap(subtitles, index, 0);
    }

    private void throwInvalidParsingError(String methodName, String source, int matcherIndex, int matcherEndIndex, int matchedStartIndex, int matchedEndIndex) {
        String errorMessage = "#" + methodName + ": invalid string index." +
                " currentState : " + currentState + ", beginIndex : " + matcherIndex + ", endIndex : " + matcherEndIndex;

        // The substring is added only for a valid range, so building the message cannot throw an
        // index error itself.
        if (matchedStartIndex >= 0 && matchedStartIndex < matchedEndIndex && matchedEndIndex <= source.length()) {
            errorMessage += ", substring : " + source.substring(matchedStartIndex, matchedEndIndex);
        }

        throw new IllegalStateException(errorMessage);
    }

    @Override
    public boolean isParsed() {
        return isParsed;
    }

    @VisibleForTesting
    @NonNull
    @Override
    public List<Subtitle> parse() {

        if (prepare()) {
            initMatchers(samiContent);

            // An empty file returns the empty subtitles list without entering the loop.
            if (StringUtils.isEmpty(samiContent)) {
                return subtitles;
            }

            // Nothing resets currentState, so after a complete parse a later call skips this loop
            // and returns the same list.
            while (currentState != Element.BODY_CLOSE) {
                if (!parseContent()) {
                    // Any failure discards every language parsed so far.
                    subtitles.clear();
                    samiContent = null;

                    return subtitles;
                }
            }

            // Empty languages are removed before the swap so the Korean index refers to the final
            // list.
            removeInvalidLanguage();
            swapKoreaLanguageToFirstIndex();
            samiContent = null;

            return subtitles;

        } else {
            // A failed read returns Collections.emptyList(), not the field.
            return Collections.emptyList();
        }
    }

    @Override
    public void parse(final CallableCallback<List<Subtitle>> callback) {
        // Each call creates its own executor; parse() runs off the caller's thread.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            final List<Subtitle> result;
            try {
                result = parse();
                isParsed = true;

            } catch (Exception e) {
                // Any exception from parse(), such as the IllegalStateException from
                // throwInvalidParsingError, is passed to onFailure through mainThreadExecutor, and
                // no onResponse follows.
                mainThreadExecutor.execute(() -> {
                    callback.onFailure(e);
                });

                return;
            }

            mainThreadExecutor.execute(() -> {
                callback.onResponse(result);
            });
        });
    }
}
