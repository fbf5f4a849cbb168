/*
 * Runs three presenters (browse, search and configurator summary) against the API server on
 * 127.0.0.1. Their views are proxies that log every call, and each test checks that detaching
 * mid-request leaves the view with nothing but its loading calls. setUp points rok.host at the
 * server and makes Rx run io and new-thread work on the trampoline. tearDown undoes both and stops
 * the server, so each test gets its own server and its own Rx hooks.
 */
package com.selvovel.rokcatalog.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvovel.rokcatalog.products.configurator.ConfigatorView;
import com.selvovel.rokcatalog.products.configurator.adapter.ConfigPresenter;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowsePresenter;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowseView;
import com.selvovel.rokcatalog.products.productsearch.ProductSearchPresenter;
import com.selvovel.rokcatalog.products.productsearch.ProductSearchView;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The products presenters' requests end with their view. */
@RunWith(RobolectricTestRunner.class)
public class ProductBrowsePresenterTest {

    /**
     * Method names in arrival order, shared by every proxy view. The assertion compares the whole
     * list, so an extra or reordered call fails.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Errors Rx could not hand to any subscriber, such as a failure arriving after disposal. Each
     * test requires this list to stay empty.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start(0) returns the port the server listens on, and that port goes into the host the
        // app's requests use.
        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        // The requests run at once on this thread; their answers wait on the main looper.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Routes undeliverable errors into the list instead of Rx's default handling, so the
        // assertion can see them.
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void tearDown() {
        // Clears the scheduler and error hooks so later tests get Rx's real schedulers.
        RxJavaPlugins.reset();
        ApiServer.stop();
        // Cleared so nothing after this test reaches the port of the server just stopped.
        System.clearProperty("rok.host");
    }

    /** A view that records the names of the calls it gets. */
    private <V> V view(Class<V> type) {
        // Each call on any view method is logged by name and answers null.
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }

    /**
     * Detaching cancels every request still running, so neither their answers nor their ends reach
     * the view, which heard only that they started.
     */
    private void detachHearingNothingMore(BasePresenter<?> presenter, int requests) {
        presenter.detachView();
        // Idling the main looper delivers anything still queued there, so an answer that survived
        // detaching would show up in calls.
        shadowOf(Looper.getMainLooper()).idle();

        // Expects exactly one showLoading per request, e.g. two for two loads. Any later call from
        // an answer or an ending would lengthen the list.
        assertEquals(Collections.nCopies(requests, "showLoading"), calls);
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void aViewDetachedBeforeTheCatalogArrivesHearsNothingMore() {
        ProductBrowsePresenter presenter = new ProductBrowsePresenter(view(ProductBrowseView.class), null);
        presenter.loadProducts();
        presenter.loadSearchResults("XD-100");
        // Two different requests on one presenter, a catalog load and a keyword search, both
        // unanswered when the view detaches.
        detachHearingNothingMore(presenter, 2);
    }

    @Test
    public void aSearchViewDetachedDuringTwoSearchesHearsNothingMore() {
        ProductSearchPresenter presenter = new ProductSearchPresenter(view(ProductSearchView.class), null);
        presenter.loadSearchResults("XD-100");
        presenter.loadSearchResults("XS-200");
        detachHearingNothingMore(presenter, 2);
    }

    @Test
    public void aSummaryDetachedDuringTwoLoadsHearsNothingMore() {
        ConfigPresenter presenter = new ConfigPresenter(view(ConfigatorView.class));
        presenter.loadConfigurators("XD-100-A", "DEU");
        presenter.loadConfigurators("XS-200-08", "DEU");
        detachHearingNothingMore(presenter, 2);
    }
}
