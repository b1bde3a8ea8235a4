package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.List;

/**
 * Holds the period tabs for a product "more" list screen, and whether its request parameters have
 * been set at least once.
 */
public class ProductMoreListFragmentViewModel extends ViewModel {

    private final MoreType moreType;
    private final List<MorePeriodType> morePeriodTypeList;
    /**
     * Only ever set to true. There is no reset, so the flag lasts for the ViewModel's lifetime.
     */
    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    /**
     * ViewModel Creator
     * ViewModel 생성시 MoreType이 필요한 경우 사용
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final MoreType moreType;

        public Factory(MoreType moreType) {
            this.moreType = moreType;
        }

        /**
         * Only this exact class is accepted because of the == check, so a subclass also throws.
         * The factory is needed because the constructor takes a MoreType and has no no-argument
         * form.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (modelClass == ProductMoreListFragmentViewModel.class) {
                //noinspection unchecked
                return (T) new ProductMoreListFragmentViewModel(moreType);
            }

            throw new IllegalStateException("not appropriate modelClass. modelClass : " + modelClass.getSimpleName());
        }
    }

    public ProductMoreListFragmentViewModel(MoreType moreType) {
        this.moreType = moreType;
        //모아보기의 경우 MorePeriodType은 NONE으로, 랭킹의 경우 일간, 주간 top10을 모두 표시해주어야 하기에 탭으로 구성됨
        morePeriodTypeList = moreType != MoreType.RANKING ?
                CollectionUtils.newArrayList(MorePeriodType.NONE) :
                CollectionUtils.newArrayList(MorePeriodType.DAILY, MorePeriodType.WEEKLY);
    }

    /**
     * @return MorePeriodType 리스트
     */
    @NonNull
    public List<MorePeriodType> getMorePeriodTypeList() {
        return morePeriodTypeList;
    }

    /**
     * pagerAdapter, tabLayout 구성을 위해 MorePeriodType 인덱스를 넘겨줌
     * @param pageIndex MorePeriodType 인덱스
     * @return MorePeriodType 단일 값
     */
    public MorePeriodType getMorePeriodType(int pageIndex) {
        //모아보기의 경우 탭을 사용하지 않기에 항상 MorePeriodType.NONE  반환
        return !moreType.isRanking() ? MorePeriodType.NONE : morePeriodTypeList.get(pageIndex);
    }

    /**
     * 전달받은 MorePeriodType을 ViewPager에서 가지고 있는 인덱스와 매핑하여 넘겨줌
     * @param morePeriodType 선택할 MorePeriodType
     * @return pager에서 전달된 MorePeriodType에 대응되는 인덱스
     */
    public int getSelectPageIndex(@NonNull MorePeriodType morePeriodType) {
        for (int index = 0; index < morePeriodTypeList.size(); ++index) {
            if (morePeriodTypeList.get(index) == morePeriodType) {
                return index;
            }
        }
        // Fallback when the type is not in the list. For example, NONE on a ranking screen
        // ([DAILY, WEEKLY]) selects index 0.
        return 0;
    }

    /**
     * @return 최초 1회 이상 API 파라미터 세팅 완료 되었는지 확인
     */
    public boolean isDataLoadedAtLeastOnce() {
        // The value is null before the first set, so it is checked first to avoid unboxing a null
        // Boolean.
        return observableDataLoadedAtLeastOnce.getValue() != null && observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * 최초 1회 이상 API 파라미터 세팅 완료
     */
    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
