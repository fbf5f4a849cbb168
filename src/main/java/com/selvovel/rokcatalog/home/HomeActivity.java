/*
 * Runs the app's home screen, which picks one of two navigation layouts from a resource flag: a
 * bottom navigation bar on portrait devices, or a vertical side menu with a sliding highlight
 * image on landscape devices. On a fresh start it first makes sure a country is stored, then
 * checks the primary-products flag, and only then builds the navigation through setupUI. The
 * country and headless fragments call back into onSelectionDone or onComplete when they finish. On
 * tablets, the tab slot indices in mTabletMenuEnums, currentSelection and previousSelection
 * together drive the highlight text styling and the background slide.
 */
package com.selvovel.rokcatalog.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvovel.rokcatalog.Locations.fragments.LocationsFragment;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ActivityHomeBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.FollowUsFragment;
import com.selvovel.rokcatalog.logout.LogoutFragment;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.Locale;
import com.selvovel.rokcatalog.model.Region;
import com.selvovel.rokcatalog.primaryproducts.DistributorCountPresenter;
import com.selvovel.rokcatalog.primaryproducts.DistributorCounterView;
import com.selvovel.rokcatalog.primaryproducts.PrimaryProductsMobileFragment;
import com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTabletFragment;
import com.selvovel.rokcatalog.products.ProductFragment;
import com.selvovel.rokcatalog.products.productbrowser.fragment.ProductBrowseMobileFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.projects.projectdetail.QuantityChangedCallback;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListMobileFragment;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListTabletFragment;
import com.selvovel.rokcatalog.rokUtil.AnimationUtil;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;
import com.selvovel.rokcatalog.settings.CountryRoleFragment;
import com.selvovel.rokcatalog.settings.CountryRoleHeadlessFragment;

import java.util.EnumMap;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener,
        CountryRoleFragment.OnCountryRoleSelectListener,
        CountryRoleHeadlessFragment.OnPrimaryProductUpdateListener,
        ProjectDetailBaseFragment.AddProductListener,
        ProjectListMobileFragment.AddProductListener,
        QuantityChangedCallback,
        DistributorCounterView {
    /**
     * Created in onCreate. It is asked to loadCountries only when a connection is available, and
     * its result comes back through fillCountryList.
     */
    DistributorCountPresenter mPresenter;



    /**
     * Checks every locale in every region against the stored "user_contry" id and saves the
     * matching locale's name as "user_contry_name". If several match, the last one wins. If none
     * match, the stored name is left unchanged.
     */
    @Override
    public void fillCountryList(Configuration configuration) {
        for (Region region : configuration.Region) {
            List<Locale> countryList = region.Locales.Locale;
            for (Locale country : countryList) {
                if (ROKPreference.getInstance(this).getString("user_contry").equals(country.locid)) {
                    ROKPreference.getInstance(this).setString("user_contry_name", country.name);
                }
            }
        }
    }

    /**
     * Keys for mTabletMenuEnums, which maps each tablet menu entry to its vertical slot index in
     * the side menu.
     */
    enum TabletMenus {
        PRODUCT,
        PRIMARY_PRODUCT,
        PROJECT,
        LOCATION,
        FOLLOW_US
    }

    private ActivityHomeBinding mBinding;
    /**
     * Holds the id of the last chosen item: a bottom-navigation menu id in portrait, or a clicked
     * view id on tablet. Choosing the same id again is ignored.
     */
    private int mPreviousIndex = 0;
    private MenuItem lastSetMenu;
    private EnumMap<TabletMenus, Integer> mTabletMenuEnums;
    TranslateAnimation animation;
    /**
     * Slot indices from mTabletMenuEnums. previousSelection follows currentSelection only after a
     * slide finishes, in updateBackground.
     */
    private int currentSelection = 0;
    private int previousSelection = 0;
    private boolean mIsPortrait = false;
    /**
     * Pixel height of one side-menu slot. A slot index multiplied by this gives the highlight's
     * top margin.
     */
    private int animDimen = 0;
    /**
     * Set from preferences in setupUI. On mobile, the "isPrimaryProduct" intent extra can also
     * force it to true.
     */
    private boolean isPrimaryProductEnabled = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        mBinding.setClickHandler(this);
        // True selects the phone layout with bottom navigation. False selects the tablet side
        // menu, and the screen orientation is locked to match.
        mIsPortrait = getResources().getBoolean(R.bool.portrait_only);
        setRequestedOrientation(mIsPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mPresenter = new DistributorCountPresenter(this);
        animDimen = getResources().getDimensionPixelSize(R.dimen.dp_79);
        if (mIsPortrait) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // The bottom navigation listener is attached only in portrait, because the tablet
            // layout uses onClick instead.
            mBinding.bottomNavigation.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        }


        // Only on a fresh start. After recreation the fragment manager restores the fragments, and
        // mTabletMenuEnums stays null until resetPreviousSelection rebuilds it.
        if (savedInstanceState == null) {
            int isPrimaryProductsEnabled = ROKPreference.getInstance(this).getInt("primary_products");
            // With no stored country, the country picker is shown first. It reports back through
            // onSelectionDone.
            if (ROKPreference.getInstance(this).getString("user_contry").isEmpty()) {
                if (mIsPortrait) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // We create our initial fragment
                    Fragment fragment = CountryRoleFragment.newInstance();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // The phone picker is placed over the whole content area and added to the back
                    // stack.
                    ft.add(android.R.id.content, fragment);
                    ft.addToBackStack(null);
                    ft.commit();

                } else {
                    CountryRoleFragment.newInstance().show(getSupportFragmentManager(), "country_dialog");
                }
            } else if (isPrimaryProductsEnabled != ROKConstant.PrimaryProductFeature.ENABLED.getValue()) {
                CountryRoleHeadlessFragment.newInstance().show(getSupportFragmentManager(), "country_headless_dialog");
            } else {
                // Countries are loaded only when online, but the UI is built either way.
                if(Utils.isConnectionAvailable(HomeActivity.this)){
                    mPresenter.loadCountries();
                }
                setupUI();
            }

        }
        // Runs on every create, including recreations. The preference flag limits the product-id
        // update to a single run.
        checkIfIDUpdateRequired();
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView
            .OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Tapping the current item again is consumed without reloading its fragment.
            if (mPreviousIndex == item.getItemId()) {
                return true;
            }
            // The primary-product item is never stored in lastSetMenu.
            if (R.id.action_primary_product != item.getItemId()) {
                lastSetMenu = item;
            }
            onNavigationItemClick(item.getItemId());
            return true;
        }
    };

    private void setUpUIForMobile() {
        boolean isPrimaryProduct = getIntent().getBooleanExtra("isPrimaryProduct", false);
        if (isPrimaryProduct) {
            isPrimaryProductEnabled = true;
            // setSelectedItemId fires navigationItemSelectedListener, which shows the matching
            // fragment.
            mBinding.bottomNavigation.setSelectedItemId(R.id.action_primary_product);
        } else {
            mBinding.bottomNavigation.setSelectedItemId(R.id.action_product);
        }
        if (!isPrimaryProductEnabled) {
            // Removes the primary-product tab when the feature is off. This comes after the
            // selection above, so in that case the product tab was selected.
            mBinding.bottomNavigation.getMenu().removeItem(R.id.action_primary_product);
        } else {
            // The primary-product item is taken as the menu view's child at index 1. Both its
            // small and large labels get two lines so that a long title can wrap.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) mBinding.bottomNavigation.getChildAt(0);
            FrameLayout view = (BottomNavigationItemView) menuView.getChildAt(1);
            View label = view.findViewById(R.id.smallLabel);
            if (label instanceof TextView) {
                ((TextView) label).setLines(2);
            }
            label = view.findViewById(R.id.largeLabel);
            if (label instanceof TextView) {
                ((TextView) label).setLines(2);
                ((TextView) label).setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
    }

    private void setUpUIForTablet() {
        // With primary products on, the slots are PRODUCT 0, PRIMARY_PRODUCT 1, PROJECT 2,
        // LOCATION 3 and FOLLOW_US 4. With it off, PROJECT, LOCATION and FOLLOW_US move up to 1–3.
        mTabletMenuEnums = new EnumMap<>(TabletMenus.class);
        mTabletMenuEnums.put(TabletMenus.PRODUCT, 0);
        if (isPrimaryProductEnabled) {
            mTabletMenuEnums.put(TabletMenus.PRIMARY_PRODUCT, 1);
            mTabletMenuEnums.put(TabletMenus.PROJECT, 2);
            mTabletMenuEnums.put(TabletMenus.LOCATION, 3);
            mTabletMenuEnums.put(TabletMenus.FOLLOW_US, 4);

        } else {
            mTabletMenuEnums.put(TabletMenus.PROJECT, 1);
            mTabletMenuEnums.put(TabletMenus.LOCATION, 2);
            mTabletMenuEnums.put(TabletMenus.FOLLOW_US, 3);
            // Slot 9 is never used by a visible entry when the feature is off, so comparisons
            // against the selection indices 0–3 never pick primary products.
            mTabletMenuEnums.put(TabletMenus.PRIMARY_PRODUCT, 9);
        }
        // Starts on the products fragment. currentSelection is still 0, which is the PRODUCT slot.
        Utils.showHomeFragment(this, ProductFragment.newInstance());

        // The side-menu views are hidden and styled 100 ms later on the main thread, after the
        // layout has been set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isPrimaryProductEnabled)
                    mBinding.imgPrimaryProducts.setVisibility(View.GONE);
                setCurrentSelection();
            }
        }, 100);
    }

    /**
     * Stores the chosen menu id so that a repeat tap is ignored by the listener.
     */
    private void onNavigationItemClick(int itemId) {
        mPreviousIndex = itemId;
        switch (itemId) {
            case R.id.action_primary_product:
                Utils.showHomeFragment(this, PrimaryProductsMobileFragment.getInstance());
                break;
            case R.id.action_location:

                Utils.showHomeFragment(this, LocationsFragment.newInstance());
                break;
            case R.id.action_follow:
                Utils.showHomeFragment(this, FollowUsFragment.newInstance());
                break;
            case R.id.action_product:
                // The product tab is the only one that goes through showHomeBrowseFragment.
                Utils.showHomeBrowseFragment(this, ProductBrowseMobileFragment.newInstance());
                break;
            case R.id.action_project:
                Utils.showHomeFragment(this, ProjectListMobileFragment.newInstance());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Utils.hide_keyboard(this);
        // A tap on the view that is already chosen is ignored.
        if (mPreviousIndex == v.getId()) {
            return;
        }
        // Must run before currentSelection changes, because it un-styles the entry at
        // previousSelection.
        resetPreviousSelection();
        // Stops any slide still running, so that the new slide starts from the committed margin.
        mBinding.imgBg.clearAnimation();
        switch (v.getId()) {
            case R.id.imgLocations:
                currentSelection = mTabletMenuEnums.get(TabletMenus.LOCATION);
                updateSelection(LocationsFragment.newInstance());
                break;
            case R.id.imgPrimaryProducts:
                currentSelection = mTabletMenuEnums.get(TabletMenus.PRIMARY_PRODUCT);
                updateSelection(PrimaryProductsTabletFragment.getInstance());
                break;
            case R.id.imgProjects:
                currentSelection = mTabletMenuEnums.get(TabletMenus.PROJECT);
                updateSelection(ProjectListTabletFragment.newInstance());
                break;
            case R.id.imgProducts:
                currentSelection = mTabletMenuEnums.get(TabletMenus.PRODUCT);
                updateSelection(ProductFragment.newInstance());
                break;
            case R.id.imgFollow:
                currentSelection = mTabletMenuEnums.get(TabletMenus.FOLLOW_US);
                updateSelection(FollowUsFragment.newInstance());
                break;
            // An unknown view keeps currentSelection unchanged but still shows products.
            default:
                updateSelection(ProductFragment.newInstance());
        }
        moveBackground();
        mPreviousIndex = v.getId();
    }

    private void updateSelection(Fragment fragment) {
        Utils.showHomeFragment(this, fragment);
    }

    /**
     * Distance of the current slide in pixels.
     */
    float marginTop = 0;

    /**
     * Slides the highlight by the number of slots between previousSelection and currentSelection.
     * For example, moving from slot 3 to slot 1 slides up by 2 × animDimen, and moving from 0 to 2
     * slides down by 2 × animDimen. The layout is only committed when the animation ends.
     */
    private void moveBackground() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.imgBg.getLayoutParams();
        if (previousSelection > currentSelection) {
            marginTop = animDimen * (previousSelection - currentSelection);
            animation = AnimationUtil.moveUp(-marginTop);

        } else {
            marginTop = animDimen * (currentSelection - previousSelection);
            animation = AnimationUtil.moveDown(marginTop);
        }
        // When the animation ends, the listener commits the new position and styles the newly
        // chosen entry.
        animation.setAnimationListener(listener);
        mBinding.imgBg.startAnimation(animation);
    }

    Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            updateBackground();
            setCurrentSelection();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Sets the real top margin to animDimen × currentSelection; slot 3, for example, gives 3 ×
     * animDimen. The animation is cleared first so that its translation is not added on top of the
     * margin. It then records previousSelection as the starting point for the next slide.
     */
    public void updateBackground() {
        int top = animDimen * currentSelection;
        mBinding.imgBg.clearAnimation();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.imgBg.getLayoutParams();
        layoutParams.setMargins(0, top, 0, 0);
        mBinding.imgBg.setLayoutParams(layoutParams);
        previousSelection = currentSelection;
    }

    private void setSelectedImage(TextView view) {
        view.setSelected(true);
        // Keeps only the left drawable, now in the start position, and drops the other three.
        view.setCompoundDrawablesRelative(view.getCompoundDrawables()[0], null, null, null);
        BindingUtils.setTextViewFont(view, "bold");
    }

    public void resetPreviousSelection() {
        // mTabletMenuEnums is null after a recreation, because setupUI only runs on a fresh start.
        // Calling setupUI here rebuilds the map before it is read.
        if (mTabletMenuEnums == null) {
            setupUI();
        }
        if (previousSelection == mTabletMenuEnums.get(TabletMenus.PRODUCT)) {
            updatePreviousSelection(mBinding.imgProducts, R.drawable.ic_products);
        } else if (previousSelection == mTabletMenuEnums.get(TabletMenus.PRIMARY_PRODUCT)) {
            updatePreviousSelection(mBinding.imgPrimaryProducts, R.drawable.ic_products_primary);
        } else if (previousSelection == mTabletMenuEnums.get(TabletMenus.PROJECT)) {
            updatePreviousSelection(mBinding.imgProjects, R.drawable.ic_project);
        } else if (previousSelection == mTabletMenuEnums.get(TabletMenus.LOCATION)) {
            updatePreviousSelection(mBinding.imgLocations, R.drawable.ic_locator);
        } else if (previousSelection == mTabletMenuEnums.get(TabletMenus.FOLLOW_US)) {
            updatePreviousSelection(mBinding.imgFollow, R.drawable.ic_share);
        }
    }

    public void setCurrentSelection() {
        // The first slot equal to currentSelection gets the selected style. When primary products
        // are off, slot 9 never matches.
        if (currentSelection == mTabletMenuEnums.get(TabletMenus.PRODUCT)) {
            setSelectedImage(mBinding.imgProducts);
        } else if (currentSelection == mTabletMenuEnums.get(TabletMenus.PRIMARY_PRODUCT)) {
            setSelectedImage(mBinding.imgPrimaryProducts);
        } else if (currentSelection == mTabletMenuEnums.get(TabletMenus.PROJECT)) {
            setSelectedImage(mBinding.imgProjects);
        } else if (currentSelection == mTabletMenuEnums.get(TabletMenus.LOCATION)) {
            setSelectedImage(mBinding.imgLocations);
        } else if (currentSelection == mTabletMenuEnums.get(TabletMenus.FOLLOW_US)) {
            setSelectedImage(mBinding.imgFollow);
        }
    }

    public void updatePreviousSelection(TextView view, int drawableResId) {
        view.setSelected(false);
        // Puts back the entry's regular icon on the left and clears any drawables on the other
        // sides.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
        BindingUtils.setTextViewFont(view, "regular");

    }

    /**
     * Moves the tablet highlight to the projects entry. The mode argument is not read.
     * mPreviousIndex is then set to the projects slot index, 2 or 1, which depends on whether
     * primary products are enabled.
     */
    public void setCurrentSelec(int mode) {
        resetPreviousSelection();
        currentSelection = mTabletMenuEnums.get(TabletMenus.PROJECT);
        setSelectedImage(mBinding.imgProjects);
        moveBackground();
        if (isPrimaryProductEnabled) {
            mPreviousIndex = 2;
        } else {
            mPreviousIndex = 1;
        }
    }

    private void checkIfIDUpdateRequired() {
        // A one-time database product-id update, kept as done by the "product_ids_existing" flag.
        if (!ROKPreference.getInstance(this).getBoolean("product_ids_existing")) {
            DBHelper mDBHelper = ((ROKApplication) this.getApplication()).getHelper();
            DBUtil.updateDBProductIds(mDBHelper);
            ROKPreference.getInstance(this).setBoolean("product_ids_existing", true);
        }
    }

    @Override
    public void onSelectionDone(boolean isCountrySet) {
        if (isCountrySet) {
            setupUI();
        } else {
            finish();
        }
    }

    /**
     * Moves to home after CountryRoleSelection
     */
    @Override
    public void onComplete(boolean success) {
        setupUI();
    }

    /**
     * Reads the primary-products flag from preferences again on every call, then builds the layout
     * for the current orientation.
     */
    private void setupUI() {
        isPrimaryProductEnabled = ROKConstant.PrimaryProductFeature.ENABLED.getValue()
                == ROKPreference.getInstance(HomeActivity.this).getInt("primary_products");
        if (mIsPortrait) {
            setUpUIForMobile();
        } else {
            setUpUIForTablet();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the cached JSON preference strings whenever this activity is destroyed.
        ROKPreference.getInstance(this).setString("json_rockwell_product", "");
        ROKPreference.getInstance(this).setString("json_encompass_product", "");
        ROKPreference.getInstance(this).setString("json_sales_offices", "");
        ROKPreference.getInstance(this).setString("json_distributor_offices", "");
        super.onDestroy();
    }

    /**
     * Redirects to Product list on Add Product click from Project Details
     */

    @Override
    public void onAddProductClicked() {
        if (mIsPortrait) {
            // In portrait the bottom navigation listener loads the fragment. On tablet the same
            // steps as onClick are done by hand.
            mBinding.bottomNavigation.setSelectedItemId(R.id.action_product);
        } else {
            resetPreviousSelection();
            currentSelection = mTabletMenuEnums.get(TabletMenus.PRODUCT);
            setSelectedImage(mBinding.imgProducts);
            updateSelection(ProductFragment.newInstance());
            moveBackground();
            // Resets mPreviousIndex to 0, the PRODUCT slot index, which is what onClick then
            // compares against clicked view ids.
            mPreviousIndex = 0;
        }
    }

    /**
     * Redirects to PrimaryProduct list on Add Product click from Project Details
     */

    @Override
    public void onAddPrimaryProductClicked() {
        if (mIsPortrait) {
            mBinding.bottomNavigation.setSelectedItemId(R.id.action_primary_product);
        } else {
            resetPreviousSelection();
            currentSelection = mTabletMenuEnums.get(TabletMenus.PRIMARY_PRODUCT);
            setSelectedImage(mBinding.imgPrimaryProducts);
            updateSelection(PrimaryProductsTabletFragment.getInstance());
            moveBackground();
            // Uses 1, the PRIMARY_PRODUCT slot index when the feature is enabled.
            mPreviousIndex = 1;
        }
    }

    @Override
    public void onQuantityChanged() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_qty_change);
        builder.setMessage(getString(R.string.msg_qty_change));
        // A null listener means the OK button only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // With the support back stack empty, back opens the logout dialog instead of leaving. In
        // portrait it uses a full-screen style.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (mIsPortrait) {
                DialogFragment fragment = new LogoutFragment();
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                fragment.show(getSupportFragmentManager(), "logout_details");
            } else
                new LogoutFragment().show(getSupportFragmentManager(), "logout_details");
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else if (getFragmentManager().getBackStackEntryCount() == 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The presenter view's loading callbacks do nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
