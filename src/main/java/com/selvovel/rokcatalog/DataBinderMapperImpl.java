/*
 * Maps Android layout resource ids to the data binding class that wraps a view inflated from that
 * layout, for the androidx data binding library. A static SparseIntArray turns each R.layout id
 * into a dense internal id from 1 to 80. getDataBinder looks that id up and requires the root view
 * to carry a tag. It then picks one of two switch helpers by dividing the id into blocks of 50,
 * and that helper matches the tag against fixed strings to choose between the default and the
 * sw600dp binding class. Unknown layouts yield null, and collectDependencies names one further
 * mapper from the androidx base adapters library.
 */
package com.selvovel.rokcatalog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.databinding.ActivityConfigWebBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityConfigWebBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ActivityDistributorListBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityHomeBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityHomeBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ActivityPproductDistributorBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityPrimaryProductDetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityProductCategoryBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityProductDetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityProjectDetailBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivitySearchResultsBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivitySplashBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivitySplashBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ActivityWebViewBindingImpl;
import com.selvovel.rokcatalog.databinding.ActivityWebViewBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.DialogConfigAddBindingImpl;
import com.selvovel.rokcatalog.databinding.DialogLocationDetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.DialogLocationDetailsBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.DialogPriceBindingImpl;
import com.selvovel.rokcatalog.databinding.DialogPriceBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentAddToProjectBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentAddToProjectBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentCategoryListBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentConfigDetailBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentConfigDetailBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentConfirmationBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentConfirmationBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentCountryHeadlessBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentCountryRoleBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentCountryRoleBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentCreateProjectBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentCreateProjectBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentDetailProjecttBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentDetailProjecttBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentDistributordialogBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentDistributordialogBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentExitDialogBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentExitDialogBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentFollowUsBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentFollowUsBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentListProjectBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentListProjectBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentLocationBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentLocationBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentLocationSalesBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentLocationSearchBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentLocationSearchBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentNewlocationsBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentOfficeBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentOfficeBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentPpCategoryDetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentPrimaryProductDetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentPrimaryProductsBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentPrimaryProductsBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentPrimaryProductsBrowseBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductBrowseBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductBrowseBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductBrowseExpBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductConfigBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductConfigBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductPartnerBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductPartnerBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductSearchBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProductSearchBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentProjectDeleteBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentProjectDeleteBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentRegionBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentRegionBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.FragmentWebViewBindingImpl;
import com.selvovel.rokcatalog.databinding.FragmentWebViewBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemAccessoryBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemAccessoryBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemAlphaIndexBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemCategoryBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemCategorytwoBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemChildBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemChildBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemChildCatalogBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemChildCatalogBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemDocumentBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemDocumentBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemFollowUsBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemFollowUsBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemGroupBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemLocationDetailBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemLocationDetailBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemMapInfoWindowBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemMapInfoWindowBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemOfficeBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemOfficeLocationDetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemPpCategoryBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemPpDistributorBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemPpShowdetailsBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemPpSubcategoryBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemPpSubcategoryBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemProductBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProductBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemProductFilterBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProductSearchBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProductSearchBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectConfigBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectDetailBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectListBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectListBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectListHeaderBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemProjectListHeaderBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemProjecttBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemRegionBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemRegionCountryBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemRegionListBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemSearchResultListBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemSearchTextBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemSearchTextBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemSortBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemStateBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemStateBindingSw600dpImpl;
import com.selvovel.rokcatalog.databinding.ItemSubCategoryBindingImpl;
import com.selvovel.rokcatalog.databinding.ItemVisibleLocationListBindingImpl;
import com.selvovel.rokcatalog.databinding.MyprojectsInflaterBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding library calls these overrides with a layout id and
 * views and gets back a ViewDataBinding or null. The only state is the static lookup table. It is
 * filled once when the class initializes and only read afterwards, so instances hold no fields of
 * their own and any instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are internal ids 1 through 80, with no gaps. The initial
   * capacity of 80 equals the number of entries put below, so filling the table does not grow its
   * arrays. The value 0 is never stored, which is what lets the lookups in getDataBinder read 0 as
   * meaning the layout is not handled by this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);
  static {
    // Internal ids follow the alphabetical order of the layout names, starting at 1. Each value
    // must match a case label in one of the two switch helpers, and (id - 1) / 50 fixes which
    // helper that is. Renumbering an entry therefore means moving its case as well, or
    // getDataBinder reaches a helper with no matching case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_web, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distributor_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pproduct_distributor, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_primary_product_details, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_category, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_results, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_add, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_details, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_project, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_list, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_headless, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_role, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_project, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_projectt, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributordialog, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_dialog, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_us, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_project, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_sales, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_search, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newlocations, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pp_category_details, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primary_product_details, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primary_products, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primary_products_browse, 35);
    // fragment_product gets 36, so getDataBinder computes (36 - 1) / 50 = 0 and hands it to
    // internalGetViewDataBinding0, where case 36 chooses between FragmentProductBindingImpl and
    // its Sw600dp class by the root tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_browse, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_browse_exp, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_config, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_partner, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_search, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_delete, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessory, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alpha_index, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categorytwo, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child, 49);
    // item_child_catalog gets 50, the last id of the first block: (50 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 owns its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_catalog, 50);
    // item_document gets 51, the first id of the second block: (51 - 1) / 50 = 1. Its case
    // therefore sits in internalGetViewDataBinding1 rather than next to item_child_catalog, even
    // though the two are neighbours in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_us, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_detail, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_info_window, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_office, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_office_location_details, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pp_category, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pp_distributor, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pp_showdetails, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pp_subcategory, 61);
    // item_product maps to 62. getDataBinder sends it to internalGetViewDataBinding1 because (62 -
    // 1) / 50 = 1, and case 62 there picks the default or sw600dp binding from the root tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filter, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_search, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_config, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_detail, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_list, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_list_header, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_projectt, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_country, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_list, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_list, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_text, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visible_location_list, 79);
    // myprojects_inflater gets 80, the highest id. A layout appended here as 81 would give (81 -
    // 1) / 50 = 1, so it would need a case 81 in internalGetViewDataBinding1. The table itself
    // would still accept it, because SparseIntArray grows on put beyond its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myprojects_inflater, 80);
  }

  /**
   * Returns the mappers that this one lists as dependencies: here a single mapper from the
   * androidx base adapters library. A fresh ArrayList is built on each call, so a caller can keep
   * or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next, so the list is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is returned as an ArrayList typed as List; callers see only the List interface.
    return result;
  }

  // internalId is the value stored in INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
    // Each case handles one internal id. A case either returns a new binding built from the given
    // component and view or throws; no case falls through to the next. Only an id outside 1 to 50
    // skips every case and reaches the final return. getDataBinder never passes such an id here,
    // because it routes ids above 50 to the second helper.
    switch(internalId) {
      // activity_config_web has a default and an sw600dp layout, so two tags are accepted. The tag
      // string names the resource folder and layout, and it selects which of the two binding
      // classes is built. For example, the tag layout-sw600dp/activity_config_web_0 yields
      // ActivityConfigWebBindingSw600dpImpl, and layout/activity_config_web_0 yields
      // ActivityConfigWebBindingImpl.
      case  1:
        // The literal is on the left of equals, so a tag of any type can be compared without a
        // cast. A tag that is not an equal String, for example an Integer, fails the test and ends
        // in the exception below instead of a ClassCastException.
        if ("layout/activity_config_web_0".equals(tag)) {
            return new ActivityConfigWebBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_config_web_0".equals(tag)) {
            return new ActivityConfigWebBindingSw600dpImpl(component, view);
        }
        // Reached when the tag belongs to neither variant, for example when a view inflated from
        // another layout is looked up with this layout id. The message appends the tag through
        // string concatenation, so it shows the tag's toString value.
        throw new IllegalArgumentException("The tag for activity_config_web is invalid. Received: " + tag);
      // activity_distributor_list has only a default variant. A view tagged with an sw600dp path
      // for this layout is rejected by the exception rather than bound to the default class.
      case  2:
        if ("layout/activity_distributor_list_0".equals(tag)) {
            return new ActivityDistributorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_distributor_list is invalid. Received: " + tag);
      // Here the sw600dp tag is tested first, while case 1 tests the default first. Each test is
      // an exact string match and the two strings differ, so the order of the checks never changes
      // which binding is returned.
      case  3:
        if ("layout-sw600dp/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_pproduct_distributor_0".equals(tag)) {
            return new ActivityPproductDistributorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pproduct_distributor is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_primary_product_details_0".equals(tag)) {
            return new ActivityPrimaryProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_primary_product_details is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_product_category_0".equals(tag)) {
            return new ActivityProductCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_category is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_product_details_0".equals(tag)) {
            return new ActivityProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_project_detail_0".equals(tag)) {
            return new ActivityProjectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_search_results_0".equals(tag)) {
            return new ActivitySearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
      // activity_splash accepts both variants, like activity_home and activity_web_view. The tag
      // layout/activity_splash_0 yields ActivitySplashBindingImpl, and
      // layout-sw600dp/activity_splash_0 yields ActivitySplashBindingSw600dpImpl.
      case  10:
        if ("layout-sw600dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  11:
        if ("layout-sw600dp/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      // dialog_config_add is single-variant. Only layout/dialog_config_add_0 is accepted, and any
      // other tag, including one from another dialog layout, throws.
      case  12:
        if ("layout/dialog_config_add_0".equals(tag)) {
            return new DialogConfigAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_config_add is invalid. Received: " + tag);
      // dialog_location_details accepts both the default and the sw600dp tag. Each accepted tag
      // maps to exactly one class, so a given view always produces the same binding type.
      case  13:
        if ("layout/dialog_location_details_0".equals(tag)) {
            return new DialogLocationDetailsBindingImpl(component, view);
        }
        if ("layout-sw600dp/dialog_location_details_0".equals(tag)) {
            return new DialogLocationDetailsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_details is invalid. Received: " + tag);
      case  14:
        if ("layout/dialog_price_0".equals(tag)) {
            return new DialogPriceBindingImpl(component, view);
        }
        if ("layout-sw600dp/dialog_price_0".equals(tag)) {
            return new DialogPriceBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price is invalid. Received: " + tag);
      case  15:
        // Each call constructs a new binding object with the component and view passed in. Calling
        // getDataBinder twice for the same view therefore yields two distinct binding instances;
        // nothing here caches or reuses one.
        if ("layout/fragment_add_to_project_0".equals(tag)) {
            return new FragmentAddToProjectBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_add_to_project_0".equals(tag)) {
            return new FragmentAddToProjectBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_to_project is invalid. Received: " + tag);
      case  16:
        if ("layout/fragment_category_list_0".equals(tag)) {
            return new FragmentCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
      case  17:
        if ("layout/fragment_config_detail_0".equals(tag)) {
            return new FragmentConfigDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_config_detail_0".equals(tag)) {
            return new FragmentConfigDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_detail is invalid. Received: " + tag);
      case  18:
        if ("layout/fragment_confirmation_0".equals(tag)) {
            return new FragmentConfirmationBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_confirmation_0".equals(tag)) {
            return new FragmentConfirmationBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
      case  19:
        if ("layout/fragment_country_headless_0".equals(tag)) {
            return new FragmentCountryHeadlessBindingImpl(component, view);
        }
        // A tag that is present but unknown raises IllegalArgumentException here. A missing tag
        // never gets this far, because getDataBinder rejects a null tag with a plain
        // RuntimeException before dispatching.
        throw new IllegalArgumentException("The tag for fragment_country_headless is invalid. Received: " + tag);
      case  20:
        if ("layout/fragment_country_role_0".equals(tag)) {
            return new FragmentCountryRoleBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_country_role_0".equals(tag)) {
            return new FragmentCountryRoleBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_role is invalid. Received: " + tag);
      case  21:
        if ("layout/fragment_create_project_0".equals(tag)) {
            return new FragmentCreateProjectBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_create_project_0".equals(tag)) {
            return new FragmentCreateProjectBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_project is invalid. Received: " + tag);
      // fragment_detail_projectt accepts both variants. The layout name is matched character for
      // character as it appears in the tag, including its spelling, so the tag must match this
      // exact string.
      case  22:
        if ("layout-sw600dp/fragment_detail_projectt_0".equals(tag)) {
            return new FragmentDetailProjecttBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_detail_projectt_0".equals(tag)) {
            return new FragmentDetailProjecttBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_projectt is invalid. Received: " + tag);
      case  23:
        if ("layout-sw600dp/fragment_distributordialog_0".equals(tag)) {
            return new FragmentDistributordialogBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_distributordialog_0".equals(tag)) {
            return new FragmentDistributordialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distributordialog is invalid. Received: " + tag);
      case  24:
        if ("layout/fragment_exit_dialog_0".equals(tag)) {
            return new FragmentExitDialogBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_exit_dialog_0".equals(tag)) {
            return new FragmentExitDialogBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
      case  25:
        if ("layout/fragment_follow_us_0".equals(tag)) {
            return new FragmentFollowUsBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_follow_us_0".equals(tag)) {
            return new FragmentFollowUsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_us is invalid. Received: " + tag);
      case  26:
        if ("layout/fragment_list_project_0".equals(tag)) {
            return new FragmentListProjectBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_list_project_0".equals(tag)) {
            return new FragmentListProjectBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_project is invalid. Received: " + tag);
      case  27:
        if ("layout-sw600dp/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      // fragment_location_sales is single-variant and separate from fragment_location in case 27.
      // The tag layout/fragment_location_0 does not match here, because equals compares whole
      // strings, not prefixes.
      case  28:
        if ("layout/fragment_location_sales_0".equals(tag)) {
            return new FragmentLocationSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_sales is invalid. Received: " + tag);
      case  29:
        if ("layout/fragment_location_search_0".equals(tag)) {
            return new FragmentLocationSearchBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_location_search_0".equals(tag)) {
            return new FragmentLocationSearchBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
      case  30:
        if ("layout/fragment_newlocations_0".equals(tag)) {
            return new FragmentNewlocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newlocations is invalid. Received: " + tag);
      case  31:
        if ("layout-sw600dp/fragment_office_0".equals(tag)) {
            return new FragmentOfficeBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_office_0".equals(tag)) {
            return new FragmentOfficeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_office is invalid. Received: " + tag);
      case  32:
        if ("layout-sw600dp/fragment_pp_category_details_0".equals(tag)) {
            return new FragmentPpCategoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pp_category_details is invalid. Received: " + tag);
      case  33:
        if ("layout/fragment_primary_product_details_0".equals(tag)) {
            return new FragmentPrimaryProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_primary_product_details is invalid. Received: " + tag);
      case  34:
        if ("layout-sw600dp/fragment_primary_products_0".equals(tag)) {
            return new FragmentPrimaryProductsBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_primary_products_0".equals(tag)) {
            return new FragmentPrimaryProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_primary_products is invalid. Received: " + tag);
      case  35:
        if ("layout/fragment_primary_products_browse_0".equals(tag)) {
            return new FragmentPrimaryProductsBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_primary_products_browse is invalid. Received: " + tag);
      case  36:
        if ("layout-sw600dp/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      case  37:
        if ("layout/fragment_product_browse_0".equals(tag)) {
            return new FragmentProductBrowseBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_product_browse_0".equals(tag)) {
            return new FragmentProductBrowseBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_browse is invalid. Received: " + tag);
      // fragment_product_browse_exp accepts only its default tag. The tag
      // layout/fragment_product_browse_0 belongs to case 37, and it cannot match here, since the
      // strings differ by the _exp part.
      case  38:
        if ("layout/fragment_product_browse_exp_0".equals(tag)) {
            return new FragmentProductBrowseExpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_browse_exp is invalid. Received: " + tag);
      case  39:
        if ("layout/fragment_product_config_0".equals(tag)) {
            return new FragmentProductConfigBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_product_config_0".equals(tag)) {
            return new FragmentProductConfigBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_config is invalid. Received: " + tag);
      case  40:
        if ("layout-sw600dp/fragment_product_partner_0".equals(tag)) {
            return new FragmentProductPartnerBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_product_partner_0".equals(tag)) {
            return new FragmentProductPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_partner is invalid. Received: " + tag);
      case  41:
        if ("layout/fragment_product_search_0".equals(tag)) {
            return new FragmentProductSearchBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_product_search_0".equals(tag)) {
            return new FragmentProductSearchBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
      case  42:
        if ("layout-sw600dp/fragment_project_delete_0".equals(tag)) {
            return new FragmentProjectDeleteBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_project_delete_0".equals(tag)) {
            return new FragmentProjectDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_delete is invalid. Received: " + tag);
      case  43:
        if ("layout/fragment_region_0".equals(tag)) {
            return new FragmentRegionBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_region_0".equals(tag)) {
            return new FragmentRegionBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
      // fragment_web_view accepts both variants, in the same shape as activity_web_view in case
      // 11. The two layouts have different internal ids and different tag strings, so their
      // bindings never mix.
      case  44:
        if ("layout-sw600dp/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      case  45:
        if ("layout/item_accessory_0".equals(tag)) {
            return new ItemAccessoryBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_accessory_0".equals(tag)) {
            return new ItemAccessoryBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accessory is invalid. Received: " + tag);
      // item_alpha_index is single-variant. An sw600dp-tagged view for it throws instead of
      // falling back to the default class.
      case  46:
        if ("layout/item_alpha_index_0".equals(tag)) {
            return new ItemAlphaIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alpha_index is invalid. Received: " + tag);
      case  47:
        if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      // item_categorytwo is distinct from item_category in case 47. A tag of
      // layout/item_category_0 passed with this layout's id ends in the exception below.
      case  48:
        if ("layout/item_categorytwo_0".equals(tag)) {
            return new ItemCategorytwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categorytwo is invalid. Received: " + tag);
      case  49:
        if ("layout-sw600dp/item_child_0".equals(tag)) {
            return new ItemChildBindingSw600dpImpl(component, view);
        }
        if ("layout/item_child_0".equals(tag)) {
            return new ItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child is invalid. Received: " + tag);
      // This is the last case of this helper. Ids from 51 up are sent to
      // internalGetViewDataBinding1, so a case above 50 added here would never be reached from
      // getDataBinder.
      case  50:
        if ("layout-sw600dp/item_child_catalog_0".equals(tag)) {
            return new ItemChildCatalogBindingSw600dpImpl(component, view);
        }
        if ("layout/item_child_catalog_0".equals(tag)) {
            return new ItemChildCatalogBindingImpl(component, view);
        }
        // The same unknown-tag failure as the other cases. The message names item_child_catalog so
        // that it can be told apart from item_child, whose failure message comes from case 49.
        throw new IllegalArgumentException("The tag for item_child_catalog is invalid. Received: " + tag);
    }
    // Reached only for an internalId with no case here, that is outside 1 to 50. getDataBinder
    // returns this null to its caller unchanged.
    return null;
  }

  /**
   * Second block of the same dispatch, for internal ids 51 to 100. getDataBinder sends ids here
   * when (id - 1) / 50 is 1. Ids 81 to 100 have no case and fall through to null. Each case
   * follows the same rule as in internalGetViewDataBinding0: build the variant that the tag names,
   * or throw.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int internalId, Object tag) {
    switch(internalId) {
      // item_document, id 51. The tag layout/item_document_0 gives ItemDocumentBindingImpl, the
      // tag layout-sw600dp/item_document_0 gives ItemDocumentBindingSw600dpImpl, and anything else
      // throws.
      case  51:
        if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_document_0".equals(tag)) {
            return new ItemDocumentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
      case  52:
        if ("layout/item_follow_us_0".equals(tag)) {
            return new ItemFollowUsBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_follow_us_0".equals(tag)) {
            return new ItemFollowUsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_us is invalid. Received: " + tag);
      case  53:
        if ("layout-sw600dp/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      // item_location_detail accepts both variants. The default tag is tested first, but since the
      // match is exact, testing the sw600dp tag first would return the same result.
      case  54:
        if ("layout/item_location_detail_0".equals(tag)) {
            return new ItemLocationDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_location_detail_0".equals(tag)) {
            return new ItemLocationDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_detail is invalid. Received: " + tag);
      case  55:
        if ("layout/item_map_info_window_0".equals(tag)) {
            return new ItemMapInfoWindowBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_map_info_window_0".equals(tag)) {
            return new ItemMapInfoWindowBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_info_window is invalid. Received: " + tag);
      // item_office is single-variant, with only layout/item_office_0 accepted.
      // item_office_location_details has its own id 57 and its own tag string, so neither layout
      // can be bound through the other's id.
      case  56:
        if ("layout/item_office_0".equals(tag)) {
            return new ItemOfficeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_office is invalid. Received: " + tag);
      case  57:
        if ("layout/item_office_location_details_0".equals(tag)) {
            return new ItemOfficeLocationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_office_location_details is invalid. Received: " + tag);
      case  58:
        if ("layout/item_pp_category_0".equals(tag)) {
            return new ItemPpCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pp_category is invalid. Received: " + tag);
      case  59:
        if ("layout/item_pp_distributor_0".equals(tag)) {
            return new ItemPpDistributorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pp_distributor is invalid. Received: " + tag);
      case  60:
        if ("layout/item_pp_showdetails_0".equals(tag)) {
            return new ItemPpShowdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pp_showdetails is invalid. Received: " + tag);
      case  61:
        if ("layout-sw600dp/item_pp_subcategory_0".equals(tag)) {
            return new ItemPpSubcategoryBindingSw600dpImpl(component, view);
        }
        if ("layout/item_pp_subcategory_0".equals(tag)) {
            return new ItemPpSubcategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pp_subcategory is invalid. Received: " + tag);
      // Worked trace: getDataBinder is called with R.layout.item_product, the table gives 62, and
      // (62 - 1) / 50 = 1 selects this helper. A root tag of layout-sw600dp/item_product_0 then
      // yields ItemProductBindingSw600dpImpl, and layout/item_product_0 yields
      // ItemProductBindingImpl.
      case  62:
        if ("layout-sw600dp/item_product_0".equals(tag)) {
            return new ItemProductBindingSw600dpImpl(component, view);
        }
        if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      case  63:
        if ("layout/item_product_filter_0".equals(tag)) {
            return new ItemProductFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_filter is invalid. Received: " + tag);
      // item_product_search accepts both variants. The tag layout/item_product_0 from case 62 does
      // not match here, because equals compares the whole string.
      case  64:
        if ("layout/item_product_search_0".equals(tag)) {
            return new ItemProductSearchBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_product_search_0".equals(tag)) {
            return new ItemProductSearchBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_search is invalid. Received: " + tag);
      case  65:
        if ("layout-sw600dp/item_project_0".equals(tag)) {
            return new ItemProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      case  66:
        if ("layout-sw600dp/item_project_config_0".equals(tag)) {
            return new ItemProjectConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_config is invalid. Received: " + tag);
      case  67:
        if ("layout/item_project_detail_0".equals(tag)) {
            return new ItemProjectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_detail is invalid. Received: " + tag);
      // item_project_list and item_project_list_header in case 69 each accept two tags. Their
      // strings differ by the _header part, so a header view cannot be mistaken for a list item.
      case  68:
        if ("layout/item_project_list_0".equals(tag)) {
            return new ItemProjectListBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_project_list_0".equals(tag)) {
            return new ItemProjectListBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
      case  69:
        if ("layout/item_project_list_header_0".equals(tag)) {
            return new ItemProjectListHeaderBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_project_list_header_0".equals(tag)) {
            return new ItemProjectListHeaderBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_list_header is invalid. Received: " + tag);
      // item_projectt accepts only its default tag. Its id, 70, is unrelated to the ids of
      // item_project and item_project_list; each layout is matched by its own exact name.
      case  70:
        if ("layout/item_projectt_0".equals(tag)) {
            return new ItemProjecttBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_projectt is invalid. Received: " + tag);
      case  71:
        if ("layout/item_region_0".equals(tag)) {
            return new ItemRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
      case  72:
        if ("layout/item_region_country_0".equals(tag)) {
            return new ItemRegionCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_country is invalid. Received: " + tag);
      case  73:
        if ("layout/item_region_list_0".equals(tag)) {
            return new ItemRegionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_list is invalid. Received: " + tag);
      case  74:
        if ("layout/item_search_result_list_0".equals(tag)) {
            return new ItemSearchResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list is invalid. Received: " + tag);
      case  75:
        if ("layout-sw600dp/item_search_text_0".equals(tag)) {
            return new ItemSearchTextBindingSw600dpImpl(component, view);
        }
        if ("layout/item_search_text_0".equals(tag)) {
            return new ItemSearchTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_text is invalid. Received: " + tag);
      // item_sort is single-variant: layout/item_sort_0 or the exception below.
      case  76:
        if ("layout/item_sort_0".equals(tag)) {
            return new ItemSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
      // item_state accepts both variants, with the default tested first. Any other tag, including
      // a null-free but non-String tag, reaches the exception.
      case  77:
        if ("layout/item_state_0".equals(tag)) {
            return new ItemStateBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_state_0".equals(tag)) {
            return new ItemStateBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
      case  78:
        if ("layout/item_sub_category_0".equals(tag)) {
            return new ItemSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
      case  79:
        if ("layout/item_visible_location_list_0".equals(tag)) {
            return new ItemVisibleLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visible_location_list is invalid. Received: " + tag);
      // This is the highest id handled. It is also the last value in INTERNAL_LAYOUT_ID_LOOKUP, so
      // every value in the table, from 1 to 80, has a case in one of the two helpers.
      case  80:
        if ("layout/myprojects_inflater_0".equals(tag)) {
            return new MyprojectsInflaterBindingImpl(component, view);
        }
        // The message names myprojects_inflater and includes the received tag, so the failing
        // layout can be identified from the exception alone.
        throw new IllegalArgumentException("The tag for myprojects_inflater is invalid. Received: " + tag);
    }
    // Reached only for an internalId of 81 to 100, which no table value produces.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not in the table and
   * throws RuntimeException when the view has no tag. Otherwise it returns whatever the block
   * helper builds, or lets through the helper's IllegalArgumentException for a tag that matches no
   * variant. Example: R.layout.fragment_product gives 36, then (36 - 1) / 50 = 0, then case 36 in
   * internalGetViewDataBinding0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, and 0 is never stored as a value.
    // A result of 0 here therefore means this mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in the table go on. An unknown layout id falls through to the null at the end,
    // so it is not an error for this method.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only input that tells the default layout from the sw600dp one,
      // so it is read before any binding class is chosen.
      final Object tag = view.getTag();
      // Without a tag no variant can be picked. This throws a plain RuntimeException, unlike the
      // IllegalArgumentException the helpers throw for a tag that is present but unmatched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 internal ids
      switch((localizedLayoutId-1)/50) {
        // Subtracting 1 before dividing keeps id 50 in block 0, since (50 - 1) / 50 = 0, and puts
        // id 51 in block 1, since (51 - 1) / 50 = 1. Without the subtraction, id 50 would land in
        // block 1, where it has no case, and the result would be null.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 land here; with the current table only 51 to 80 occur.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id absent from the table, and for a block number other than 0 or 1,
    // which no current table value produces.
    return null;
  }

  /**
   * Overload that takes an array of views for one layout id. Null or empty arrays give null. For a
   * layout in the table, the first view must carry a tag or a RuntimeException is thrown. After
   * that check, and for any layout not in the table, the method returns null, because no branch
   * here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as in the single-view overload, where 0 means the layout is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, for known and unknown layouts alike.
    return null;
  }
}
