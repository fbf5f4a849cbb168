/*
 * Acts on a tapped contact row by its type. Type 2 opens the value in WebViewActivity, titled with
 * the adapter's title. Type 3 opens the dialer with the value as the number. Other types start
 * nothing.
 */
package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.model.LocationDetail;

class LocationDetailClickListener implements View.OnClickListener {
    AdapterLocationDetail adapter;
    LocationDetail detail;

    @Override
    public void onClick(View v) {
        switch (detail.getType()) {
            case 1:
                String email = detail.getValue();
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
                break;

            case 2:

                String webUrl = detail.getValue();
                if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://"))
                    webUrl = "http://" + webUrl;
                // Values that fail URL validation, once given a scheme, are ignored without feedback.
                if (!URLUtil.isValidUrl(webUrl)) break;

                Intent intent = new Intent(adapter.mContext, WebViewActivity.class);
                intent.putExtra("page_url", webUrl);
                intent.putExtra("page_title", adapter.title);
                adapter.mContext.startActivity(intent);
                break;


            case 3:
                String phoneNumber = detail.getValue();
                try {
                    // Uri.fromParts escapes the number. ACTION_DIAL only pre-fills the dialer, so
                    // no call is placed without the user.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    adapter.mContext.startActivity(callIntent);
                } catch (ActivityNotFoundException e) {
                    // No app available to dial; ignore
                }
                break;

        }
    }
}
