/*
 * Decodes barcodes with the ZBar library in two ways. decodeFrame scans a raw grayscale frame that
 * the caller passes in and returns the first non-empty symbol text, or null. decodeTask instead
 * reads the image file at imagePath and converts its pixels to the same grayscale format. It then
 * reports the text or an error message through ScanCallback on the UI thread. Both paths share one
 * ImageScanner, which initScanner builds in each constructor, so it is configured before any
 * decode.
 */
package com.lib.component.codescan.zbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lib.component.codescan.base.BaseScanView;

import java.io.File;
import java.util.Iterator;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * 解码及解析二维码视图
 */
public class ZBarView extends BaseScanView {

    static {
        // Runs once when the class is first initialized, so the native library is loaded before
        // any constructor or scan.
        System.loadLibrary("iconv");
    }


    /**
     * Receives the file-decode outcome only; while it is null, posted results are dropped by the
     * checks in postError and postSuccess.
     */
    private ZBarView.ScanCallback callback;
    /**
     * Shared by decodeFrame and decodeTask; getResults reflects only the most recent scanImage
     * call.
     */
    private ImageScanner scanner;
    /**
     * Read when decodeTask runs, not when it is created, so it must be set before the task starts.
     */
    private String imagePath;

    // 在后台解析 imagePath 指向的图片文件，并在主线程回调结果
    private Runnable decodeTask = new Runnable() {
        @Override
        public void run() {
            // All bitmap loading and scanning happen on whatever thread runs this task; only the
            // callbacks are moved to the UI thread.
            decodeFile(imagePath);
        }

        // The view's context is cast to Activity, so a view created with any other kind of context
        // throws here before the callback is reached.
        protected void postError(final String errorInfo) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(errorInfo);
                    }
                }
            });
        }

        protected void postSuccess(final String result) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }

        protected void decodeFile(String filePath) {
            // A null path or a missing file skips the whole block and ends at the error post after
            // it.
            if (filePath != null && new File(filePath).exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                // BitmapFactory returns null for unreadable or non-image files, so no pixels are
                // read in that case.
                if (bitmap == null) {
                    postError("Cannot decode bitmap.");
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                try {
                    // One packed ARGB int per pixel, for example 640 x 480 gives 307200 entries.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    // The packed pixels are wrapped as an RGB4 image and converted to Y800, the
                    // same 8-bit grayscale layout decodeFrame scans.
                    Image image = new Image(width, height, "RGB4");
                    image.setData(pixels);
                    Image grayImage = image.convert("Y800");
                    String result = null;
                    // A non-zero return means at least one symbol was found; symbols with empty
                    // data are skipped and the first non-empty one wins.
                    if (scanner.scanImage(grayImage) != 0) {
                        Iterator<Symbol> iterator = scanner.getResults().iterator();
                        while (iterator.hasNext()) {
                            String symbolData = iterator.next().getData();
                            if (!TextUtils.isEmpty(symbolData)) {
                                result = symbolData;
                                break;
                            }
                        }
                    }
                    // result stays null both when nothing was found and when every symbol had
                    // empty data; both give the same error.
                    if (result != null) {
                        postSuccess(result);
                    } else {
                        postError("No result for this file.");
                    }
                } catch (Exception e) {
                    // The message and every stack frame are joined with no separators into a
                    // single error string.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(e.getMessage());
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    for (StackTraceElement element : stackTrace) {
                        buffer.append(element.toString());
                    }
                    postError("Exception: " + buffer);
                } finally {
                    // Runs on success, on no result and on exception, so the bitmap memory is
                    // always released and the bitmap must not be used afterwards.
                    bitmap.recycle();
                }
                // Stops here so the missing-file error below is not posted as well.
                return;
            }
            postError("File not exit.");
        }
    };

    public ZBarView(Context context) {
        super(context);
        initScanner();
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScanner();
    }

    /**
     * Symbol type 0 applies a setting to every symbology. A density of 3 in each direction makes
     * ZBar scan every third row and column rather than every one.
     */
    protected void initScanner() {
        scanner = new ImageScanner();
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        // disable all symbologies, then enable the supported ones
        scanner.setConfig(0, Config.ENABLE, 0);
        // Only the types listed in BarcodeFormat.FORMATS are turned back on after the global
        // disable.
        for (BarcodeFormat format : BarcodeFormat.FORMATS) {
            scanner.setConfig(format.getSymbolType(), Config.ENABLE, 1);
        }
    }

    @Override
    public String decodeFrame(byte[] data, int width, int height) {
        String result = null;
        String format = "Y800";

        // data must hold one luminance byte per pixel, at least width x height bytes, because the
        // image is declared as Y800.
        Image image = new Image(width, height, format);
        image.setData(data);

        int result0 = scanner.scanImage(image);
        if (result0 != 0) {
            SymbolSet syms = scanner.getResults();
            for (Symbol symbol : syms) {
                String symbolData = symbol.getData();
                // 返回第一个非空的扫描结果
                if (!TextUtils.isEmpty(symbolData)) {
                    result = symbolData;
                    break;
                }
            }
        }

        // Null when no symbol or only empty symbols were found; callers must handle that.
        return result;
    }

    /**
     * For decodeTask these methods are always invoked on the UI thread through runOnUiThread.
     */
    public interface ScanCallback {
        void onSuccess(String result);

        void onError(String errorInfo);
    }
}
