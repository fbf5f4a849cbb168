/*
 * Static helpers that the app's screens call directly: network and keyboard checks, configurator
 * URL builders, fragment and dialog navigation, mail and CSV export, accessory list flattening,
 * sorting, bitmaps, input filters and tooltips. The export path starts at populateAccessoryList,
 * which turns a ConfigSummery into a parent-first accessory list. getProjectDetails or the
 * prepareMail methods then number the items and build the text, and createCSVFile and shareViaMail
 * write the attachment and hand it to a mail app. The navigation helpers all target
 * R.id.layoutContainer; they differ in add versus replace, back stack use and whether pending
 * transactions run at once. The class has no fields, and every method is static.
 */
package com.selvovel.rokcatalog.rokUtil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewFragment;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.network.RockwellApi;
import com.selvovel.rokcatalog.products.ConfigureWebViewActivity;
import com.selvovel.rokcatalog.products.configurator.ProductSummaryTabletFragment;
import com.selvovel.rokcatalog.products.productbrowser.fragment.ProductBrowseMobileFragment;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.DeleteProjectFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailTabletFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class Utils {
    //TO test if connectivity available or not
    public static boolean isConnectionAvailable(@NonNull Context context) {

        // The system service can come back null, so both the manager and the active network are
        // null-checked. The result is false unless an active network exists and reports itself
        // connected.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo networkInfo =
                connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();


        return networkInfo != null && networkInfo.isConnected();
    }
    /*Hide keyboard*/
    public static void hide_keyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*Hide keyboard*/
    public static void hide_keyboard(Activity activity, View view) {
        // The caller supplies the view, so its window token is used directly; the view should be
        // attached to a window for the token to identify it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the configurator route as host, "/#/configure/template/", the configId, "/true", then
     * a locale query and a fixed device=ANDROID parameter. configId and locale are appended as
     * given, with no URL encoding.
     */
    public static String getConfigUrl(String configId, String locale) {
        StringBuilder builder = new StringBuilder();
        builder.append(RockwellApi.host("https://configurator.example")).append("/#/");
        builder.append("configure/");
        builder.append("template/");
        builder.append(configId);
        builder.append("/");
        builder.append("true");
        builder.append("?locale=");
        builder.append(locale);
        builder.append("&device=");
        builder.append("ANDROID");

        return builder.toString();
    }

    /**
     * Same host and fragment route as getConfigUrl, but under "configurator/" instead of
     * "configure/template/", and without the device parameter.
     */
    public static String getMofiyUrl(String config, String locale) {
        StringBuilder builder = new StringBuilder();
        builder.append(RockwellApi.host("https://configurator.example")).append("/#/");
        builder.append("configurator/");
        builder.append(config);
        builder.append("/");
        builder.append("true");
        builder.append("?locale=");
        builder.append(locale);

        return builder.toString();
    }

    /**
     * Uses add, not replace, so any fragment already in targetLayout stays beneath the new one.
     * The commit is asynchronous, and with addToBackStack the Back key removes the added fragment
     * again.
     */
    public static void showFragment(@NonNull FragmentActivity parentActivity, @NonNull Fragment fragment, int targetLayout, boolean addToBackStack) {
        FragmentTransaction transaction = parentActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(targetLayout, fragment);
        if (addToBackStack) {
           transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Pattern "dd-MM-yyyy hhmmssSSS" uses a 12-hour clock and includes milliseconds, so two names
     * made within the same second still differ. The result contains a space and is used inside CSV
     * file names.
     */
    public static String getFileCreationDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hhmmssSSS", Locale.getDefault());
        Date createdDate = new Date(System.currentTimeMillis());
        return formatter.format(createdDate);
    }

    /**
     * Builds the single-configuration mail from four string resources, the numbered item text and
     * the closing line, and names the attachment "<record>_<timestamp>.csv".
     */
    public static List<String> prepareMailContents(Context context, String configuratorRecordName, List<Accessory> accessories) {

        String configurationName = configuratorRecordName + "_" + getFileCreationDate() + ".csv";
        String mailBody = String.format(context.getString(R.string.body_line_one), configuratorRecordName).concat("\n");
        mailBody = mailBody.concat(String.format(context.getString(R.string.body_line_two), configurationName)).concat("\n\n");
        mailBody = mailBody.concat(context.getString(R.string.body_line_three)).concat("\n\n");
        mailBody = mailBody.concat(context.getString(R.string.body_line_four)).concat("\n\n");

        String allDocuments = "";

        List<String> projectDetails = getProjectDetails(accessories);
        allDocuments = projectDetails.get(0);

        mailBody = mailBody.concat(allDocuments);
        mailBody = mailBody.concat(context.getString(R.string.body_line_end));
        // Trace of the list: getProjectDetails gives [documents, summary]; inserting at 0 gives
        // [name, documents, summary]; the remove and insert that follow give [name, mailBody,
        // summary]. Appending "" then leaves four entries, while prepareMailContentsFroSummary
        // returns only three.
        projectDetails.add(0, configurationName);
        // Replace the raw documents entry with the complete mail body
        projectDetails.remove(1);
        projectDetails.add(1, mailBody);
        projectDetails.add("");
        return projectDetails;
    }

    /**
     * Walks the accessories in list order and gives each one a GroupMark. It returns a two-entry
     * list: index 0 is the readable "Item : …" text with delivery program and documents, and index
     * 1 is the concatenated getFullSummary output used as CSV rows.
     */
    public static List<String> getProjectDetails(List<Accessory> accessories) {
        float groupMarker = 0.0f;
        String fullSummary = "";
        String allDocuments = "";
        int index = 0;
        float multiplier = 0;

        // looping through all the accessories and numbering them by group
        for (Accessory accessory : accessories) {
            // A main parent opens a new group: groupMarker goes up by 1, and the child counter
            // restarts at 1 with step 0.01. For example, a parent followed by two children is
            // marked "1.0", "1.01", "1.02", and the next parent is marked "2.0".
            if (accessory.isMainParent()) {
                multiplier = 0.01f;
                index = 1;
                groupMarker = groupMarker + 1;
                accessory.GroupMark = String.valueOf(groupMarker);
            } else {
                // Children that come before any main parent still have multiplier 0 and
                // groupMarker 0, so each of them is marked "0.0".
                accessory.GroupMark = String.valueOf((index * multiplier) + groupMarker);
                index++;
            }
            fullSummary = fullSummary + accessory.getFullSummary();
            allDocuments = allDocuments.concat("Item : " + accessory.GroupMark).concat("\n");
            allDocuments = allDocuments.concat(accessory.toString());
            // IsPrimaryProduct takes precedence; the Preferred line is written only for
            // non-primary items.
            if (accessory.IsPrimaryProduct) {
                allDocuments = allDocuments.concat("Delivery Program : Primary Product\n");
            } else if (accessory.IsPreferred) {
                allDocuments = allDocuments.concat("Delivery Program : Preferred Availability\n ");
            }
            allDocuments = allDocuments.concat("Documents \n ").concat(StringUtil.join(accessory.Documents, "\n")).concat("\n\n");
        }
        List<String> list = new ArrayList<>();
        list.add(allDocuments);
        list.add(fullSummary);
        return list;
    }

    /**
     * Unlike prepareMailContents, the per-accessory summary and list price go straight into the
     * mail body, and the documents are grouped under the lbl_Document heading at the end. Returns
     * [fileName, mailBody, fullSummary].
     */
    public static List<String> prepareMailContentsFroSummary(Context context, String configuratorRecordName, List<Accessory> accessories, String summaryOutput) {
        String configurationName = configuratorRecordName + "_" + getFileCreationDate() + ".csv";
        String mailBody = context.getString(R.string.body_line_one_product).concat("\n\n");
        mailBody = mailBody.concat("--------------------------").concat("\n\n");
        String allDocuments = context.getString(R.string.lbl_Document).concat(":").concat("\n\n");
        String fullSummary = "";
        for (Accessory accessory : accessories) {
            fullSummary = fullSummary + accessory.getFullSummary();
            mailBody = mailBody.concat(accessory.getSummary()).concat("\n\n");
            // Shows "NIL" when the formatted list price is null or empty.
            String price = "NIL";
            if (!TextUtils.isEmpty(accessory.ListPriceFormatted)) {
                price = accessory.ListPriceFormatted;
            }
            mailBody = mailBody.concat(context.getString(R.string.lbl_lst_price)).concat(": ").concat(price).concat("\n\n");
            if (accessory.IsPrimaryProduct) {
                mailBody = mailBody.concat("Delivery Program : Primary Product\n");
            } else if (accessory.IsPreferred) {
                mailBody = mailBody.concat("Delivery Program : Preferred Availability\n ");
            }
            allDocuments = allDocuments + accessory.Product + "\n" + StringUtil.join(accessory.Documents, "\n") + "\n\n";
        }
        mailBody = mailBody.concat(allDocuments);

        List<String> list = new ArrayList<>();
        list.add(configurationName);
        list.add(mailBody);
        list.add(fullSummary);
        return list;
    }


    /**
     * Sends the subject, text and optional attachment Uris to any app that handles
     * ACTION_SEND_MULTIPLE for text/html. The read-URI-permission flag lets the receiving app open
     * the attached files. If no app can handle the intent, a lbl_no_mail toast is shown instead of
     * throwing.
     */
    public static void shareViaMail(Context context, String subject, String summary, ArrayList<Uri> uris) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, summary);
        shareIntent.setData(Uri.parse("mailto:"));
        if (uris != null) {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        shareIntent.setType("text/html");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.lbl_no_mail), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opening of the multi-project mail; onMultiProjectshare appends each project's text and then
     * the closing line.
     */
    public static String prepareMainContentsForProjects(Context context) {
        String mailBody = context.getString(R.string.body_projects_one).concat("\n\n");
        mailBody = mailBody.concat(context.getString(R.string.body_line_three)).concat("\n\n");
        mailBody = mailBody.concat(context.getString(R.string.body_line_four)).concat("\n\n");
        return mailBody;
    }
    /*Creates csv for a single product*/
    public static Uri createCSVFile(Context context, String allDocuments, String configurationName, String currency) {
        String toWriteText = "\"Item\",\"Qty\",\"Catalog Number\",\"Description\",\"Delivery Program\",\"DS\",\"PGC\",\"List Price( \"".concat(currency + ")");
        toWriteText = toWriteText + "\n" + allDocuments;
        Uri fileUri = null;
        // getExternalFilesDir can return null when external storage is unavailable; in that case,
        // or if the directory cannot be written, a toast is shown and null is returned.
        File directory = context.getExternalFilesDir(null);
        if (directory != null && directory.canWrite()) {
            File dir = new File(directory.getAbsolutePath() + "/RockWellData");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, configurationName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // getBytes uses the platform default charset. IOExceptions from the write and
                    // the close are only printed, and the close is still attempted after a failed
                    // write.
                    fos.write(toWriteText.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // The Uri is set after the try blocks, so it is returned whenever the directory was
            // writable, whatever the outcome of the write.
            fileUri = Uri.fromFile(file);
        } else {
            Toast.makeText(context, "Unable to create file.", Toast.LENGTH_SHORT).show();
        }

        return fileUri;
    }
    /**
     * Replaces the container content with a fresh browse fragment and sets a second new instance
     * as currentFrag's target with request code 1. executePendingTransactions applies the replace
     * before the method returns.
     */
    public static void showHomeBrowseFragment(@NonNull FragmentActivity parentActivity, Fragment currentFrag) {
        FragmentTransaction transaction = parentActivity.getSupportFragmentManager().beginTransaction();
        ProductBrowseMobileFragment browseFragment = ProductBrowseMobileFragment.newInstance();
        ProductBrowseMobileFragment targetFragment = ProductBrowseMobileFragment.newInstance();
        currentFrag.setTargetFragment(targetFragment, 1);
        transaction.replace(R.id.layoutContainer, browseFragment);

        transaction.commit();
        parentActivity.getSupportFragmentManager().executePendingTransactions();
    }

    public static void showHomeFragment(@NonNull FragmentActivity parentActivity, Fragment homeFrag) {
        FragmentTransaction transaction = parentActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layoutContainer, homeFrag);
        transaction.commit();
        parentActivity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Same replace as showHomeFragment, but without executePendingTransactions, so the change is
     * applied later on the main thread.
     */
    public static void showHomeProjectFragment(@NonNull FragmentActivity parentActivity, Fragment frag) {
        FragmentTransaction transaction = parentActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layoutContainer, frag);
        transaction.commit();
    }

    // Renders a (vector) drawable resource into a bitmap of its intrinsic size
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Before API 21 the drawable is wrapped and mutated through DrawableCompat before drawing.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        // The bitmap takes the drawable's intrinsic size, so the drawable must report a positive
        // width and height, otherwise Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Unlike getBitmapFromVectorDrawable, this always draws into a square of R.dimen.dp_12 pixels
     * and scales the drawable to fit, whatever its own size.
     */
    public static Bitmap getBitmapFromResources(Context context, int drawableId) {
        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // reading json data
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(fileName);

            // The buffer is sized from available() and filled by a single read call. The bytes are
            // decoded as UTF-8, and null is returned on any IOException, including a missing
            // asset.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Sorts the list in place using a Collator for the default locale, so names are ordered by
     * language rules rather than by raw char codes. Descending order is produced by swapping the
     * arguments rather than negating the result.
     */
    public static void sortProjectName(final List<ProjectItem> projectItems, final boolean sortingOrderAsc) {
        Collator collator = Collator.getInstance();
        Collections.sort(projectItems, new Comparator<ProjectItem>() {
            @Override
            public int compare(ProjectItem project1, ProjectItem project2) {
                if (sortingOrderAsc) {
                    return collator.compare(project1.getProjectName(), project2.getProjectName());
                } else {
                    return collator.compare(project2.getProjectName(), project1.getProjectName());
                }
            }
        });
    }

    /**
     * Sorts in place by getLastModified, ascending or descending. Equal values compare as 0, and
     * Collections.sort is stable, so ties keep their current order.
     */
    public static void sortLastModified(List<ProjectItem> projectItems, final boolean sortingOrderAsc) {
        Collections.sort(projectItems, new Comparator<ProjectItem>() {
            @Override
            public int compare(ProjectItem o1, ProjectItem o2) {
                if (sortingOrderAsc) {
                    return o1.getLastModified() < o2.getLastModified() ? -1 : (o1.getLastModified() > o2.getLastModified() ? 1 : 0);
                } else {
                    return o1.getLastModified() > o2.getLastModified() ? -1 : (o1.getLastModified() < o2.getLastModified() ? 1 : 0);
                }
            }
        });
    }

    /**
     * Same ordering scheme as sortLastModified, applied to getLastShared.
     */
    public static void sortLastShared(List<ProjectItem> projectItems, final boolean sortingOrderAsc) {
        Collections.sort(projectItems, new Comparator<ProjectItem>() {
            @Override
            public int compare(ProjectItem o1, ProjectItem o2) {
                if (sortingOrderAsc) {
                    return o1.getLastShared() < o2.getLastShared() ? -1 : (o1.getLastShared() > o2.getLastShared() ? 1 : 0);
                } else {
                    return o1.getLastShared() > o2.getLastShared() ? -1 : (o1.getLastShared() < o2.getLastShared() ? 1 : 0);
                }
            }
        });
    }

    /**
     * For each project, loads its accessories from the database and numbers them through
     * getProjectDetails. The project's "name for X" line and readable item text go into one shared
     * mail body, and its summary rows go into a separate CSV named after the project. Null Uris
     * from createCSVFile are skipped, so the mail can carry fewer attachments than projects. The
     * closing line is added once, after the loop.
     */
    public static void onMultiProjectshare(DBHelper db, String currency, Context context, List<ProjectItem> projectArray) {
        String mailBody = Utils.prepareMainContentsForProjects(context);
        ArrayList<Uri> uris = new ArrayList<>();
        for (ProjectItem projectItem : projectArray) {
            String configurationName = projectItem.getProjectName() + "_" + Utils.getFileCreationDate() + ".csv";
            String projectNameFor = projectItem.getProjectName() + " for " + projectItem.getProjectFor();
            List<Accessory> accArray = DBUtil.getAccessoriesList(db, projectItem.projectId, context);
            List<String> projectDetails = Utils.getProjectDetails(accArray);
            mailBody = mailBody.concat(projectNameFor).concat("\n\n");
            mailBody = mailBody.concat(projectDetails.get(0)).concat("\n").concat("\n");
            Uri csvFile = createCSVFile(context, projectDetails.get(1), configurationName, currency);
            if (csvFile != null) {
                uris.add(csvFile);
            }
        }
        mailBody = mailBody.concat(context.getString(R.string.body_line_end));
        Utils.shareViaMail(context, context.getString(R.string.lbl_projects_summary), mailBody, uris);
    }

    /**
     * Adds the tablet detail fragment over the current content and places it on the back stack;
     * the listener is set before the transaction is committed.
     */
    public static void showProjectDetailScreen(FragmentActivity activity, long projectId, ProjectDetailBaseFragment.ProjectChangeListener listener, boolean isNew) {
        ProjectDetailTabletFragment detailFragment = ProjectDetailTabletFragment.newInstance(projectId, isNew);
        detailFragment.setChangeListener(listener);
        showFragment(activity, detailFragment, R.id.layoutContainer, true);
    }

    public static void showDeleteScreen(FragmentActivity mActivity, long[] projectId, int from, DeleteProjectFragment.OnOperationListener listener) {
        // The portrait_only boolean resource selects the full-screen dialog style. setStyle must
        // run before show, because the style is applied when the dialog is created.
        if (mActivity.getResources().getBoolean(R.bool.portrait_only)) {
            DeleteProjectFragment fragment = DeleteProjectFragment.newInstance(projectId, from);
            // Full-screen dialog style
            fragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            fragment.setOperationListener(listener);
            // Both branches show the dialog under the tag "crud_dialog", the same tag
            // showCRUDProjectScreen uses.
            fragment.show(mActivity.getSupportFragmentManager(), "crud_dialog");
        } else {
            DeleteProjectFragment fragment = DeleteProjectFragment.newInstance(projectId, from);
            fragment.setOperationListener(listener);
            fragment.show(mActivity.getSupportFragmentManager(), "crud_dialog");

        }
    }

    /**
     * Same portrait_only branching as showDeleteScreen, for the create or edit project dialog.
     */
    public static void showCRUDProjectScreen(FragmentActivity mActivity, long projectId, int requestCode, CreateProjectFragment.OnOperationListener listener) {
        if (mActivity.getResources().getBoolean(R.bool.portrait_only)) {
            CreateProjectFragment fragment = CreateProjectFragment.newInstance(projectId, requestCode);
            // Full-screen dialog style
            fragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            fragment.setOperationListener(listener);
            fragment.show(mActivity.getSupportFragmentManager(), "crud_dialog");
        } else {
            CreateProjectFragment fragment = CreateProjectFragment.newInstance(projectId, requestCode);
            fragment.setOperationListener(listener);
            fragment.show(mActivity.getSupportFragmentManager(), "crud_dialog");

        }
    }

    public static void onConfigureProductClick(FragmentActivity activity, String configUrl, String title, WebViewFragment.AcceptClickListener acceptClickListener, int requestCode) {
        WebViewFragment detailFragment = WebViewFragment.newInstance(configUrl, title, requestCode);
        detailFragment.setAcceptListener(acceptClickListener);
        // Inside ConfigureWebViewActivity the web view fragment is added without a back stack
        // entry and committed asynchronously. Elsewhere it goes on the back stack and
        // executePendingTransactions applies it at once.
        if (activity instanceof ConfigureWebViewActivity) {
            showFragment(activity, detailFragment, R.id.layoutContainer, false);
        } else {
            showFragment(activity, detailFragment, R.id.layoutContainer, true);
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    // Flattens the configuration summary into a parent-first list of accessories
    public static List<Accessory> populateAccessoryList(ConfigSummery configSummery) {
        // The result is a depth-first, parent-first list. For accessories [A with children B and
        // C, D] it is [summary parent, copy of A, B, C, D].
        List<Accessory> accessoryList = new ArrayList<Accessory>();
        // Two separate parent objects are built: ac serves only as the base for the children's
        // parentIndex, and parentDisplay is the entry placed in the list.
        Accessory ac = Utils.getParentAccessory(configSummery);
        Accessory parentDisplay = Utils.getParentAccessory(configSummery);
        accessoryList.add(parentDisplay);
        for (Accessory accessory : configSummery.summary.Accessories) {
            getCategoryAccessories(ac, accessory, accessoryList);
            // Filtering runs after the child is added. Leaves, nested ones too, were filtered as
            // getCategoryAccessories added them, and a category's entry is a copy already filtered
            // in prepareCategoryAccessory.
            accessory.Documents = filterDocs(accessory.Documents);
        }
        return accessoryList;
    }

    /**
     * A child gets parentIndex one higher than its parent's. A child with a non-empty
     * childAccessories list becomes a category: a copy of it is added, and then its children are
     * visited recursively. A null or empty list makes it a leaf, which has its documents filtered
     * and is added as the original object. Returns the same list it was given.
     */
    public static List<Accessory> getCategoryAccessories(Accessory parent, Accessory child, List<Accessory> accessoryList) {
        child.parentIndex = parent.parentIndex + 1;
        if (child.childAccessories != null && child.childAccessories.size() > 0) {
            // The index is set before the copy is made, so the category entry carries the child's
            // new parentIndex.
            Accessory accessory = prepareCategoryAccessory(child);
            accessoryList.add(accessory);
            for (Accessory childChild : child.childAccessories) {
                getCategoryAccessories(child, childChild, accessoryList);
            }
        } else {
            child.Documents = filterDocs(child.Documents);
            accessoryList.add(child);
        }
        return accessoryList;
    }

    /**
     * Copies the display fields into a new Accessory marked isParent with requireProductRefresh
     * false, using ProductName when Product is null. A PrimaryProduct of "x" in either case also
     * sets IsPrimaryProduct and showFLag.
     */
    private static Accessory prepareCategoryAccessory(Accessory category) {
        Accessory accessory = new Accessory();
        accessory.Description = category.Description;
        accessory.Documents = Utils.filterDocs(category.Documents);
        accessory.ListPrice = category.ListPrice;
        accessory.DS = category.DS;
        accessory.PGC = category.PGC;
        accessory.Qty = category.Qty;
        accessory.MICStatus = category.MICStatus;
        accessory.parentIndex = category.parentIndex;
        accessory.ListPriceFormatted = category.ListPriceFormatted;
        accessory.ConfigPreferredFlag = category.ConfigPreferredFlag;
        accessory.IsPreferred = category.IsPreferred;
        accessory.Product = (category.Product == null) ? category.ProductName : category.Product;
        accessory.isParent = true;
        accessory.GroupMarker = category.GroupMarker;
        accessory.requireProductRefresh = false;
        if (!TextUtils.isEmpty(category.PrimaryProduct) && category.PrimaryProduct.toLowerCase().equals("x")) {
            accessory.IsPrimaryProduct = true;
            accessory.showFLag = true;
        }
        return accessory;
    }

    /**
     * Builds the top entry from the summary fields. Product falls back first to ProductName and
     * then to the literal "Product Group".
     */
    public static Accessory getParentAccessory(ConfigSummery configSummery) {
        Accessory parentAccessory = new Accessory();
        parentAccessory.Description = configSummery.summary.Description;
        parentAccessory.Documents = Utils.filterDocs(configSummery.summary.Documents);
        parentAccessory.ListPrice = configSummery.summary.ListPrice;
        parentAccessory.Qty = configSummery.summary.Qty;
        parentAccessory.DS = configSummery.summary.DS;
        parentAccessory.PGC = configSummery.summary.PGC;
        parentAccessory.MICStatus = configSummery.summary.MICStatus;
        parentAccessory.ListPriceFormatted = configSummery.summary.ListPriceFormatted;
        parentAccessory.ConfigPreferredFlag = configSummery.summary.ConfigPreferredFlag;
        parentAccessory.Product = (configSummery.summary.Product == null) ?
                (configSummery.summary.ProductName == null ? "Product Group" : configSummery.summary.ProductName) : configSummery.summary.Product;
        parentAccessory.isParent = true;
        parentAccessory.IsPreferred = configSummery.summary.IsPreferred;
        parentAccessory.GroupMarker = configSummery.summary.GroupMarker;
        parentAccessory.requireProductRefresh = false;
        // A primary summary sets GroupMarker to true only when it has at least one accessory;
        // otherwise the GroupMarker copied from the summary stays.
        if (!TextUtils.isEmpty(configSummery.summary.PrimaryProduct) && configSummery.summary.PrimaryProduct.toLowerCase().equals("x")) {
            if (configSummery.summary.Accessories != null && configSummery.summary.Accessories.size() > 0) {
                parentAccessory.GroupMarker = true;
            }
            parentAccessory.IsPrimaryProduct = true;
            parentAccessory.showFLag = true;
        }
        return parentAccessory;
    }

    // Drops CAD and archive documents from the list
    private static List<ConfigDocuments> filterDocs(List<ConfigDocuments> configDocuments) {
        String docExtension;
        ArrayList<ConfigDocuments> resultList = new ArrayList<>();
        for (ConfigDocuments document : configDocuments) {
            int extensionStart = document.Document.lastIndexOf(".");
            docExtension = extensionStart < 0 ? "" : document.Document.substring(extensionStart, document.Document.length());
            docExtension = (TextUtils.isEmpty(docExtension)) ? "" : docExtension.toLowerCase();
            if (!docExtension.contains(".dwg") && !docExtension.contains(".dxf") && !docExtension.contains(".wmf")
                    && !docExtension.contains(".stp") && !docExtension.contains(".step") && !docExtension.contains(".igs")
                    && !docExtension.contains(".iges") && !docExtension.contains(".zip")) {
                resultList.add(document);
            }
        }
        return resultList;
    }
    /**
     * Adds the tablet summary for the finished configuration on the back stack and applies it at
     * once.
     */
    public static void onProductConfigureComplete(FragmentActivity mActivity, String systemConfigId, int requestCode) {

        ProductSummaryTabletFragment detailFragment = ProductSummaryTabletFragment.newInstance(systemConfigId, requestCode);
        showFragment(mActivity, detailFragment, R.id.layoutContainer, true);
        mActivity.getSupportFragmentManager().executePendingTransactions();
    }
    /**
     * True when ConfigPreferredFlag equals "Preferred" ignoring case, or when IsPreferred is set;
     * false when neither holds.
     */
    public static boolean isPreferred(Accessory ac) {
        boolean preferredAvail = false;
        if (ac.ConfigPreferredFlag != null && ac.ConfigPreferredFlag.equalsIgnoreCase("Preferred")) {
            preferredAvail = true;
        } else if (ac.IsPreferred) {
            preferredAvail = true;
        }
        return preferredAvail;
    }

    /**
     * Maps MICStatus to a display label, case-insensitively. "Standard", a null status and any
     * other value all give null, which callers can read as "nothing to show".
     */
    public static String makeVisible(Accessory ac) {

        String visibileText = null;
        if (ac.MICStatus != null) {
            if (ac.MICStatus.equalsIgnoreCase("RCCQuick")) {
                visibileText = "RCCQuick";
            } else if (ac.MICStatus.equalsIgnoreCase("Standard")) {
                visibileText = null;
            } else if (ac.MICStatus.equalsIgnoreCase("Modified")) {
                visibileText = "Modified Industrial Control";
            }
        }
        return visibileText;
    }

    /**
     * A new map is built on each call with JSON content headers, and acceptLanguage is passed
     * through as x-pstloc.
     */
    public static Map<String, String> getHeaders(String acceptLanguage) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-PreferredContentType", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("x-pstloc", acceptLanguage);
        return headers;
    }

    public static InputFilter getIntPriceFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit and tests it against the pattern.
                // The integer part allows a first digit of 1 to 9 followed by at most 7 more
                // digits, so "0" and a ninth digit are rejected, while an empty field matches.
                StringBuilder str = new StringBuilder(dest);
                str.replace(dstart, dend, source.subSequence(start, end).toString());
                if (!str.toString().matches("(([1-9]{1})([0-9]{0,7})?)?(\\[0-9]{0,2})?")) {
                    // Returning null accepts the edit. A rejected deletion returns the deleted
                    // text, which puts it back, and a rejected insertion returns "", which drops
                    // the typed characters.
                    if (source.length() == 0)
                        return dest.subSequence(dstart, dend);
                    return "";
                }

                return null;
            }
        };
    }
    public static InputFilter getFilter(final int start, final int end) {

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd,
                                       Spanned dest, int destStart, int destEnd) {

                try {
                    // Parses the whole resulting text, not just the typed part. With bounds 1 and
                    // 99 and "9" in the field, typing "5" gives 95 and is accepted, while a
                    // further "9" would give 959 and is rejected. Text that does not parse,
                    // including an empty result, is answered with "".
                    int input = Integer.parseInt(dest.subSequence(0, destStart).toString() + source + dest.subSequence(destEnd, dest.length()));
                    if (isInRange(start, end, input))
                        return null;

                } catch (NumberFormatException nfe) {
                }
                return "";
            }

            private boolean isInRange(int a, int b, int c) {
                // Inclusive range check that accepts the bounds in either order: isInRange(10, 1,
                // 5) is true.
                return b > a ? c >= a && c <= b : c >= b && c <= a;
            }
        };
    }
    /**
     * Uses dd/MM/yyyy unless the stored "user_contry" preference is exactly "USA", in which case
     * it uses MM/dd/yyyy.
     */
    public static String getLocaleDateFormat(Context context, Date date) {
        String defSimpleDateFormat = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(defSimpleDateFormat);

        String country = ROKPreference.getInstance(context).getString("user_contry");

        if(!TextUtils.isEmpty(country) && country.equals("USA")){
            simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        }
        return simpleDateFormat.format(date);

    }
    /**
     * Null-safe: a null list counts as empty.
     */
    public static boolean isEmpty(List<?> list) {
        return (list == null) || (list.isEmpty());
    }

    public static void showTooltips(View anchor, String msg) {
        final com.tooltip.Tooltip.Builder builder = new com.tooltip.Tooltip.Builder(anchor, R.style.Tooltip);
        builder.setDismissOnClick(true);
        builder.setGravity(Gravity.TOP);
        builder.setText(msg);
        final com.tooltip.Tooltip tooltip = builder.show();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // Looper thread such as the main thread. The tooltip is dismissed 1500 ms after it is
        // shown, and a tap dismisses it sooner.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != tooltip)
                    tooltip.dismiss();
            }
        }, 1500);
    }
}
