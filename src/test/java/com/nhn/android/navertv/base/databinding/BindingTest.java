package com.nhn.android.navertv.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.nhn.android.navertv.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BindingTest {
    @Test
    public void boundVisibilityFollowsTheVariables() {
        // As the app inflates it: DataBindingUtil finds the generated Impl through the app's mapper chain.
        DialogConfirmBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_confirm, null, false);
        assertSame(DialogConfirmBindingImpl.class, binding.getClass());
        assertSame(binding.getRoot().findViewById(R.id.title), binding.title);

        binding.setShowTitle(false);
        binding.setShowMessage(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.title.getVisibility());
        assertEquals(View.VISIBLE, binding.message.getVisibility());

        binding.setShowTitle(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.title.getVisibility());
    }

    @Test
    public void viewBindingFindsItsViewsAndRefusesALayoutWithoutThem() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LayoutNoticeListItemBinding binding = LayoutNoticeListItemBinding.inflate(inflater);
        assertSame(binding.getRoot().findViewById(R.id.title), binding.title);
        assertSame(LayoutNoticeListItemBinding.bind(binding.getRoot()).date, binding.date);
        try {
            LayoutNoticeListItemBinding.bind(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
            fail("bound a layout without the item's views");
        } catch (NullPointerException expected) {
        }
    }
}
