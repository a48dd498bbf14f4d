/*
 * Shows a payment QR code in a full-screen dialog and reports the result through the callback
 * passed to the constructor. onCreate inflates a layout chosen by screen height, then asks the
 * server to create an order from the goods and device values read from the map. On a 200 reply,
 * the order id becomes the QR payload and message 8800 goes to the handler, which draws the code
 * and starts heartBeat. heartBeat opens a socket, registers the order, writes a heartbeat every
 * five seconds and reads replies on a second thread. Any reply other than "L" or "H" posts 8880,
 * which reports success and dismisses; the back key reports a cancel, and onStop closes the
 * streams.
 */
package com.priterel.paylibrary.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priterel.paylibrary.R;
import com.priterel.paylibrary.bean.InitiaPayUrlModel;
import com.priterel.paylibrary.http.InitiaConstants;
import com.priterel.paylibrary.http.InitiaHttpResult;
import com.priterel.paylibrary.http.InitiaOKUtils;
import com.priterel.paylibrary.http.InitiaRequestParams;
import com.priterel.paylibrary.impl.InitiaPayResultIml;
import com.priterel.paylibrary.interfaces.InitiaOKResponseCallBack;
import com.priterel.paylibrary.interfaces.InitiaPayResultCallBack;
import com.priterel.paylibrary.utils.InitiaBitmapUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QRCodeDialog extends Dialog {

    public ImageView iv_qcode, iv_initbkg;
    public Context mcontext;
    public ProgressBar pb_scan;
    public TextView tv_goodname, tv_prive;
    public String TAG = QRCodeDialog.class.getSimpleName();
    public InitiaPayResultCallBack mcallback;
    public ExecutorService mThreadPool;

    /**
     * Set from the create-order reply before 8800 is sent, so the QR payload and the login packet
     * in heartBeat always see it filled.
     */
    public String orderid;

    public String qrcode;
    /**
     * The constructor always overwrites this with the map's "token" entry, which is null when that
     * key is absent.
     */
    public String mtoken = "0";

    // 商品信息
    public String mGoodsName;
    public String mGoodsID;
    public String mGoodsPrice;
    public String mPkgName;

    public String mRigID;
    public String mVersion;
    public String mPlatID;
    public String mGoodsDesc;
    public String mdevID;
    /**
     * HTML escaping is disabled; this instance parses only the create-order reply.
     */
    public Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Every map value is cast to String, so a non-String value under any of these keys throws
     * ClassCastException, and a missing key leaves its field null. The cached pool gives each of
     * heartBeat's two endless tasks its own thread.
     */
    public QRCodeDialog(Map<String, Object> m, Activity context,InitiaPayResultCallBack mcallback) {
        super(context, R.style.MyDialogTop);
        this.mcontext = context;
        this.mcallback = mcallback;
        mThreadPool = Executors.newCachedThreadPool();
        // 商品信息
        mGoodsName = (String) m.get("goodsName");
        mGoodsID = (String) m.get("goodsID");
        mGoodsPrice = (String) m.get("goodsPrice");
        mPkgName = (String) m.get("pkgName");

        mRigID = (String) m.get("rigID");
        mVersion = (String) m.get("version");
        mPlatID = (String) m.get("platID");
        mGoodsDesc = (String) m.get("goodsdesc");
        mdevID = (String) m.get("devID");
        mtoken = (String) m.get("token");
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8800:
                    // The spinner is hidden and heartBeat started whether or not a code is drawn.
                    pb_scan.setVisibility(View.GONE);
                    if (qrcode != null) {
                        Bitmap qr = InitiaBitmapUtil.generateBitmap(qrcode, 380, 380);
                        iv_qcode.setImageBitmap(qr);
                    }
                    heartBeat();
                    break;
                case 8880:
                    // Code 200 with an empty third value; dismiss follows so the callback fires
                    // before the dialog closes.
                    InitiaPayResultIml mResult = new InitiaPayResultIml(
                            200,
                            "success",
                            "");
                    mcallback.onSuccess(mResult);
                    dismiss();

                    break;
            }
        }

    };

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        Activity activity = (Activity) mcontext;
        View mlayout;
        InitiaBitmapUtil.DisplayPixels displayPixels = new InitiaBitmapUtil.DisplayPixels(activity);
        // For example, a height of 1080 picks qrcodedialog_layout, 720 picks qrcodedialog_s_layout
        // and 480 or less picks qrcodedialog_ss_layout.
        if (displayPixels.screenHeight > 720) {
            mlayout = inflater.inflate(R.layout.qrcodedialog_layout, null);
        } else if (displayPixels.screenHeight > 480 && displayPixels.screenHeight <= 720) {
            mlayout = inflater.inflate(R.layout.qrcodedialog_s_layout, null);
        } else {
            mlayout = inflater.inflate(R.layout.qrcodedialog_ss_layout, null);
        }
        // Window flags are set before setContentView so the dialog opens full screen and keeps the
        // display awake while the code is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(mlayout);
        iv_qcode = findViewById(R.id.iv_priterel_qr);
        iv_initbkg = findViewById(R.id.iv_initbkg);
        iv_initbkg.setImageBitmap(InitiaBitmapUtil.readBitMap(mcontext, R.drawable.initiqrbkg));
        pb_scan = findViewById(R.id.pb_qrpay);
    }

    public DataInputStream input;
    public InputStream is;
    public OutputStream outputStream;
    /**
     * Volatile because the writer task assigns it and the reader task polls it from another
     * thread.
     */
    public volatile Socket socket = null;

    /**
     * Closes the writer, the reader and the socket only when all three are set; an IOException
     * while closing is ignored.
     */
    public void closeIO() {
        try {
            if (outputStream != null && input != null && socket != null) {
                outputStream.close();
                input.close();
                socket.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Properties are added to the request body under the server's short keys (for example "regid"
     * from mRigID, "pid" from mGoodsID); any exception while building or sending is only printed.
     */
    public void getPayQRCode() {
        try {
            InitiaRequestParams mParams = new InitiaRequestParams();

            mParams.getRequestParams().addProperty("price", mGoodsPrice);
            mParams.getRequestParams().addProperty("name", mGoodsName);
            mParams.getRequestParams().addProperty("desc", mGoodsDesc);
            mParams.getRequestParams().addProperty("pid", mGoodsID);
            mParams.getRequestParams().addProperty("pkgname", mPkgName);

            mParams.getRequestParams().addProperty("regid", mRigID);
            mParams.getRequestParams().addProperty("version", mVersion);
            mParams.getRequestParams().addProperty("platid", mPlatID);
            mParams.getRequestParams().addProperty("deviceid", mdevID);
            mParams.getRequestParams().addProperty("token", mtoken);

            InitiaOKUtils.getInstance().sendInitiaData("http://qr.paylib.example/jx/create", mParams, new InitiaOKResponseCallBack() {
                @Override
                public void onResponse(final InitiaHttpResult httpResult) {
                    if (httpResult.getCode() == 200) {
                        // The reply data is turned back into a string and parsed again into the
                        // model; the order id is read from its nested data object.
                        InitiaPayUrlModel data = gson.fromJson(httpResult.getData().toString(), InitiaPayUrlModel.class);
                        orderid = data.data.orderid;
                        qrcode = "http://qr.paylib.example/jx/order?id=" + orderid;
                        handler.sendEmptyMessage(8800);
                    } else {
                        try {
                            // On a non-200 code the server message is shown, and any exception
                            // from showing it is printed and dropped.
                            Toast.makeText(mcontext, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts a reader and a writer on the pool. The reader spins until the writer has assigned the
     * socket, then keeps reading.
     */
    public void heartBeat() {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        if (socket != null) {
                            is = socket.getInputStream();
                            input = new DataInputStream(is);
                            // Each pass wraps the stream anew and reads up to 10000 bytes; the
                            // whole chunk is compared, so a chunk of exactly "H" is ignored while
                            // any other non-empty text posts 8880.
                            byte[] res = new byte[10000];
                            int len = input.read(res);
                            if (len > 0) {
                                String reply = new String(res, 0, len, "utf-8");
                                if (!reply.equals("L") && !reply.equals("H")) {
                                    handler.sendEmptyMessage(8880);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only an exception whose text contains "Connection reset" closes the streams
                    // and calls heartBeat again, which starts both tasks afresh; any other
                    // exception ends this task.
                    if (e.toString().contains("Connection reset")) {
                        closeIO();
                        heartBeat();
                    }
                }
            }
        });
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InitiaConstants qrConstants = new InitiaConstants();
                    // Host comes from InitiaConstants; the port is fixed at 9501.
                    socket = new Socket(qrConstants.INITIA_IP_HOSTADDRESS, 9501);
                    outputStream = socket.getOutputStream();
                    // The first packet is newline-terminated JSON of type "L" carrying the order
                    // id, for example {"type":"L","body":"123"} for order 123.
                    String pack = "{\"type\":\"L\",\"body\":\"" + orderid + "\"}\n";
                    outputStream.write(pack.getBytes("utf-8"));
                    // Flushes, waits five seconds, then writes an "H" packet; an interrupted sleep
                    // is printed and the loop goes on.
                    while (true) {
                        outputStream.flush();
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        pack = "{\"type\":\"H\"}\n";//心跳包
                        outputStream.write(pack.getBytes("utf-8"));
                    }

                } catch (IOException e) {
                    if (e.toString().contains("Connection reset")) {
                        closeIO();
                        heartBeat();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getPayQRCode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports a cancel with code 300 and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回码，说明，返回url
            InitiaPayResultIml result = new InitiaPayResultIml(
                    300,
                    "cancle",
                    "");
            mcallback.onCancle(result);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        // Closes the socket streams when the dialog stops, before the superclass handles the stop.
        closeIO();
        super.onStop();
    }
}
