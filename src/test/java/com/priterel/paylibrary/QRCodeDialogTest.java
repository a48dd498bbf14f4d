/*
 * Drives QRCodeDialog end to end under Robolectric against the in-process PayServer. Each test
 * opens the dialog on a fresh activity with a goods map and a callback that records every result,
 * then checks what the dialog shows or reports. openWithQrCode waits for the progress view to go
 * before a test reads the order. Each dialog and activity is kept in a list so tearDown can
 * dismiss and destroy it.
 */
package com.priterel.paylibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priterel.edu.AppLauncher;
import com.priterel.paylibrary.impl.InitiaPayResultIml;
import com.priterel.paylibrary.interfaces.InitiaPayResultCallBack;
import com.priterel.paylibrary.view.QRCodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payserver.PayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppLauncher.TV)
public class QRCodeDialogTest {

    /**
     * PayServer.start returns one server for the whole process, so its order count carries over
     * between tests; tests read server.orders after the create instead of expecting a fixed id.
     */
    PayServer server;
    List<ActivityController<Activity>> controllers = new ArrayList<>();
    List<QRCodeDialog> dialogs = new ArrayList<>();
    List<InitiaPayResultIml> results = new ArrayList<>();

    /**
     * Both outcomes land in the same list, and the tests tell them apart by code: 200 for a
     * payment, 300 for a cancel.
     */
    InitiaPayResultCallBack callBack = new InitiaPayResultCallBack() {
        @Override
        public void onSuccess(InitiaPayResultIml result) {
            results.add(result);
        }

        @Override
        public void onCancle(InitiaPayResultIml result) {
            results.add(result);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = PayServer.start();
    }

    @After
    public void tearDown() {
        for (QRCodeDialog dialog : dialogs) {
            dialog.dismiss();
        }
        for (ActivityController<Activity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /** What a caller does: opens the dialog on its activity with the goods and a callback. */
    QRCodeDialog open(String price) {
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsName", "Grade one, all lessons");
        goods.put("goodsID", "G1");
        // A null price is allowed into the HashMap; refusedCreateShowsTheServersMessage uses it to
        // make the server answer with code 400.
        goods.put("goodsPrice", price);
        goods.put("pkgName", "com.priterel.edu");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(controller);
        QRCodeDialog dialog = new QRCodeDialog(goods, controller.get(), callBack);
        dialogs.add(dialog);
        dialog.show();
        return dialog;
    }

    QRCodeDialog openWithQrCode() throws Exception {
        QRCodeDialog dialog = open("19.9");
        AppLauncher.waitFor(() -> dialog.pb_scan.getVisibility() == View.GONE);
        return dialog;
    }

    @Test
    public void showsQrCodeOfANewOrder() throws Exception {
        QRCodeDialog dialog = openWithQrCode();
        Bitmap qr = ((BitmapDrawable) dialog.iv_qcode.getDrawable()).getBitmap();
        assertEquals(380, qr.getWidth());
        // getPixels fills the array row by row with a stride of 380, the bitmap width, giving the
        // ARGB ints that RGBLuminanceSource reads.
        int[] pixels = new int[380 * 380];
        qr.getPixels(pixels, 0, 380, 0, 0, 380, 380);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(380, 380, pixels)))).getText();
        // This test made one create call, so the new order's number equals server.orders; for
        // example, it is QR3 when two orders came before it.
        assertEquals("http://qr.paylib.example/jx/order?id=QR" + server.orders, text);
        assertEquals("QR" + server.orders, dialog.orderid);
    }

    @Test
    public void paymentReachesOnSuccessAndCloses() throws Exception {
        QRCodeDialog dialog = openWithQrCode();
        // No wait for the socket login is needed: if the dialog has not logged in yet, the server
        // keeps the order as paid and sends the notice when the login packet comes.
        server.markPaid(dialog.orderid);
        AppLauncher.waitFor(() -> !results.isEmpty());
        assertEquals(200, results.get(0).code);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backReachesOnCancle() throws Exception {
        QRCodeDialog dialog = openWithQrCode();
        // Only a key-down is sent, and results is read at once with no wait, so the dialog must
        // report the cancel synchronously on the down event.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(300, results.get(0).code);
    }

    @Test
    public void refusedCreateShowsTheServersMessage() throws Exception {
        QRCodeDialog dialog = open(null);
        AppLauncher.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("goods price is missing", ShadowToast.getTextOfLatestToast());
        assertNull(dialog.iv_qcode.getDrawable());
    }

    @Test
    public void layoutFollowsScreenHeight() {
        int[][] heightAndQrSize = {{1080, 380}, {720, 280}, {480, 200}};
        for (int[] size : heightAndQrSize) {
            // The qualifiers change before open builds a new activity, so each dialog is laid out
            // for that height. At mdpi one dp is one pixel, so a height of 720 gives a width of
            // 280 pixels.
            RuntimeEnvironment.setQualifiers("w1920dp-h" + size[0] + "dp-land-mdpi");
            assertEquals(size[1], open("19.9").iv_qcode.getLayoutParams().width);
        }
    }
}
