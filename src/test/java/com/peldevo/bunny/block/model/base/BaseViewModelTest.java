/*
 * Checks that a BaseViewModel subclass comes back unchanged from its own factory. It also checks
 * that the view model gets its lifecycle hooks in order as an observer of a page's
 * LifecycleRegistry. Finally it checks that showEmptyUI, navigateTo and finishPage become LiveData
 * events for observers bound to that page.
 */
package com.peldevo.bunny.block.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    /** A page's view model, as a page would write one. */
    public static class PageViewModel extends BaseViewModel {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCreate() {
            calls.add("create");
        }

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onResum() {
            calls.add("resume");
        }

        @Override
        public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
            super.onAny(owner, event);
            calls.add("any " + event);
        }
    }

    /** A page: its lifecycle drives the view model's hooks, and it observes the view model's events. */
    private static class Page implements LifecycleOwner {
        /**
         * Starts at INITIALIZED, so no hook runs until the state is moved.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void viewModelReachesItsPage() {
        PageViewModel viewModel = new PageViewModel();
        // assertSame proves that the factory returns the given instance rather than building a new
        // one.
        assertSame(viewModel, new ViewModelProvider(new ViewModelStore(),
                BaseViewModel.createViewModelFactory(viewModel)).get(PageViewModel.class));

        Page page = new Page();
        List<Object> events = new ArrayList<>();
        page.lifecycle.addObserver(viewModel);
        // These observers are bound to the page, so they receive events only once it is at least
        // STARTED.
        viewModel.mEmptyPageEvent.observe(page, events::add);
        viewModel.mPageNavigationEvent.observe(page, events::add);
        viewModel.mFinishPageEvent.observe(page, events::add);
        // Jumping straight to RESUMED still delivers ON_CREATE, ON_START and ON_RESUME in order,
        // with each event's own hook running before onAny.
        page.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(List.of("create", "any ON_CREATE", "start", "any ON_START", "resume", "any ON_RESUME"), viewModel.calls);

        viewModel.showEmptyUI(true);
        viewModel.navigateTo(String.class);
        viewModel.finishPage(true);
        // Idling the main looper first lets any event that was posted rather than set arrive.
        shadowOf(Looper.getMainLooper()).idle();
        // One event per call, in call order, gathered from all three streams into one list.
        assertEquals(List.of(true, String.class, true), events);
    }
}
