/*
 * Reads a whole asset file into a String as UTF-8, turning CRLF line endings into LF, and returns
 * null if anything throws, after printing the stack trace.
 */
package app.media2;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public abstract class AssetReader {

    public static String readAsset(String assetName, Resources mResources) {
        String ret = null;
        InputStream is;
        try {
            AssetManager mgr = mResources.getAssets();
            is = mgr.open(assetName);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // Copies one byte at a time until read returns -1 at end of stream.
            for (int i = is.read(); i != -1; i = is.read()) {
                bo.write(i);
            }
            byte[] data = bo.toByteArray();
            bo.close();
            is.close();
            ret = new String(data, "UTF-8");
            ret = ret.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
