package com.nhn.android.navertv.ui.view;

/**
 * 단일 리스트로 이루어진 화면에서 최상단으로 이동하기 위한 인터페이스 입니다.
 */
public interface Scrollable {

    //region method : public
    /**
     * Scrollable 인스턴스가 최상단에 위치해있는지 판단합니다.
     *
     * @return 최상단에 위치해 있다면 true, 아니면 false
     */
    boolean isScrollToTop();

    /**
     * 리스트를 최상단으로 스크롤 합니다.
     *
     * @param smoothScroll 부드럽게 스크롤 할 지 여부 설정
     */
    void scrollToTop(boolean smoothScroll);
    //endregion
}
