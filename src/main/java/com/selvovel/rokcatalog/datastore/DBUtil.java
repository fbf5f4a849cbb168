package com.selvovel.rokcatalog.datastore;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummaryItem;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.model.RawConfigItem;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * this class is used to save and retrieve Products from the database created using Ormlite library
 */
public class DBUtil {
  /**
   * <p> this method is used to retrieve the Project data for the corresponding project id </p>
   *
   * @param helper    Helper object of the Database
   * @param projectId the Project which is to be displayed
   * @return the project object for the corresponding project id
   */
  public static ProjectItem getProjectItem(DBHelper helper, long projectId) {
    try {
      return helper.getById(ProjectItem.class, projectId);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return null;
  }
/**
   * <p>This method is used to retrieve the Total Project nos</p>
   *
   * @return the Total NoS of Projects
   */
  public static int getTotalProjectCount(DBHelper helper) {
    try {
      // Loads every row just to count them. An error also yields 0, so it looks the same as having
      // no projects.
      return helper.getDao(ProjectItem.class).queryForAll().size();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * <p>this method is used to retrieve the first project item</p>
   *
   * @param helper Helper object of the Database
   * @return the first project data
   */
  public static ProjectItem getRecentProjectItem(DBHelper helper) {
    try {
      // The project modified last. The result is null when the table is empty or the query fails.
      return helper.getDao(ProjectItem.class)
          .queryBuilder()
          .orderBy("lastModified", false)
          .queryForFirst();

    } catch (SQLException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * <p>this method is used to update the last shared field of the project</p>
   *
   * @param helper    Helper object of the Database
   * @param projectId the Project ID for which last shared project item is to be updated
   */
  public static void updateLastShared(DBHelper helper, long projectId) {
    try {
      UpdateBuilder<ProjectItem, ?> updateBuilder = helper.getDao(ProjectItem.class)
          .updateBuilder();
      updateBuilder.where().eq("projectId", projectId);
      // Epoch milliseconds. Every row matching projectId is updated, and errors are only printed.
      updateBuilder.updateColumnValue("lastShared", System.currentTimeMillis());
      updateBuilder.update();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>this method is used to update the last modified field of the project</p>
   *
   * @param helper    Helper object of the Database
   * @param projectId the Project ID for which the last modified date is to be updated
   */
  public static void updateProjectModifiedDate(DBHelper helper, long projectId) {
    try {
      UpdateBuilder<ProjectItem, ?> updateBuilder = helper.getDao(ProjectItem.class)
          .updateBuilder();
      updateBuilder.where().eq("projectId", projectId);
      updateBuilder.updateColumnValue("lastModified", System.currentTimeMillis());
      updateBuilder.update();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static List<ConfigSummaryItem> getProducts(DBHelper helper, long projectId) {
    try {
      QueryBuilder<ConfigSummaryItem, ?> queryBuilder = helper.getDao(
          ConfigSummaryItem.class)
          .queryBuilder();
      queryBuilder.where().eq("projectId", projectId);
      return queryBuilder.query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    // An empty list on error lets callers iterate without a null check.
    return new ArrayList<>();
  }

  /**
   * <p>this method is used to retrieve the product of the selected Project</p>
   *
   * @param helper    Helper object of the Database
   * @param projectId the Project from which Product is to be fetched
   * @param groupId   the product group id which is needed to identify the product
   * @return the matching product item
   */
  public static ConfigSummaryItem getProductItem(DBHelper helper, long groupId, long projectId) {
    try {
      QueryBuilder<ConfigSummaryItem, ?> queryBuilder = helper.getDao(
          ConfigSummaryItem.class)
          .queryBuilder();
      queryBuilder.where().eq("groupId", groupId).and().eq("projectId", projectId);
      return queryBuilder.queryForFirst();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * <p>this method is used to get the list of all products added to Primary Product</p>
   *
   * @param helper    Helper object of the Database
   * @param projectId the Project from which Product is to be fetched
   * @return the list of products
   */
  public static List<Accessory> getAccessoriesList(DBHelper helper, long projectId, Context ctx) {
    List<ConfigSummaryItem> productList = getProducts(helper, projectId);
    List<Accessory> accessories = new ArrayList<>();
    if (!Utils.isEmpty(productList)) {
      for (ConfigSummaryItem item : productList) {
        // Each summary must be non-empty JSON. Otherwise fromJson yields null and the next line
        // throws.
        Accessory accessory = new Gson().fromJson(item.summary, Accessory.class);
        accessory.configSummaryId = item.configSummaryId;
        accessory.groupId = item.groupId;
        accessories.add(accessory);
      }
      // The tablet's drag saves each row's position. Groups come back in the order of their first
      // row's position (rows never placed, 0, go last); a group's rows keep their saved order.
      final Map<Long, Integer> groupPositions = new HashMap<>();
      for (Accessory accessory : accessories) {
        if (!groupPositions.containsKey(accessory.groupId)) {
          groupPositions.put(accessory.groupId, accessory.position == 0 ? Integer.MAX_VALUE : accessory.position);
        }
      }
      Collections.sort(accessories, (a, b) -> groupPositions.get(a.groupId).compareTo(groupPositions.get(b.groupId)));
      // Numbering follows list order. For parent, child, child, parent, child the marks are 1.0,
      // 1.1, 1.2, 2.0, 2.1. A child before any main parent gets 0.0.
      int groupRefrence = 0;
      int currentItem = 0;
      for (Accessory accessory : accessories) {
        if (accessory.isMainParent()) {
          groupRefrence++;
          accessory.GroupMark = groupRefrence + ".0";
          currentItem = 1;
        } else {
          accessory.GroupMark = groupRefrence + "." + currentItem;
          currentItem++;
        }
        if (accessory.isMainParent()) {
          accessory.childCount = 0;
          // Non-primary main parents must have a non-null cid, because it is dereferenced here.
          // Each parent scans the whole list, so the cost is quadratic in the number of products.
          for (Accessory childAccessory : accessories) {
            if (!accessory.IsPrimaryProduct
                && accessory.cid.equals(childAccessory.cid)
                && accessory.groupId == childAccessory.groupId
                && childAccessory.parentIndex > 0) {
              accessory.childCount++;
            } else if (!accessory.IsPrimaryProduct
                && accessory.cid.equals(childAccessory.cid)
                && accessory.groupId == childAccessory.groupId
                && childAccessory.requireProductRefresh
                && !childAccessory.isParent) {
              accessory.childCount++;
              // Raising parentIndex above 0 lets later main parents with the same cid and group
              // count this child through the first branch.
              childAccessory.parentIndex++;
            } else if (accessory.IsPrimaryProduct
                && accessory.groupId == childAccessory.groupId
                && childAccessory.parentIndex > 0) {
              accessory.childCount++;
            }
          }
          // The group marker is shown only for parents that have children and either need a
          // product refresh or are primary.
          if (accessory.childCount > 0 && accessory.requireProductRefresh) {
            accessory.GroupMarker = true;
          } else if (accessory.childCount > 0 && accessory.IsPrimaryProduct) {
            accessory.GroupMarker = true;
          }
        }
      }
    }
    return accessories;
  }

  /**
   * <p>this method is used to return the Total price of the products present</p>
   *
   * @param accessories the list of products added as accessories
   * @return the TotalPrice of the Added accessories
   */
  public static double getTotalPrice(List<Accessory> accessories) {
    double sum = 0;
    for (Accessory acc : accessories) {
      // Line total is ListPrice times Qty, for example 12.5 x 4 = 50.0. An empty list gives 0.
      sum += acc.ListPrice * acc.Qty;
    }
    return sum;
  }

  /**
   * <p>this method is used to update the Config Summary items in the database</p>
   *
   * @param helper    Helper object of the Database
   * @param accessory the Accessory which is to be displayed
   */
  public static void updateConfigProductItem(DBHelper helper, Accessory accessory) {
    try {
      UpdateBuilder<ConfigSummaryItem, ?> update = helper.getDao(ConfigSummaryItem.class).updateBuilder();
      // Matches on configSummaryId and replaces the whole stored summary with the re-serialized
      // accessory, including GroupMark and the other display fields.
      update.where().eq("configSummaryId", accessory.configSummaryId);
      update.updateColumnValue("summary", new Gson().toJson(accessory));
      update.update();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>this method is used to save the Configure products in the project</p>
   *
   * @param helper       Helper object of the Database
   * @param projectId    the Selected Project id
   * @param groupId      the Product id which needed to identify the product
   * @param accessories  the Accessory which is to be saved
   * @param cid          the Config Id which needed to save the Configured Product
   * @return true if the products were saved, false otherwise
   */
  public static boolean saveConfigureProductToProject(DBHelper helper, long projectId, long groupId, List<Accessory> accessories, String cid) {
    // A projectId of 0 is treated as no project, so nothing is saved and false is returned.
    if (projectId == 0) {
      return false;
    }
    try {
      List<ConfigSummaryItem> configitems = new ArrayList<>();
      List<Accessory> primaryProductArray = null;
      boolean isPrimaryProductExists = false;
      for (Accessory accessory : accessories) {
        // Primary products are diverted to savePrimaryProductToProject under this configuration's
        // group id, and their cid is not overwritten.
        if (accessory.IsPrimaryProduct) {
          if (primaryProductArray == null) {
            primaryProductArray = new ArrayList<>();
          }
          accessory.groupId = groupId;
          isPrimaryProductExists = true;
          primaryProductArray.add(accessory);
          continue;
        }

        // The cid is stamped on the accessory before serializing, so the stored summary carries it
        // as well as the column.
        accessory.cid = cid;
        ConfigSummaryItem configSummaryItem = new ConfigSummaryItem();
        configSummaryItem.cid = cid;
        configSummaryItem.projectId = projectId;
        configSummaryItem.groupId = groupId;
        configSummaryItem.summary = new Gson().toJson(accessory);
        configSummaryItem.productId = accessory.Product;
        configitems.add(configSummaryItem);
      }
      if (isPrimaryProductExists) {
        // The result of savePrimaryProductToProject is not checked, so this method still returns
        // true when that save reports false.
        savePrimaryProductToProject(helper, projectId, primaryProductArray);
      }
      if (configitems.size() > 0) {
        // fillObjects inserts with create, so saving the same accessories twice stores them twice.
        helper.fillObjects(ConfigSummaryItem.class, configitems);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  public static boolean savePrimaryProductToProject(DBHelper helper, long projectId, List<Accessory> accessories) {
    if (projectId == 0) {
      return false;
    }
    try {
      List<ConfigSummaryItem> listOfConfigSummaryItem = new ArrayList<>();
      // LinkedHashMap keeps groups in first-seen order, so rows are inserted group by group in
      // input order.
      LinkedHashMap<Long, List<Accessory>> groupStructure = new LinkedHashMap<>();
      for (Accessory ppAccessory : accessories) {
        if (groupStructure.containsKey(ppAccessory.groupId)) {
          List<Accessory> tempList = groupStructure.get(ppAccessory.groupId);
          tempList.add(ppAccessory);
          groupStructure.put(ppAccessory.groupId, tempList);
        } else {
          List<Accessory> tempList = new ArrayList<>();
          tempList.add(ppAccessory);
          groupStructure.put(ppAccessory.groupId, tempList);
        }
      }
      for (Map.Entry<Long, List<Accessory>> groupItems : groupStructure.entrySet()) {
        for (Accessory ppAccessory : groupItems.getValue()) {
          // Only a main parent triggers handling of its whole group. A group without one is
          // skipped, and each extra main parent in a group repeats the handling.
          if (ppAccessory.isMainParent()) {
            // Existence is checked by productId within the project, not by groupId.
            if (checkIfExists(helper, projectId, ppAccessory)) {
              updatePPItems(helper, projectId, ppAccessory, groupItems.getValue());
            } else {
              for (Accessory ppGroupItem : groupItems.getValue()) {
                // Non-parent members are marked primary before serializing. These rows get no cid.
                if (!ppGroupItem.isParent) {
                  ppGroupItem.IsPrimaryProduct = true;
                }
                listOfConfigSummaryItem.add(primaryProductRow(projectId, ppGroupItem.groupId, ppGroupItem));
              }
            }
          }
        }
      }
      if (listOfConfigSummaryItem.size() > 0) {
        helper.fillObjects(ConfigSummaryItem.class, listOfConfigSummaryItem);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /** A stored row of a primary product's group; these rows get no cid. */
  private static ConfigSummaryItem primaryProductRow(long projectId, long groupId, Accessory accessory) {
    ConfigSummaryItem configSummaryItem = new ConfigSummaryItem();
    configSummaryItem.projectId = projectId;
    configSummaryItem.groupId = groupId;
    configSummaryItem.summary = new Gson().toJson(accessory);
    configSummaryItem.productId = accessory.Product;
    return configSummaryItem;
  }

  private static boolean updatePPItems(DBHelper helper, long projectId, Accessory accessory, List<Accessory> ppItems) {
    if (projectId == 0) {
      return false;
    }
    try {
      Dao<ConfigSummaryItem, Object> dao = helper.getDao(ConfigSummaryItem.class);
      QueryBuilder<ConfigSummaryItem, Object> queryBuilder = dao.queryBuilder();
      // The stored group is located through the main parent's productId, then all rows of that
      // group are merged. checkIfExists has just found such a row, so the first result is expected
      // to be present.
      queryBuilder.where().eq("projectId", projectId).and().eq("productId", accessory.Product);
      ConfigSummaryItem configSummaryItem = queryBuilder.queryForFirst();
      // reset clears the previous where clause, so the group query is not combined with the
      // productId filter.
      queryBuilder.reset();
      queryBuilder.where().eq("projectId", projectId).and().eq("groupId", configSummaryItem.groupId);
      List<ConfigSummaryItem> groupItems = queryBuilder.query();
      List<Accessory> newItems = new ArrayList<>(ppItems);
      for (ConfigSummaryItem cs : groupItems) {
        Accessory dbAccessory = new Gson().fromJson(cs.summary, Accessory.class);
        for (Accessory ppAccessory : ppItems) {
          // Stored summaries need a non-null Product. Incoming items with no stored match are
          // added to the stored group below.
          if (dbAccessory.Product.equals(ppAccessory.Product)) {
            newItems.remove(ppAccessory);
            // A main parent keeps its incoming primary flag. Every other matched item is forced to
            // primary.
            dbAccessory.IsPrimaryProduct = ppAccessory.isMainParent() ? ppAccessory.IsPrimaryProduct : true;
            dbAccessory.IsPreferred = ppAccessory.IsPreferred;
            dbAccessory.MICStatus = ppAccessory.MICStatus;
            dbAccessory.isParent = ppAccessory.isParent;
            dbAccessory.showFLag = ppAccessory.showFLag;
            dbAccessory.ConfigPreferredFlag = ppAccessory.ConfigPreferredFlag;
            dbAccessory.GroupMark = ppAccessory.GroupMark;
            dbAccessory.GroupMarker = ppAccessory.GroupMarker;
            dbAccessory.parentIndex = ppAccessory.parentIndex;
            dbAccessory.Description = ppAccessory.Description;
            dbAccessory.DS = ppAccessory.DS;
            dbAccessory.PGC = ppAccessory.PGC;
            // Quantities add and are capped at 99, for example 60 + 50 gives 99.
            dbAccessory.Qty = dbAccessory.Qty + ppAccessory.Qty;
            if (dbAccessory.Qty >= 99) {
              dbAccessory.Qty = 99;
            }
          }
        }
        cs.summary = new Gson().toJson(dbAccessory);
        // Every row of the group is written back, including rows that no incoming item matched.
        dao.createOrUpdate(cs);
      }
      for (Accessory ppAccessory : newItems) {
        dao.create(primaryProductRow(projectId, configSummaryItem.groupId, ppAccessory));
      }
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return false;
  }

  private static boolean checkIfExists(DBHelper helper, long projectId, Accessory accessory) {
    if (projectId == 0) {
      return false;
    }
    try {
      Dao<ConfigSummaryItem, Object> dao = helper.getDao(ConfigSummaryItem.class);
      QueryBuilder<ConfigSummaryItem, Object> queryBuilder = dao.queryBuilder();
      queryBuilder.where().eq("projectId", projectId).and().eq("productId", accessory.Product);
      // True when at least one row in the project has this product.
      if (queryBuilder.countOf() > 0) return true;
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return false;
  }

  /**
   * <p>this method is used to save the RawConfigItems in to the Raw_Config_Item table</p>
   *
   * @param helper    Helper object of the Database
   * @param reRequest the Raw product item which is needed to save
   * @param projectId the Selected Project Id
   * @param groupId   the Selected product group reference
   */
  public static void saveRawConfiguration(DBHelper helper, ReHydrateRequest reRequest,
                                          long projectId, long groupId) {
    try {
      RawConfigItem item = new RawConfigItem();
      item.cid = reRequest.cid;
      item.pid = reRequest.pid;
      item.config = reRequest.config;
      item.groupId = groupId;
      item.projectId = projectId;
      helper.createOrUpdate(item);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>this method is used to delete the selected projects</p>
   *
   * @param helper          Helper object of the Database
   * @param projectIdsArray the array of selected projects for delete
   */
  public static boolean deleteProjects(DBHelper helper, long[] projectIdsArray) {
    int rowsDeleted = 0;
    try {
      ArrayList<Long> projectIDsArraylist = new ArrayList<>();
      for (int i = 0; i < projectIdsArray.length; i++) {
        projectIDsArraylist.add(projectIdsArray[i]);
      }
      Dao<ProjectItem, Long> projectsDao = helper.getDao(ProjectItem.class);
      // An empty id array skips the delete, and the method then returns false.
      if (projectIDsArraylist.size() > 0) {
        rowsDeleted = projectsDao.deleteIds(projectIDsArraylist);
      }
      // Products and raw configurations are deleted after the project rows. Their errors are only
      // printed, so the result reflects project rows alone.
      deleteProductsForProject(helper, projectIdsArray);
      deleteRawConfigurationsByProject(helper, projectIdsArray);
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return rowsDeleted > 0;
  }

  /**
   * <p>this method is used to delete all products of the selected project [the project which is
   * deleting in progress]</p>
   *
   * @param helper          Helper object of the Database
   * @param projectIdsArray the Selected product group reference
   */
  private static void deleteProductsForProject(DBHelper helper, long[] projectIdsArray) {
    try {
      for (int i = 0; i < projectIdsArray.length; i++) {
        DeleteBuilder<ConfigSummaryItem, ?> deleteBuilder = helper.getDao(
            ConfigSummaryItem.class)
            .deleteBuilder();
        // One delete statement is issued per project id.
        deleteBuilder.where().eq("projectId", projectIdsArray[i]);
        deleteBuilder.delete();
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>this method is used to delete the selected product from the project</p>
   *
   * @param helper    Helper object of the Database
   * @param groupID   the Selected product id
   * @param projectId the Selected project id
   */
  public static boolean deleteProductById(DBHelper helper, long groupID, long projectId) {
    int rowsDeleted = 0;
    try {
      DeleteBuilder<ConfigSummaryItem, ?> deleteBuilder = helper.getDao(
          ConfigSummaryItem.class)
          .deleteBuilder();
      deleteBuilder.where().eq("groupId", groupID).and().eq("projectId", projectId);
      rowsDeleted = deleteBuilder.delete();
      // Raw configurations for the same group and project are removed too. The result counts only
      // the summary rows deleted.
      deleteRawConfigurationsByProduct(helper, groupID, projectId);
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return rowsDeleted > 0;
  }

  /**
   * <p>this method is used to delete all Raw configuration Items from the project</p>
   *
   * @param helper          Helper object of the Database
   * @param projectIdsArray the array of projects which Raw Configuration are to be deleted
   */
  private static void deleteRawConfigurationsByProject(DBHelper helper, long[] projectIdsArray) {
    try {
      for (int i = 0; i < projectIdsArray.length; i++) {
        DeleteBuilder<RawConfigItem, ?> deleteBuilder = helper.getDao(RawConfigItem.class)
            .deleteBuilder();
        deleteBuilder.where().eq("projectId", projectIdsArray[i]);
        deleteBuilder.delete();
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>this method is used to delete the raw configurations from the project</p>
   *
   * @param helper    Helper object of the Database
   * @param groupID   the selected product group id
   * @param projectId the Selected project id
   */
  private static void deleteRawConfigurationsByProduct(DBHelper helper, long groupID, long projectId) {
    try {
      DeleteBuilder<RawConfigItem, ?> deleteBuilder = helper.getDao(RawConfigItem.class)
          .deleteBuilder();
      deleteBuilder.where().eq("groupId", groupID).and().eq("projectId", projectId);
      deleteBuilder.delete();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>this method is used to retrieve the Raw Configurtion of the project</p>
   *
   * @param helper    Helper object of the Database
   * @param projectId the Selected project id
   * @param groupId   the Selected product group reference
   */
  public static RawConfigItem getRawConfiguration(DBHelper helper, long projectId, long groupId) {
    try {
      QueryBuilder<RawConfigItem, ?> queryBuilder = helper.getDao(RawConfigItem.class)
          .queryBuilder();
      queryBuilder.where().eq("projectId", projectId).and().eq("groupId", groupId);
      // Returns the first match, or null if there is none or the query fails.
      return queryBuilder.queryForFirst();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * <p>this method is used to retrieve all Project items</p>
   *
   * @param helper Helper object of the Database
   */
  private static List<ProjectItem> getAllProjects(DBHelper helper) {
    try {
      return helper.getDao(ProjectItem.class).queryForAll();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    // Null on error, unlike getProducts, which returns an empty list.
    return null;
  }

  /**
   * <p>this method is used to fill the product Ids of the saved products from their summaries</p>
   *
   * @param helper Helper object of the Database
   */
  public static void updateDBProductIds(DBHelper helper) {
    try {
      List<ProjectItem> projects = getAllProjects(helper);
      if (projects != null && projects.size() > 0) {
        Dao<ConfigSummaryItem, Object> dao = helper.getDao(ConfigSummaryItem.class);
        QueryBuilder<ConfigSummaryItem, Object> builder = dao.queryBuilder();
        for (ProjectItem p : projects) {
          builder.where().eq("projectId", p.projectId);
          List<ConfigSummaryItem> projectItems = builder.query();
          for (ConfigSummaryItem item : projectItems) {
            Accessory accessory = new Gson().fromJson(item.summary, Accessory.class);
            // Fills productId from each summary's Product field. Every summary must deserialize to
            // a non-null object.
            item.productId = accessory.Product;
            // Update is by the row's id. It rewrites only rows that were returned for the current
            // project.
            dao.update(item);
          }
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
