/*
 * Starts the QR code scanner for one row, passing the row's position as the "position" extra and
 * using request code 2, so the result comes back through the hosting activity's onActivityResult.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.Intent;
import android.view.View;

import com.telvolia.mcsappframework.qrcode.QRCodeActivity;

class QrCodeClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final int position;

    QrCodeClickListener(DisplayCheck5ItemType itemType, int position) {
        this.itemType = itemType;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(itemType.activity, QRCodeActivity.class);
        intent.putExtra("position", position);
        itemType.activity.startActivityForResult(intent, 2);
    }
}
