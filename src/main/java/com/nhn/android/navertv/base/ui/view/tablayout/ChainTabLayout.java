package com.nhn.android.navertv.base.ui.view.tablayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Design library의 TabLayout을 constraintlayout chain 을 사용하는 탭으로 변경한 커스텀 클래스.<br/>
 * {@link #CHAIN_PACKED} 탭 배치가 중앙 정렬됨.
 * {@link #CHAIN_SPREAD} 탭 사이 간격을 같게하고 모두 내용(content)의 크기만큼 가짐.
 * {@link #CHAIN_SPREAD_INSIDE} 탭 사이 간격을 같게하고 첫째와 마지막 탭이 가장자리에 위치함.
 * {@link #CHAIN_WEIGHTED} Width를 Match_Constraint 처리
 */
@ViewPager.DecorView
public class ChainTabLayout extends HorizontalScrollView {

  public static final int MODE_SCROLLABLE = 0;
  public static final int MODE_FIXED = 1;
  @Retention(RetentionPolicy.SOURCE)
  public @interface TabLayoutMode {}

  /* Alias for Constraint Layout*/
  public static final int CHAIN_NONE = -100;
  public static final int CHAIN_SPREAD = 0;
  public static final int CHAIN_SPREAD_INSIDE = 1;
  public static final int CHAIN_PACKED = 2;
  public static final int CHAIN_WEIGHTED = 3;
  public @interface TabChainStyle {}

  float tabTextMultiLineSize;

  private static final int DEFAULT_HEIGHT_WITH_TEXT_ICON = 72;
  private static final int DEFAULT_HEIGHT = 48;
  private static final int TAB_MIN_WIDTH_MARGIN = 56;

  private static final int INVALID_VALUE = -1;
  /**
   * Shared across instances and synchronized, it keeps at most 16 released tabs.
   */
  private static final Pools.Pool<ChainTab> TAB_POOL = new Pools.SynchronizedPool<>(16);

  private static final int DEFAULT_SELECTED_TEXT_COLOR = android.R.color.black;

  private static final int ANIMATION_DURATION = 300;
  public static final Object TAG_FOR_CONTENT_TEXT_VIEW = new Object();
  public static final Interpolator DEFAULT_INTERPOLATOR =
      new FastOutSlowInInterpolator();

  private final ArrayList<ChainTab> chainTabs = new ArrayList<>();
  @Nullable private ChainTab selectedChainTab;

  private ChainSlidingTabStrip tabStrip;

  /**
   * This stays at Integer.MAX_VALUE until measured with a width that is not UNSPECIFIED.
   */
  int tabMaxWidth = Integer.MAX_VALUE;
  final int tabBackgroundResId;
  @StyleRes final int textAppearanceResId;
  @StyleRes final int selectedTextAppearanceResId;
  private final int requestedTabMinWidth;
  private final int requestedTabMaxWidth;
  private int scrollableTabMinWidth;
  final boolean tabWidthSame;
  private final int contentInsetStart;

  int tabLayoutMode;
  /* Constraint Layout의 Chain Style과 동일 함.*/
  int tabChainStyle;
  int tabPaddingTop;
  int tabPaddingBottom;
  int tabPaddingStart;
  int tabPaddingEnd;
  final float tabTextSize;

  private ValueAnimator scrollAnimator;

  ViewPager viewPager;
  private PagerAdapter pagerAdapter;
  private DataSetObserver pagerAdapterObserver;
  private TabLayoutOnPageChangeListener pageChangeListener;
  private AdapterChangeListener adapterChangeListener;
  private boolean setupViewPagerImplicitly;
  private OnTabSelectedListener currentViewPagerSelectedListener;
  ColorStateList tabTextColors;
  private OnTabSelectedListener selectedListener;
  /* 탭 선택 시 데이터를 dispatch 해주기 위한 리스너 */
  private final ArrayList<OnTabSelectedListener> selectedListenerList = new ArrayList<>();
  boolean indicateTextOnly;
  //////// Tab View //////////

  private final Pools.Pool<ChainTabView> tabViewPool = new Pools.SimplePool<>(12);

  public ChainTabLayout(Context context) {
    this(context, null);
  }

  public ChainTabLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChainTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // init checks the theme and loads dimens. initTabStrip must run before the attributes are
    // read, because the indicator setters below already use tabStrip.
    init(context);
    initTabStrip(context);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChainTabLayout,
        defStyleAttr, R.style.Widget_Base_TabLayout_Chain);

    tabBackgroundResId = typedArray.getResourceId(
        R.styleable.ChainTabLayout_tabBackground, 0);

    tabStrip.setSelectedIndicatorHeight(typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabIndicatorHeight, 0));
    tabStrip.setSelectedIndicatorColor(typedArray.getColor(
        R.styleable.ChainTabLayout_tabIndicatorColor, 0));


    indicateTextOnly = typedArray.getBoolean(R.styleable.ChainTabLayout_indicateTextOnly, false);

    int tabPadding = typedArray.getDimensionPixelSize(R.styleable.ChainTabLayout_tabPadding, 0);
    // tabPadding is the fallback for all four sides. Each side-specific attribute overrides only
    // its own side.
    tabPaddingStart = tabPaddingTop = tabPaddingEnd = tabPaddingBottom = tabPadding;
    tabPaddingStart = typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabPaddingStart, tabPaddingStart);
    tabPaddingTop = typedArray.getDimensionPixelSize(R.styleable.ChainTabLayout_tabPaddingTop,
        tabPaddingTop);
    tabPaddingEnd = typedArray.getDimensionPixelSize(R.styleable.ChainTabLayout_tabPaddingEnd,
        tabPaddingEnd);
    tabPaddingBottom = typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabPaddingBottom, tabPaddingBottom);
    tabWidthSame = typedArray.getBoolean(R.styleable.ChainTabLayout_tabWidthSame, false);
    // getDimensionPixelSize returns INVALID_VALUE when the attribute is absent, which
    // getTabMinWidth and onMeasure treat as "not requested".
    requestedTabMinWidth = typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabMinWidth, INVALID_VALUE);
    requestedTabMaxWidth = typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabMaxWidth, INVALID_VALUE);
    contentInsetStart = typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabContentStart, 0);
    tabLayoutMode = typedArray.getInt(R.styleable.ChainTabLayout_tabLayoutMode, MODE_FIXED);
    tabChainStyle = typedArray.getInt(R.styleable.ChainTabLayout_tabChainStyle, CHAIN_NONE);

    textAppearanceResId = typedArray.getResourceId(
        R.styleable.ChainTabLayout_tabTextAppearance,
        R.style.TextAppearance_Design_Tab);
    selectedTextAppearanceResId = typedArray.getResourceId(
        R.styleable.ChainTabLayout_tabSelectedTextAppearance,
        R.style.TextAppearance_Design_Tab);
    TypedArray taTextAppearance = context.obtainStyledAttributes(
        textAppearanceResId, androidx.appcompat.R.styleable.TextAppearance);
    TypedArray taSelectedTextAppearance = context.obtainStyledAttributes(
        selectedTextAppearanceResId, androidx.appcompat.R.styleable.TextAppearance);
    tabTextSize = typedArray.getDimensionPixelSize(
        R.styleable.ChainTabLayout_tabTextSize, 0);
    tabTextColors = taTextAppearance.getColorStateList(
        androidx.appcompat.R.styleable.TextAppearance_android_textColor);
    ColorStateList tabTextColorSelected = taSelectedTextAppearance.getColorStateList(
        androidx.appcompat.R.styleable.TextAppearance_android_textColor);
    // Text color precedence, lowest first: the text appearance color, then that color's default
    // paired with the selected appearance's default, then tabTextColor, then tabSelectedTextColor
    // paired with whatever default is current.
    if (tabTextColorSelected != null) {
      tabTextColors = createColorStateList(tabTextColors.getDefaultColor(),
          tabTextColorSelected.getDefaultColor());
    }

    if (typedArray.hasValue(R.styleable.ChainTabLayout_tabTextColor)) {
      tabTextColors = typedArray.getColorStateList(R.styleable.ChainTabLayout_tabTextColor);
    }

    if (typedArray.hasValue(R.styleable.ChainTabLayout_tabSelectedTextColor)) {
      int selectedTabTextColor = typedArray.getColor(
          R.styleable.ChainTabLayout_tabSelectedTextColor, 0);

      tabTextColors = createColorStateList(tabTextColors.getDefaultColor(), selectedTabTextColor);
    }

    taSelectedTextAppearance.recycle();
    taTextAppearance.recycle();
    typedArray.recycle();
    // This runs last because it needs tabLayoutMode, tabChainStyle, contentInsetStart and the
    // paddings already set.
    applyModeAndChainStyle();
  }

  public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
    // Duplicate registrations are ignored, so each listener is called once per event.
    if (!selectedListenerList.contains(listener)) {
      selectedListenerList.add(listener);
    }
  }

  public void addTab(@NonNull ChainTab chainTab) {
    // The first tab added is selected by default. Later tabs are not.
    addTab(chainTab, chainTabs.isEmpty());
  }

  public void addTab(@NonNull ChainTab chainTab, boolean setSelected) {
    addTab(chainTab, chainTabs.size(), setSelected);
  }

  /**
   * 특정한 위치에 탭 추가
   * @param chainTab
   * @param position
   */
  public void addTab(@NonNull ChainTab chainTab, int position) {
    addTab(chainTab, position, chainTabs.isEmpty());
  }

  /**
   * 특정한 위치에 탭을 추가하고 해당 탭의 선택 여부를 결정하는 메소드
   * @param chainTab
   * @param position
   * @param setSelected
   */
  public void addTab(@NonNull ChainTab chainTab, int position, boolean setSelected) {
    // Tabs must come from this layout's newTab(), which sets parent.
    if (chainTab.parent != this) {
      throw new IllegalArgumentException("ChainTab belongs to a different TabLayout.");
    }
    // Positions are assigned first, because addTabView inserts the view at tab.getPosition().
    configureTab(chainTab, position);
    addTabView(chainTab);

    if (setSelected) {
      chainTab.select();
    }


  }

  /**
   * 탭 추가
   * @param child
   */
  @Override
  public void addView(View child) {
    addViewInternal(child);
  }

  /**
   * 레이아웃 파라미터 탭 추가
   * @param child
   * @param params
   */
  @Override
  public void addView(View child, ViewGroup.LayoutParams params) {
    addViewInternal(child);
  }

  /**
   * 자식 순서 탭 추가
   * @param child
   * @param index
   */
  @Override
  public void addView(View child, int index) {
    addViewInternal(child);
  }

  /**
   * 뷰의 index와 layout Parameter 탭 추가
   * @param child
   * @param index
   * @param params
   */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    addViewInternal(child);

  }

  /**
   * 추가 된 탭 선택 리스너 모두 지우기
   */
  public void clearOnTabSelectedListeners() {
    selectedListenerList.clear();
  }

  /**
   * 탭 view pool 생성 유무 따라 View 생성 처리
   * @param tab the tab we're adding
   * @return view
   */
  private ChainTabView createTabView(@NonNull final ChainTab tab) {
    // Pooled views are reused, so tab, focus, min width and text appearances are applied again on
    // every acquire.
    ChainTabView tabView = tabViewPool != null ? tabViewPool.acquire() : null;
    if (tabView == null) {
      tabView = new ChainTabView(this, getContext());

    }
    tabView.setTab(tab);
    tabView.setFocusable(true);
    tabView.setMinimumWidth(getTabMinWidth());
    tabView.setDefaultTextAppearance(textAppearanceResId);
    tabView.setSelectedTextAppearance(selectedTextAppearanceResId);
    return tabView;
  }


  private void dispatchTabReselected(@NonNull final ChainTab tab) {
    // Listeners are called in reverse order of registration, so the newest runs first.
    for (int i = selectedListenerList.size() - 1; i >= 0; i--) {
      selectedListenerList.get(i).onTabReselected(tab);
    }
  }

  private void dispatchTabSelected(@NonNull final ChainTab tab) {
    for (int i = selectedListenerList.size() - 1; i >= 0; i--) {
      OnTabSelectedListener tabSelectedListener = selectedListenerList.get(i);
      tabSelectedListener.onTabSelected(tab);
    }
  }

  private void dispatchTabUnselected(@NonNull final ChainTab tab) {
    for (int i = selectedListenerList.size() - 1; i >= 0; i--) {
      selectedListenerList.get(i).onTabUnselected(tab);
    }
  }

  @Nullable
  public ChainTab getTabAt(int index) {
    return (index < 0 || index >= getTabCount()) ? null : chainTabs.get(index);
  }

  // dp 단위를 픽셀 단위를 변환
  int dpToPx(int dps) {
    // For example, 48dp at density 2.625 rounds to 126px.
    return Math.round(getResources().getDisplayMetrics().density * dps);
  }

  public int getSelectedTabPosition() {
    return selectedChainTab != null ? selectedChainTab.getPosition() : ChainTab.INVALID_POSITION;
  }

  public int getTabCount() {
    return chainTabs.size();
  }

  public int getTabLayoutMode() {
    return tabLayoutMode;
  }

  @TabChainStyle
  public int getTabChainStyle() {
    return tabChainStyle;
  }

  int getTabMaxWidth() {
    return tabMaxWidth;
  }

  @Nullable
  public ColorStateList getTabTextColors() {
    return tabTextColors;
  }

  @NonNull
  public ChainTab newTab() {
    // TAB_POOL is static and shared by every ChainTabLayout, so parent is reassigned each time.
    ChainTab tab = TAB_POOL.acquire();
    if (tab == null) {
      tab = new ChainTab();
    }

    tab.parent = this;
    tab.view = createTabView(tab);
    return tab;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Auto-setup happens only when no pager is bound yet. It is marked implicit so that detaching
    // undoes only this case.
    if (viewPager == null) {
      final ViewParent vp = getParent();
      if (vp instanceof ViewPager) {
        // If we're currently in a ViewPager, setup with it
        ViewPager viewPager = (ViewPager) vp;
        setupWithViewPager(viewPager, true, true);
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // An explicit setupWithViewPager binding survives detach and reattach.
    if (setupViewPagerImplicitly) {
      // If we've been setup with a ViewPager, remove it
      setupWithViewPager(null);
      setupViewPagerImplicitly = false;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int tabDefaultHeightDp = getDefaultHeight();
    // 탭의 기본 높이를 픽셀 단위로 변환하고 상하 패딩을 더함
    int tabDefaultHeight = dpToPx(tabDefaultHeightDp) + getPaddingTop() + getPaddingBottom();
    int measuredHeightSpec;

    // AT_MOST caps the default height at the given size. For example, at density 2 with 48dp and
    // no padding, the default is 96px, so an AT_MOST of 80 measures exactly 80. UNSPECIFIED uses
    // the default as is.
    switch (MeasureSpec.getMode(heightMeasureSpec)) {
      case MeasureSpec.AT_MOST:
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);// heightMeasureSpec 의 크기 가져옴
        measuredHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(tabDefaultHeight,
            heightSize), MeasureSpec.EXACTLY);
        break;
      case MeasureSpec.UNSPECIFIED:
        measuredHeightSpec = MeasureSpec.makeMeasureSpec(
            tabDefaultHeight, MeasureSpec.EXACTLY);
        break;
      case MeasureSpec.EXACTLY:
      default:
        measuredHeightSpec = heightMeasureSpec;
    }

    int specWidth = MeasureSpec.getSize(widthMeasureSpec);

    // Without a requested max width, tabs may be up to the view width minus 56dp. At density 3 on
    // a 1080px spec, that is 1080 - 168 = 912. Under UNSPECIFIED the previous value is kept.
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
      // 만약 <= 0 이면 반응형으로 가야 되는 때이다.
      tabMaxWidth = requestedTabMaxWidth > 0 ? requestedTabMaxWidth
          : specWidth - dpToPx(TAB_MIN_WIDTH_MARGIN);
    }
    super.onMeasure(widthMeasureSpec, measuredHeightSpec);

    // The strip is re-measured only when it is the sole child.
    if (getChildCount() == 1) {
      measureTabStrip(measuredHeightSpec);
    }
  }


  void populateFromPagerAdapter() {
    removeAllTabs();
    if (pagerAdapter != null) {
      final int adapterCount = pagerAdapter.getCount();
      for (int i = 0; i < adapterCount; i++) {
        // Tabs are added unselected so that no selection events fire per tab. The pager's current
        // item is applied once afterwards.
        addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
      }

      // Make sure we reflect the currently set ViewPager item
      if (viewPager != null && adapterCount > 0) {
        final int curItem = viewPager.getCurrentItem();
        // The pager item may exceed the tab count, and selecting the already selected position is
        // skipped.
        if (curItem != getSelectedTabPosition() && curItem < getTabCount()) {
          selectTab(getTabAt(curItem));
        }
      }
    }
  }

  void postOnAnimationSelectTab(final ChainTab tab, final boolean updateIndicator) {
    // This runs on the next animation frame, so the tab may have been removed by then.
    postOnAnimation(() -> selectTab(tab, updateIndicator));
  }

  void postOnAnimationSetScrollPosition(final int position, final float positionOffset,
      final boolean updateSelectedText, final boolean updateIndicatorPosition) {
    postOnAnimation(() ->
        setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition));
  }

  public void removeAllTabs() {
    // Views are removed from the end so that the remaining indices stay valid while removing.
    for (int i = tabStrip.getChildCount() - 1; i >= 0; i--) {
      removeTabViewAt(i);
    }

    // The iterator's remove keeps the loop valid while emptying the list. Each tab is reset before
    // it goes back to the shared pool.
    for (final Iterator<ChainTab> i = chainTabs.iterator(); i.hasNext(); ) {
      ChainTab tab = i.next();
      i.remove();
      tab.reset();
      TAB_POOL.release(tab);
    }

    // The selection is cleared directly, with no onTabUnselected dispatch.
    selectedChainTab = null;
  }

  public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
    selectedListenerList.remove(listener);
  }

  /**
   * Remove the given {@link ChainTab} from group.
   *
   * @param tab The tab to remove
   */
  public void removeTab(@NonNull ChainTab tab) {
    if (tab.parent != this) {
      throw new IllegalArgumentException("ChainTab does not belong to this TabLayout.");
    }

    removeTabAt(tab.getPosition());
  }

  /**
   * Remove a tab from the layout. If the removed tab was selected it will be deselected and another
   * tab will be selected if present.
   *
   * @param position Position of the tab to remove.
   */
  public void removeTabAt(int position) {
    // The selected position is read before removal, because the positions of later tabs are
    // renumbered below. With nothing selected it is taken as 0.
    int selectedTabPosition = selectedChainTab != null ? selectedChainTab.getPosition() : 0;
    removeTabViewAt(position);
    final ChainTab removedTab = chainTabs.remove(position);
    if (removedTab != null) {
      removedTab.reset();
      TAB_POOL.release(removedTab);
    }

    final int newTabCount = chainTabs.size();
    // Tabs after the removed one shift down by one so their positions keep matching their indices
    // in chainTabs and tabStrip.
    for (int i = position; i < newTabCount; i++) {
      chainTabs.get(i).setPosition(i);
    }

    // When the removed tab was selected, the tab before it is selected instead, floored at index
    // 0. If no tabs remain, the selection becomes null.
    if (selectedTabPosition == position) {
      selectTab(chainTabs.isEmpty() ? null
          : chainTabs.get(Math.max(0, position - 1)));
    }
  }

  void selectTab(final ChainTab tab) {
    selectTab(tab, true);
  }

  void selectTab(final ChainTab tab, boolean updateIndicator) {
    final ChainTab currentTab = selectedChainTab;
    // Selecting the current tab only dispatches a reselect and scrolls back to it. Selecting null
    // when nothing is selected does nothing.
    if (currentTab == tab) {
      if (currentTab != null) {
        dispatchTabReselected(tab); // 탭 선택 상태 기존 탭과 같을 시 reselect 처리
        animateToTab(tab.getPosition()); // 해당하는 tab으로 이동
      }
    } else {
      int newPosition = tab != null ? tab.getPosition() : ChainTab.INVALID_POSITION; // 교체 할 때

      if (updateIndicator) {
        // With no previous tab, or one whose position is INVALID_POSITION, the strip jumps into place instead of
        // animating.
        if ((currentTab == null || currentTab.getPosition() == ChainTab.INVALID_POSITION) && newPosition != ChainTab.INVALID_POSITION) {
          setScrollPosition(newPosition, 0f, true); // 스크롤 위치 바뀌었을 때
        } else {
          animateToTab(newPosition);
        }

        if (newPosition != ChainTab.INVALID_POSITION) {
          setSelectedTabView(newPosition);
        }

      }

      // onTabUnselected runs while selectedChainTab still holds the old tab, and onTabSelected
      // runs after it changes. getSelectedTabPosition therefore differs between the two callbacks.
      if (currentTab != null) {
        dispatchTabUnselected(currentTab);
      }

      selectedChainTab = tab;

      if (tab != null) {
        dispatchTabSelected(tab);
      }
    }
  }

  public void setIndicateTextOnly(boolean indicateTextOnly) {
    this.indicateTextOnly = indicateTextOnly;
    requestLayout();
    postInvalidate();
  }

  /**
   * @param listener listener to setup
   * @deprecated Add listeners using {@link #addOnTabSelectedListener(OnTabSelectedListener)} and
   * remove using {@link #removeOnTabSelectedListener(OnTabSelectedListener)}
   */
  @Deprecated
  public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) { // 탭 선택시 기존 리스너 비워주고 새로운 리스너 추가
    // Only the listener set through this method is replaced. Those added with
    // addOnTabSelectedListener stay.
    if (selectedListener != null) {
      removeOnTabSelectedListener(selectedListener);
    }
    // 새로운 리스너는 기본 리스너를 선언해놓고 쓴다.
    selectedListener = listener;
    if (listener != null) {
      addOnTabSelectedListener(listener);
    }
  }

  /**
   * The old observer is unregistered before the adapter is swapped, so the observer never listens
   * to two adapters. One observer instance is reused.
   */
  void setPagerAdapter(@Nullable final PagerAdapter adapter, final boolean addObserver) {
    if (pagerAdapter != null && pagerAdapterObserver != null) {
      pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
    }
    pagerAdapter = adapter;
    if (addObserver && adapter != null) {
      if (pagerAdapterObserver == null) {
        pagerAdapterObserver = new PagerAdapterObserver();
      }
      adapter.registerDataSetObserver(pagerAdapterObserver);
    }
    populateFromPagerAdapter();
  }

  void setScrollAnimatorListener(Animator.AnimatorListener listener) {
    ensureScrollAnimator();
    scrollAnimator.addListener(listener);
  }

  /**
   * Set the scroll position of the tabs. This is useful for when the tabs are being displayed as
   * part of a scrolling container such as {@link androidx.viewpager.widget.ViewPager}.
   * <p>
   * Calling this method does not update the selected tab, it is only used for drawing purposes.
   *
   * @param position             current scroll position
   * @param positionOffset       Value from [0, 1) indicating the offset from {@code position}.
   * @param updateSelectedText   Whether to update the text's selected state.
   */
  public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
    setScrollPosition(position, positionOffset, updateSelectedText, true);
  }

  /**
   * Sets the tab indicator's color for the currently selected tab.
   *
   * @param color color to use for the indicator
   * @attr ref R.styleable#ChainTabLayout_tabIndicatorColor
   */
  public void setSelectedTabIndicatorColor(@ColorInt int color) {
    tabStrip.setSelectedIndicatorColor(color);
  }

  /**
   * Sets the tab indicator height for the currently selected tab.
   *
   * @param height height to use for the indicator in pixels
   * @attr ref R.styleable#ChainTabLayout_tabIndicatorHeight
   */
  public void setSelectedTabIndicatorHeight(int height) {
    tabStrip.setSelectedIndicatorHeight(height);
  }

  public void setTabChainStyle(@TabChainStyle int tabChainStyle) {
    // Unchanged values skip reapplying to every tab.
    if (tabChainStyle != this.tabChainStyle) {
      this.tabChainStyle = tabChainStyle;
      applyModeAndChainStyle();
    }
  }

  public void setTabLayoutMode(int tabLayoutMode) {
    if (tabLayoutMode != this.tabLayoutMode) {
      this.tabLayoutMode = tabLayoutMode;
      applyModeAndChainStyle();
    }
  }

  public void setTabPaddingEnd(int tabPaddingEnd) {
    this.tabPaddingEnd = tabPaddingEnd;
    applyModeAndChainStyle();
    updateTabViewPadding();
  }

  public void setTabPaddingStart(int tabPaddingStart) {
    this.tabPaddingStart = tabPaddingStart;
    applyModeAndChainStyle();
    updateTabViewPadding();
  }

  public void setTabTextColors(int normalColor, int selectedColor) {
    setTabTextColors(createColorStateList(normalColor, selectedColor));
  }

  public void setTabTextColors(@Nullable ColorStateList textColor) {
    if (tabTextColors != textColor) {
      tabTextColors = textColor;
      updateAllTabs();
    }
  }

  /**
   * @param adapter The adapter.
   * @deprecated Use {@link #setupWithViewPager(ViewPager)}
   */
  @Deprecated
  public void setTabsFromPagerAdapter(@Nullable final PagerAdapter adapter) {
    setPagerAdapter(adapter, false);
  }

  /**
   * Setup the tab layout against a {@link ViewPager}.
   *
   * @param viewPager viewpager to bind
   * @see #setupWithViewPager(ViewPager, boolean)
   */
  public void setupWithViewPager(@Nullable ViewPager viewPager) {
    setupWithViewPager(viewPager, true);
  }

  /**
   * Setup the tab layout against a {@link ViewPager}.
   *
   * <p>If {@code autoRefresh} is enabled, any changes in the {@link PagerAdapter} will
   * trigger the layout to re-populate itself.
   *
   * <p>This method will add a {@link TabLayoutOnPageChangeListener} to {@code viewPager} and a
   * {@link ViewPagerOnTabSelectedListener} to this layout.
   *
   * @param viewPager        viewpager to bind.
   * @param autoRefresh      whether viewpager to auto refresh adapter.
   */
  public void setupWithViewPager(@Nullable final ViewPager viewPager, boolean autoRefresh) {
    setupWithViewPager(viewPager, autoRefresh, false);
  }

  @Override
  public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
    // XML layout attributes of children are ignored.
    return generateDefaultLayoutParams();
  }

  /**
   * Returns {@code true} if there are tab which needs to be scroll otherwise {@code false}
   */
  @Override
  public boolean shouldDelayChildPressedState() {
    // Press feedback is delayed only when there is something to scroll.
    return this.getTabScrollRange() > 0;
  }

  private void addTabFromItemView(@NonNull ChainTabItem tabItem) {
    final ChainTab tab = newTab();

    if (tabItem.text != null) {
      tab.setText(tabItem.text);
    }

    if (tabItem.icon != null) {
      tab.setIcon(tabItem.icon);
    }
    if (tabItem.customLayout != 0) {
      tab.setCustomView(tabItem.customLayout);
    }

    if (!TextUtils.isEmpty(tabItem.getContentDescription())) {
      tab.setContentDescription(tabItem.getContentDescription());
    }

    addTab(tab);
  }

  private void addTabView(ChainTab tab) {
    final ChainTabView tabView = tab.view;
    // The view goes into tabStrip, not into this scroll view, at the tab's index.
    tabStrip.addView(tabView, tab.getPosition(), createConstraintLayoutParamsForTabs());//addView가 아니다. tabStripe에 추가하는 것이다.
  }

  private ConstraintLayout.LayoutParams createConstraintLayoutParamsForTabs() {
    // Under CHAIN_WEIGHTED a width of 0 lets the chain share out the space. The other styles wrap
    // content. The width is chosen when the tab is added.
    int tabWidth = tabChainStyle == CHAIN_WEIGHTED ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    return layoutParams;
  }

  private void addViewInternal(final View child) {
    if (child instanceof ChainTabItem) {
      addTabFromItemView((ChainTabItem) child);
    } else {
      // Any child other than ChainTabItem is rejected. The overloads above ignore index and
      // params.
      throw new IllegalArgumentException("Only TabItem instances can be added to TabLayout");
    }
  }

  private void adjustPaddingForLayoutMode() {
    // In scrollable mode the inset is reduced by the tab's own start padding and floored at 0. For
    // example, an inset of 24 with padding 16 gives 8, and an inset of 10 gives 0. Fixed mode uses
    // no inset.
    int paddingStart = tabLayoutMode == MODE_SCROLLABLE
        ? Math.max(0, contentInsetStart - tabPaddingStart) : 0;

    ViewCompat.setPaddingRelative(tabStrip, paddingStart, 0, 0, 0);

  }

  private void animateToTab(int newPosition) {
    // INVALID_POSITION means no tab, so there is nothing to scroll to.
    if (newPosition == ChainTab.INVALID_POSITION) {
      return;
    }

    // Before attach or layout the tab widths are unknown, so the position is set directly instead
    // of animated.
    if (getWindowToken() == null || !ViewCompat.isAttachedToWindow(this)
        || tabStrip.childrenNeedLayout()) {
      // If we don't have a window token, or we haven't been laid out yet just draw the new
      // position now
      setScrollPosition(newPosition, 0f, true);
      return;
    }

    final int startScrollX = getScrollX();
    final int targetScrollX = calculateScrollXForTab(newPosition, 0);

    // The scroll animator starts only when the target differs. The indicator animates in either
    // case.
    if (startScrollX != targetScrollX) {
      ensureScrollAnimator();
      scrollAnimator.setIntValues(startScrollX, targetScrollX);
      scrollAnimator.start();
    }

    // Now animate the indicator
    tabStrip.animateIndicatorToPosition(newPosition, ANIMATION_DURATION);
  }


  private int getDefaultHeight() {
    // Tabs are 72dp tall if any tab has both an icon and non-empty text, otherwise 48dp.
    boolean hasIconAndText = false;
    for (int i = 0, count = chainTabs.size(); i < count; i++) {
      ChainTab tab = chainTabs.get(i);
      if (tab != null && tab.getIconDrawable() != null && !TextUtils.isEmpty(tab.getText())) {
        hasIconAndText = true;
        break;
      }
    }
    return hasIconAndText ? DEFAULT_HEIGHT_WITH_TEXT_ICON : DEFAULT_HEIGHT;
  }


  private float getScrollPosition() {
    return tabStrip.getIndicatorPosition();
  }

  void setScrollPosition(int position, float positionOffset, boolean updateSelectedText,
      boolean updateIndicatorPosition) {
    // The bounds check uses the rounded position, so an offset of 0.5 or more counts as the next
    // tab. For example, position 2 with offset 0.6 checks and selects tab 3, and offset 0.4 stays
    // on tab 2. Past the last tab the call returns without moving anything.
    final int roundedPosition = Math.round(position + positionOffset);
    if (roundedPosition < 0 || roundedPosition >= tabStrip.getChildCount()) {
      return;
    }

    // Set the indicator position, if enabled
    if (updateIndicatorPosition) {
      tabStrip.setIndicatorPositionFromTabPosition(position, positionOffset);
    }

    // Now update the scroll position, canceling any running animation
    if (scrollAnimator != null && scrollAnimator.isRunning()) {
      scrollAnimator.cancel();
    }
    scrollTo(calculateScrollXForTab(position, positionOffset), 0);

    // Update the 'selected state' view as we scroll, if enabled
    if (updateSelectedText) {
      setSelectedTabView(roundedPosition);
    }
  }


  /**
   * Only scrollable mode scrolls to keep the tab centered. Fixed mode returns 0. A missing tab
   * counts as width 0 and left 0.
   */
  private int calculateScrollXForTab(int position, float positionOffset) {
    if (tabLayoutMode == MODE_SCROLLABLE) {
      final View selectedTab = tabStrip.getChildAt(position);
      final View nextTab = position + 1 < tabStrip.getChildCount()
          ? tabStrip.getChildAt(position + 1)
          : null;
      final int selectedWidth = selectedTab != null ? selectedTab.getWidth() : 0;
      final int selectedLeft = selectedTab != null ? selectedTab.getLeft() : 0;
      final int nextWidth = nextTab != null ? nextTab.getWidth() : 0;

      // base scroll amount: places center of tab in center of parent
      int scrollBase = selectedLeft + (selectedWidth / 2) - (getWidth() / 2);
      // offset amount: fraction of the distance between centers of tabs 0-100%
      int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

      return (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR)
          ? scrollBase + scrollOffset
          : scrollBase - scrollOffset;
    }
    return 0;
  }

  private void applyModeAndChainStyle() {
    adjustPaddingForLayoutMode();
    switch (tabLayoutMode) {
      case MODE_FIXED:
      case MODE_SCROLLABLE:
        tabStrip.setTabChainStyle(tabChainStyle);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
          View child = tabStrip.getChildAt(i);
          child.setMinimumWidth(getTabMinWidth());
          child.requestLayout();
        }
        break;
    }
  }

  private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
    final int[][] states = new int[2][];
    final int[] colors = new int[2];
    int i = 0;

    // The selected entry must come first. ColorStateList uses the first state set that matches,
    // and EMPTY_STATE_SET matches every state.
    states[i] = SELECTED_STATE_SET;
    colors[i] = selectedColor;
    i++;

    // Default enabled state
    states[i] = EMPTY_STATE_SET;
    colors[i] = defaultColor;
    //todo 비활성화 처리 할 때 고려할 내용
    return new ColorStateList(states, colors);
  }

  private void checkAppCompatTheme(@NonNull Context context) {
    TypedArray a = context.obtainStyledAttributes(new int[]{
        androidx.appcompat.R.attr.colorPrimary});
    // The constructor throws when this attribute has no value in the theme.
    boolean failed = !a.hasValue(0);
    a.recycle();
    if (failed) {
      throw new IllegalArgumentException(
          "You need to use a Theme.AppCompat theme (or descendant) with the design library.");
    }
  }

  // chain tab의 position을 변경해도 configure 되는 method
  private void configureTab(ChainTab tab, int position) {
    tab.setPosition(position);
    this.chainTabs.add(position, tab);
    final int count = this.chainTabs.size();
    // Tabs after the insertion point shift up by one.
    for (int i = position + 1; i < count; i++) {
      this.chainTabs.get(i).setPosition(i);
    }
  }

  private void ensureScrollAnimator() {
    if (scrollAnimator == null) {
      scrollAnimator = new ValueAnimator();
      scrollAnimator.setInterpolator(DEFAULT_INTERPOLATOR);
      scrollAnimator.setDuration(ANIMATION_DURATION);
      // Each animation frame scrolls horizontally to the animated value.
      scrollAnimator.addUpdateListener(
          animator -> scrollTo((Integer) animator.getAnimatedValue(), 0));

    }
  }

  private int getTabMinWidth() {
    // A requested min width wins. Otherwise scrollable tabs use the design dimen and fixed tabs
    // use 0.
    if (requestedTabMinWidth != INVALID_VALUE) {
      return requestedTabMinWidth;
    }
    return tabLayoutMode == MODE_SCROLLABLE ? scrollableTabMinWidth : 0;
  }

  private int getTabScrollRange() {
    // The range is how far the strip is wider than the visible area, floored at 0.
    return Math.max(0, tabStrip.getWidth() - getWidth() - getPaddingLeft() - getPaddingRight());
  }

  /**
   * 테마 확인 및 리소스 기본 값 초기화
   */
  private void init(@NonNull Context context) {
    checkAppCompatTheme(context);
    setHorizontalScrollBarEnabled(false);

    Resources resources = getResources();
    tabTextMultiLineSize = resources.getDimensionPixelSize(R.dimen.design_tab_text_size_2line);
    scrollableTabMinWidth = resources.getDimensionPixelSize(R.dimen.design_tab_scrollable_min_width);

  }

  /**
   * 탭들을 담는 tab strip 생성 및 추가
   * @param context
   */
  private void initTabStrip(@NonNull Context context) {

    // 부모에 tab strip을 추가
    super
        .addView(tabStrip = new ChainSlidingTabStrip(this, context), 0,
            new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
  }

  private void measureTabStrip(int heightMeasureSpec) {
    View tabStrip = getChildAt(0);

    boolean remeasure = false;

    // Scrollable mode stretches the strip only when it is narrower than the view. Fixed mode
    // forces exactly the view width so that nothing scrolls.
    switch (tabLayoutMode) {
      case MODE_SCROLLABLE:
        // We only need to resize the child if it's smaller than us. This is similar
        // to fillViewport
        remeasure = tabStrip.getMeasuredWidth() < getMeasuredWidth();
        break;
      case MODE_FIXED:
        // Resize the child so that it doesn't scroll
        remeasure = tabStrip.getMeasuredWidth() != getMeasuredWidth();
        break;
    }

    if (remeasure) {
      // Re-measure the child with a widthSpec set to be exactly our measure width
      int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
          getPaddingTop() + getPaddingBottom(), tabStrip.getLayoutParams().height);

      int childWidthMeasureSpec = MeasureSpec
          .makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
              MeasureSpec.EXACTLY);
      tabStrip.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
  }

  private void removeTabViewAt(int position) {
    final ChainTabView view = (ChainTabView) tabStrip.getChildAt(position);
    tabStrip.removeViewAt(position);
    if (view != null) {
      view.reset();
      tabViewPool.release(view);
    }
    requestLayout();
  }

  /**
   * position 변경
   * @param position
   */
  private void setSelectedTabView(int position) {
    final int tabCount = tabStrip.getChildCount();
    // An out-of-range position leaves every child's selected state unchanged. Otherwise only the
    // child at that position is selected.
    if (position < tabCount) {
      for (int i = 0; i < tabCount; i++) {
        final View child = tabStrip.getChildAt(i);
        child.setSelected(i == position);
      }

    }
  }

  private void updateAllTabs() {
    // Tab views are refreshed after a text color change.
    for (int i = 0, z = chainTabs.size(); i < z; i++) {
      ChainTab tab = chainTabs.get(i);
      tab.updateView();
    }
  }

  private void updateTabViewPadding() {
    final int tabCount = tabStrip.getChildCount();
    for (int i = 0; i < tabCount; i++) {
      View child = tabStrip.getChildAt(i);
      if (child != null) {
        ViewCompat.setPaddingRelative(child, tabPaddingStart, tabPaddingTop, tabPaddingEnd,
            tabPaddingBottom);
      }
    }
  }

  /**
   * setupWithViewPager 시 사용
   * @param viewPager
   * @param autoRefresh
   * @param implicitSetup {@code false} default
   */
  private void setupWithViewPager(@Nullable final ViewPager viewPager, boolean autoRefresh,
      boolean implicitSetup) {
    // The old pager's listeners are detached first so that rebinding never registers them twice.
    if (this.viewPager != null) {
      // If we've already been setup with a ViewPager, remove us from it
      if (pageChangeListener != null) {
        this.viewPager.removeOnPageChangeListener(pageChangeListener);
      }
      if (adapterChangeListener != null) {
        this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
      }
    }

    if (currentViewPagerSelectedListener != null) {
      // If we already have a tab selected listener for the ViewPager, remove it
      removeOnTabSelectedListener(currentViewPagerSelectedListener);
      currentViewPagerSelectedListener = null;
    }

    if (viewPager != null) {
      this.viewPager = viewPager;

      // Add our custom OnPageChangeListener to the ViewPager
      if (pageChangeListener == null) {
        pageChangeListener = new TabLayoutOnPageChangeListener(this);
      }
      // Scroll states from an earlier pager would skew the first updateIndicator decision.
      pageChangeListener.reset();
      viewPager.addOnPageChangeListener(pageChangeListener);

      // Now we'll add a tab selected listener to set ViewPager's current item
      currentViewPagerSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
      addOnTabSelectedListener(currentViewPagerSelectedListener);

      final PagerAdapter adapter = viewPager.getAdapter();
      if (adapter != null) {
        // Now we'll populate ourselves from the pager adapter, adding an observer if
        // autoRefresh is enabled
        setPagerAdapter(adapter, autoRefresh);
      }

      // Add a listener so that we're notified of any adapter changes
      if (adapterChangeListener == null) {
        adapterChangeListener = new AdapterChangeListener();
      }
      adapterChangeListener.setAutoRefresh(autoRefresh);
      viewPager.addOnAdapterChangeListener(adapterChangeListener);

      // Now update the scroll position to match the ViewPager's current item
      setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    } else {
      // We've been given a null ViewPager so we need to clear out the internal state,
      // listeners and observers
      this.viewPager = null;
      // With no pager, clearing the adapter also removes all tabs.
      setPagerAdapter(null, false);
    }

    // This is stored last so the null setup above doesn't clear a flag set by this call.
    setupViewPagerImplicitly = implicitSetup;
  }

  private class AdapterChangeListener implements ViewPager.OnAdapterChangeListener {

    private boolean mAutoRefresh;

    AdapterChangeListener() {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager,
        @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
      // Events from a pager this layout is no longer bound to are ignored.
      if (ChainTabLayout.this.viewPager == viewPager) {
        setPagerAdapter(newAdapter, mAutoRefresh);
      }
    }

    void setAutoRefresh(boolean autoRefresh) {
      mAutoRefresh = autoRefresh;
    }
  }


  private class PagerAdapterObserver extends DataSetObserver {

    PagerAdapterObserver() {
    }

    @Override
    public void onChanged() {
      populateFromPagerAdapter();
    }

    @Override
    public void onInvalidated() {
      populateFromPagerAdapter();
    }
  }


  public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * A weak reference, so the pager's listener list does not keep the layout alive.
     */
    private final WeakReference<ChainTabLayout> mTabLayoutRef;
    private int mPreviousScrollState;
    private int mScrollState;

    public TabLayoutOnPageChangeListener(ChainTabLayout mTabLayout) {
      mTabLayoutRef = new WeakReference<>(mTabLayout);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
        final int positionOffsetPixels) {
      final ChainTabLayout tabLayout = mTabLayoutRef.get();
      if (tabLayout != null) {
        // Only update the selected text if we're not settling, or we are settling after
        // being dragged
        final boolean updateSelectedText = mScrollState != ViewPager.SCROLL_STATE_SETTLING
            || mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
        // Update the indicator if we're not settling after being idle. This is caused
        // from a setCurrentItem() call and will be handled by an animation from
        // onPageSelected() instead.
        final boolean updateIndicator = !(mScrollState == ViewPager.SCROLL_STATE_SETTLING
            && mPreviousScrollState == ViewPager.SCROLL_STATE_IDLE);
        tabLayout.postOnAnimationSetScrollPosition(position, positionOffset, updateSelectedText,
            updateIndicator);
      }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
      // The previous state is kept so a settle can be told apart as following a drag or following
      // idle.
      mPreviousScrollState = mScrollState;
      mScrollState = state;
    }

    @Override
    public void onPageSelected(final int position) {
      final ChainTabLayout tabLayout = mTabLayoutRef.get();
      if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
          && position < tabLayout.getTabCount()) {
        // Select the tab, only updating the indicator if we're not being dragged/settled
        // (since onPageScrolled will handle that).
        final boolean updateIndicator = mScrollState == ViewPager.SCROLL_STATE_IDLE
            || (mScrollState == ViewPager.SCROLL_STATE_SETTLING
            && mPreviousScrollState == ViewPager.SCROLL_STATE_IDLE);
        tabLayout.postOnAnimationSelectTab(tabLayout.getTabAt(position), updateIndicator);
      }
    }

    void reset() {
      mScrollState = ViewPager.SCROLL_STATE_IDLE;
      mPreviousScrollState = ViewPager.SCROLL_STATE_IDLE;
    }
  }


  public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {

    private final ViewPager mViewPager;

    public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
      mViewPager = viewPager;
    }

    @Override
    public void onTabSelected(ChainTab tab) {
      // Selecting a tab moves the pager to the same index.
      mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ChainTab tab) {
    }

    @Override
    public void onTabReselected(ChainTab tab) {
    }
  }


  public static class OnSimpleTabSelectedListener implements OnTabSelectedListener {

    public OnSimpleTabSelectedListener() {
    }

    @Override
    public void onTabSelected(ChainTab tab) {
    }

    @Override
    public void onTabUnselected(ChainTab tab) {
    }

    @Override
    public void onTabReselected(ChainTab tab) {
    }
  }


  public interface OnTabSelectedListener {

    void onTabReselected(ChainTab tab);

    void onTabSelected(ChainTab tab);

    void onTabUnselected(ChainTab tab);
  }
}
