/*
 * Lists mounts from one of two server lists, chosen by the index intent extra. In the shop list, a
 * tap on a row opens BuyMountsActivity with that row's product id and key.
 */
package com.mm.michat.zego.ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mm.michat.zego.dialog.ListPanelDialog;

import unnamed.LiveUrls;

/** The mounts shop: the mounts on sale ("index" 1 the user's own), loaded from the server; a tap opens its purchase. */
public class MountsShopActivity extends PanelActivity {

    /**
     * Only index 1 counts as the user's own list; a missing extra reads as 0, which is the shop.
     */
    private boolean own() {
        return getIntent().getIntExtra("index", 0) == 1;
    }

    @Override
    protected String header() {
        return own() ? "我的座驾" : "座驾商城";
    }

    @Override
    protected void load() {
        post(own() ? LiveUrls.getInstance().getMountsUserList(host()) : LiveUrls.getInstance().getLiveMounts(host()));
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        if (own() || data == null) {
            return;
        }
        String productId = ListPanelDialog.first(data, new String[]{"productid", "product_id", "id"});
        if (productId == null) {
            return;
        }
        Intent intent = new Intent(this, BuyMountsActivity.class);
        intent.putExtra("productid", productId);
        // A row without a key passes an empty string, the same value that BuyMountsActivity's
        // extra returns for a missing one.
        intent.putExtra("key", data.has("key") ? data.get("key").getAsString() : "");
        startActivity(intent);
    }
}
