/*
 * Reads a SAMI file, decrypting it when needed, and splits it into one Sami track per language
 * class declared in its style block. parse runs a state machine over the whole text as one string.
 * HEADER collects class rules until <BODY>, BODY finds the first SYNC, SYNC finds the next P Class
 * tag, and PHRASE turns the text up to the next SYNC, P or </BODY> into a cue for that class. The
 * matchers, the index fields, syncTime and phraseClass are shared state that each step advances in
 * turn. Afterwards, tracks without cues are dropped and a Korean track is moved to the front.
 */
package com.nhn.android.navertv.player.subtitle.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.navertv.asynctask.MainThreadExecutor;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.player.error.AesException;
import com.nhn.android.navertv.player.subtitle.Cue;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.player.subtitle.format.Sami;
import com.nhn.android.navertv.player.subtitle.format.Subtitle;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.Aes256Utils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StreamUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SamiParser implements SubtitleParser {
    private static final String TAG = SamiParser.class.getSimpleName();

    /**
     * BODY_CLOSE ends the loop in parse. It is reached either through </BODY> or by running out of
     * P tags after a SYNC.
     */
    private enum Element {
        HEADER, BODY, SYNC, PHRASE, BODY_CLOSE
    }

    private static final int MATCHED_NO_RESULT = -1;

    // 인코딩
    private static final String FILE_ENCODING = "utf-8";

    // 화자 이름
    private static final String TAG_NAME = "NAME";
    // 화자 언어
    private static final String TAG_LOCALE = "LANG";

    private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    private final String path;
    private final String secretKey;
    private final List<Subtitle> subtitles;
    /**
     * Starts at HEADER, and parseContent moves it between states until BODY_CLOSE.
     */
    private Element currentState;
    /**
     * Set only on the callback path, once parse returns without throwing, even when the returned
     * list is empty.
     */
    private boolean isParsed;

    // sami parsing 을 위한 matcher. 이름 그대로 사용.
    private Matcher classMatcher;
    private Matcher bodyMatcher;
    private Matcher bodyCloseMatcher;
    private Matcher syncMatcher;
    private Matcher phraseMatcher;

    // sami parsing 을 위한 field. 이름 그대로 사용.
    private String samiContent;
    /**
     * Class name from the current P tag, used to choose the track for the next cue. Each SYNC
     * clears it.
     */
    private String phraseClass;

    // parser 가 마지막으로 체크한 index
    private int matcherIndex;
    // Matcher 가 매칭시킨 값의 start/end index
    private int matchedStartIndex;
    private int matchedEndIndex;

    // sami content 내부의 SYNC Start 정보. 단위는 ms
    private long syncTime;

    public SamiParser(@NonNull String path) {
        this(path, "");
    }

    public SamiParser(@NonNull String path, String secretKey) {
        this.path = path;
        this.secretKey = secretKey;
        this.subtitles = new ArrayList<>();
        this.currentState = Element.HEADER;
        this.isParsed = false;
    }

    @Override
    public void parse(CallableCallback<List<Subtitle>> callback) {
        // Each call creates a new single-thread executor so parsing runs off the calling thread.
        // The result, or the exception, is then posted through mainThreadExecutor.
        Executors.newSingleThreadExecutor().execute(() -> parseAndNotify(callback));
    }

    private void parseAndNotify(CallableCallback<List<Subtitle>> callback) {
        List<Subtitle> subtitles;
        try {
            subtitles = parse();
            isParsed = true;
        } catch (Exception e) {
            // Exceptions thrown while parsing, such as IllegalStateException or
            // NumberFormatException, reach onFailure instead of onResponse.
            mainThreadExecutor.execute(() -> callback.onFailure(e));
            return;
        }

        mainThreadExecutor.execute(() -> callback.onResponse(subtitles));
    }

    /**
     * Returns an empty list when the file cannot be read or decrypted, or when a required tag is
     * missing. Otherwise it returns the tracks that received at least one cue. Bad indexes or
     * numbers are thrown rather than returned.
     */
    @NonNull
    @Override
    @VisibleForTesting
    public List<Subtitle> parse() {
        if (prepare() == false) {
            return Collections.emptyList();
        }

        initMatchers(samiContent);

        if (StringUtils.isEmpty(samiContent)) {
            return subtitles;
        }

        // Each parseContent call consumes one tag. A false result means the expected tag was
        // absent, and every track found so far is discarded.
        while (currentState != Element.BODY_CLOSE) {
            if (parseContent() == false) {
                subtitles.clear();
                samiContent = null;
                return subtitles;
            }
        }

        removeInvalidLanguage();
        swapKoreaLanguageToFirstIndex();

        samiContent = null;

        return subtitles;
    }

    /**
     * Loads the whole file into samiContent. It returns false only when the DRM read yields null,
     * or when reading or AES decoding fails.
     */
    private boolean prepare() {
        if (DrmManager.INSTANCE.isDrmFile(path) == true) {
            samiContent = DrmManager.INSTANCE.getFileContent(path, FILE_ENCODING);
            return samiContent != null;

        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), FILE_ENCODING));
                StringBuilder builder = new StringBuilder();
                String sLine;
                while ((sLine = reader.readLine()) != null) {
                    // readLine drops line ends, so lines are joined with nothing between them.
                    // This lets patterns such as the class rule's .+? match across what were
                    // separate lines.
                    builder.append(sLine);
                }
                samiContent = builder.toString();

                if (StringUtils.isNotBlank(secretKey)) {
                    samiContent = Aes256Utils.decode(secretKey, samiContent);
                }

            } catch (IOException e) {
                NLogger.e(TAG, "prepare", "file io error. path : " + path, e);
                return false;

            } catch (AesException e) {
                NLogger.e(TAG, "prepare", "AES256 decode error.", e);
                return false;

            } finally {
                StreamUtils.closeQuietly(reader);
            }

            return true;
        }
    }

    /**
     * find(int) resets a matcher to the given offset, so each of these matchers over the same text
     * is searched from an explicit position. Class rules look like .KRCC { Name: Korean; lang:
     * ko-KR; }, with whitespace required before the brace. Start and Class values must be
     * unquoted.
     */
    private void initMatchers(CharSequence text) {
        classMatcher = Pattern.compile("\\.\\w+?\\s+?\\{.+?\\}", Pattern.CASE_INSENSITIVE).matcher(text);
        bodyMatcher = Pattern.compile("<BODY>", Pattern.CASE_INSENSITIVE).matcher(text);
        bodyCloseMatcher = Pattern.compile("</BODY>", Pattern.CASE_INSENSITIVE).matcher(text);
        syncMatcher = Pattern.compile("<SYNC Start=(\\d+?)>", Pattern.CASE_INSENSITIVE).matcher(text);
        phraseMatcher = Pattern.compile("<P Class=(\\w+?)>", Pattern.CASE_INSENSITIVE).matcher(text);

        matcherIndex = 0;
    }

    private boolean parseContent() {
        switch (currentState) {
            case SYNC:
                // If no further P tag follows a SYNC, parsing ends even though </BODY> has not
                // been seen.
                if (parseByPattern(phraseMatcher, currentState) == true) {
                    setPhraseClass();
                } else {
                    currentState = Element.BODY_CLOSE;
                }
                break;

            case HEADER:
                // Class rules are consumed one per call until none remain; the same step then
                // looks for <BODY>.
                if (parseByPattern(classMatcher, currentState) == true) {
                    SubtitleLanguage language = getSubtitleLanguage();
                    subtitles.add(new Sami(language));

                } else if (parseByPattern(bodyMatcher, currentState) == true) {
                    if (subtitles.isEmpty()) {
                        NLogger.e(TAG, "parseContent", "No languages defined");
                        return false;
                    }

                    currentState = Element.BODY;

                } else {
                    return false;
                }

                break;

            case BODY:
                if (parseByPattern(syncMatcher, currentState) == true) {
                    setSyncTime();
                } else {
                    return false;
                }
                break;

            case PHRASE:
                if (StringUtils.isBlank(phraseClass)) {
                    NLogger.e(TAG, "parseContent", "malformed phrase element");
                    return false;
                }

                // Looks ahead so that a SYNC ends the phrase only when it comes before the next P
                // tag; otherwise the next P, or </BODY>, closes it. For <P Class=A>hi<SYNC
                // Start=2000>, the text hi becomes a cue at the old time, and only then does
                // syncTime become 2000.
                int nextPhraseStart = phraseMatcher.find(matchedEndIndex) ? phraseMatcher.start() : Integer.MAX_VALUE;
                if (syncMatcher.find(matchedEndIndex) && syncMatcher.start() < nextPhraseStart
                        && parseByPattern(syncMatcher, currentState) == true) {
                    addCue();
                    setSyncTime();

                } else if (parseByPattern(phraseMatcher, currentState) == true) {
                    addCue();
                    setPhraseClass();

                } else if (parseByPattern(bodyCloseMatcher, currentState) == true) {
                    addCue();
                    currentState = Element.BODY_CLOSE;
                } else {
                    return false;
                }
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Searches from the end of the previous match. On success, matcherIndex holds that previous
     * end and matchedStartIndex/matchedEndIndex hold the new match, so the text between them is
     * what addCue reads. On failure, matcherIndex is left equal to matchedEndIndex.
     */
    private boolean parseByPattern(Matcher matcher, Element currentState) {
        // HEADER 파싱 도중에 BODY 의 정보가 파악된 경우, HEADER 의 파싱을 건너뛰고 BODY 로 바로 진입함. BODY 파싱에서는 SYNC 위치부터 시작하므로 matchedEndIndex 가 end tag('</BODY>') 의 끝 index 를 가리킴
        if (currentState == Element.HEADER && matcherIndex != 0 && matcherIndex == matchedEndIndex) {
            matchedEndIndex = 0; // 바로 직전 pattern find 시에 finding offset 을 BODY 의 '</BODY>' end tag index 로 맞추기 위해.
        }

        // 마지막 matching 위치 이후부터 set matcher
        matcherIndex = matchedEndIndex;

        if (matcher.find(matcherIndex) == true) {
            matchedStartIndex = matcher.start();    // matching 시작 index
            matchedEndIndex = matcher.end();    // matching 종료 index
            return true;
        }

        return false;
    }

    // 각 언어별 SYNC 에 해당하는 phraseClass. P 엘리먼트 앞에서 파싱됨
    private void setPhraseClass() {
        // From <P Class=KRCC> this takes KRCC: the text after the first = and before the closing
        // >.
        int beginIndex = samiContent.indexOf('=', matchedStartIndex) + 1;   // Class 정보 파싱 시작
        int endIndex = matchedEndIndex - 1;  // '>' 제외

        // class 정보를 추출함
        phraseClass = samiContent.substring(beginIndex, endIndex);

        currentState = Element.PHRASE;
    }

    // SYNC 내부의 텍스트 파싱. SYNC 엘리먼트 앞에 위치하는 텍스트임
    private void addCue() {
        // A phrase whose class matches no header rule produces no cue.
        if (TextUtils.isEmpty(samiContent)) {
            return;
        }

        Subtitle subtitle = getSubtitle(phraseClass);

        if (subtitle != null) {
            if (matcherIndex > matchedStartIndex) {
                throwInvalidParsingError("addCue", samiContent, matcherIndex, matchedStartIndex, matchedStartIndex, matchedEndIndex);
            }

            // The text between the end of the previous tag and the start of the one just found,
            // trimmed; <br> and &nbsp; stay in.
            String data = samiContent.substring(matcherIndex, matchedStartIndex).trim();
            subtitle.add(new Cue(syncTime, data));
        }
    }

    // SYNC 엘리먼트의 Start 속성 파싱해서 추출함
    private void setSyncTime() {
        // For <SYNC Start=1500> the digits between = and > give a syncTime of 1500. A digit run
        // too long for a long makes parseLong throw, which ends the parse.
        int beginIndex = samiContent.indexOf('=', matchedStartIndex) + 1;   // 숫자 파싱 시작
        int endIndex = matchedEndIndex - 1;  // '>' 제외

        if (beginIndex > endIndex) {
            throwInvalidParsingError("setSyncTime", samiContent, beginIndex, endIndex, matchedStartIndex, matchedEndIndex);
        }

        // ms 문자열에 대한 숫자를 long 으로 추출함
        syncTime = Long.parseLong(samiContent.substring(beginIndex, endIndex));

        // 이 시점에서 다시 SYNC 시작부분으로 되돌아가서 PHRASE 엘리먼트를 찾아야 하므로.
        currentState = Element.SYNC;

        // 사용된 phraseClass 정보 초기화.
        phraseClass = null;
    }

    private void throwInvalidParsingError(String methodName, String samiContent, int beginIndex, int endIndex, int matchedStartIndex, int matchedEndIndex) {
        String message = "#" + methodName + ": invalid string index. currentState : " + currentState + ", beginIndex : " + beginIndex + ", endIndex : " + endIndex;

        // The matched text is added only when its range lies inside samiContent, so building the
        // message cannot itself throw.
        if ((matchedStartIndex >= 0) && matchedStartIndex < matchedEndIndex && matchedEndIndex <= samiContent.length()) {
            message += ", substring : " + samiContent.substring(matchedStartIndex, matchedEndIndex);
        }

        throw new IllegalStateException(message);
    }

    /**
     * Returns the first track whose class name equals language, ignoring case, or null.
     */
    @Nullable
    private Subtitle getSubtitle(String language) {
        for (Subtitle subtitle : subtitles) {
            if (StringUtils.equalsIgnoreCase(subtitle.getLanguage().getName(), language)) {
                return subtitle;
            }
        }
        return null;
    }

    /**
     * For .KRCC { Name: Korean; lang: ko-KR; } this gives KRCC, Korean and ko-KR. The keys are
     * found in an upper-cased copy, so their case does not matter, while the values keep their
     * case. Each value runs to the next ;, and lang is searched only after the Name value.
     */
    private SubtitleLanguage getSubtitleLanguage() {
        // .class { name: value1; lang: value2; } 의 형태로 파싱함
        int nameBeginIndex = samiContent.indexOf('.', matchedStartIndex);
        int nameEndIndex = samiContent.indexOf('{', nameBeginIndex);

        // parsing 정보에 결함이 없는 경우
        if ((nameEndIndex > nameBeginIndex) && (nameEndIndex < matchedEndIndex)) {
            String className = samiContent.substring(nameBeginIndex + 1, nameEndIndex).trim();
            String contentRange = samiContent.substring(nameEndIndex, matchedEndIndex);
            String upperCasedRange = contentRange.toUpperCase();

            int semicolonIndex = upperCasedRange.indexOf(':', upperCasedRange.indexOf(TAG_NAME));
            // A value with no closing ; leaves this at -1, and the substring below throws, failing
            // the parse.
            int lastSemicolonIndex = contentRange.indexOf(';', semicolonIndex);

            String displayLanguage = contentRange.substring(semicolonIndex + 1, lastSemicolonIndex).trim();

            semicolonIndex = upperCasedRange.indexOf(':', upperCasedRange.indexOf(TAG_LOCALE, lastSemicolonIndex));
            lastSemicolonIndex = contentRange.indexOf(';', semicolonIndex);

            String languageTag = contentRange.substring(semicolonIndex + 1, lastSemicolonIndex).trim();

            return new SubtitleLanguage(className, displayLanguage, languageTag);

        } else { // invalid parsing given. 결함으로 인해 value 를 파싱하지 않고 matching 된 class name 으로 대체.
            String className = samiContent.substring(nameBeginIndex + 1, matchedEndIndex).trim();

            return new SubtitleLanguage(className, className, "");
        }
    }

    /**
     * Removes tracks that got no cues, such as a class declared in the header but never used by a
     * P tag.
     */
    private void removeInvalidLanguage() {
        Subtitle subtitle;
        Iterator<Subtitle> iterator = subtitles.iterator();
        while (iterator.hasNext()) {
            subtitle = iterator.next();
            if(subtitle != null && CollectionUtils.isEmpty(subtitle.getCues())) {
                iterator.remove();
            }
        }
    }

    /**
     * Swaps rather than shifts: the track that was first takes the Korean track's old place.
     * Nothing changes with fewer than two tracks, when Korean is already first, or when none is
     * found.
     */
    private void swapKoreaLanguageToFirstIndex() {
        if (subtitles.size() < 2) {
            return;
        }

        int index = findKoreaSubtitleIndex();
        if (index <= 0) {
            return;
        }

        Collections.swap(subtitles, index, 0);
    }

    private int findKoreaSubtitleIndex() {
        for (int i = 0; i < subtitles.size(); i++) {
            SubtitleLanguage subtitleLanguage = subtitles.get(i).getLanguage();

            // Matches the name of Korean in the default display locale, or the ko-KR tag. The
            // first match wins.
            if (StringUtils.equalsIgnoreCase(subtitleLanguage.getDisplayLanguage(), Locale.KOREA.getDisplayLanguage()) ||
                    StringUtils.equalsIgnoreCase(subtitleLanguage.getTag(), Locale.KOREA.toLanguageTag())) {
                return i;
            }
        }
        return MATCHED_NO_RESULT;
    }

    @Override
    public boolean isParsed() {
        return isParsed;
    }
}
