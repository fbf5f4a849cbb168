package com.selvovel.rokcatalog.projects;

import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;

import java.util.ArrayList;

/**
 * Callbacks for actions on accessory items. The delete callbacks identify the item by group id
 * and list position.
 */
public interface AccessoryListener {
    void onQtyIncreased(Accessory accessory);
    void onQtyDecreased(Accessory accessory);
    void onDeleteSwipeButton(long groupId, int position, Accessory deletedAccessory,
                             ArrayList<Accessory> listItems);
    void onDelete(long groupId, int position);
    void onDocSelected(ConfigDocuments document, int position);
    void onInfoClick(Accessory accessory);
    void onTitleClick(Accessory accessory);
}
