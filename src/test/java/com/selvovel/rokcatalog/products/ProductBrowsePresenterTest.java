package com.selvovel.rokcatalog.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvovel.rokcatalog.products.productbrowser.ProductBrowsePresenter;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowseView;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductBrowsePresenterTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        ApiServer.stop();
        System.clearProperty("rok.host");
    }

    @Test
    public void aViewDetachedBeforeTheCatalogArrivesHearsNothingMore() throws Exception {
        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        // The requests run at once on this thread; their answers wait on the main looper.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        List<String> calls = new ArrayList<>();
        ProductBrowseView view = (ProductBrowseView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProductBrowseView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        ProductBrowsePresenter presenter = new ProductBrowsePresenter(view, null);

        presenter.loadProducts();
        presenter.loadSearchResults("XD-100");
        // Detaching cancels both requests, so neither their answers nor their ends reach the view.
        presenter.detachView();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("showLoading", "showLoading"), calls);
        assertEquals(Collections.emptyList(), errors);
    }
}
