/*
 * Starts the QR code scanner for the display check at a given list position. The position goes in
 * the intent, and request code 2 is used, which differs from code 1 used by the photo listeners.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.Intent;
import android.view.View;

import com.telvolia.mcsappframework.qrcode.QRCodeActivity;

class Our1QrCodeClickListener implements android.view.View.OnClickListener {
    Our1QrCodeClickListener(final CheckDisplayOur1ItemType itemType, final int position) {
        super();
        this.itemType = itemType;
        this.position = position;
    }

    public void onClick(View v) {
        Intent intent = new Intent(itemType.activity, QRCodeActivity.class).putExtra("position", position);
        itemType.activity.startActivityForResult(intent, 2);
    }

    final CheckDisplayOur1ItemType itemType;
    final int position;
}
