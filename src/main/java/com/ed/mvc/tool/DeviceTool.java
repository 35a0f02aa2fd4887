/*
 * Encodes files and strings as Base64 text using Android's Base64 with DEFAULT flags, which breaks
 * the output into lines. It also holds a private byte-wise XOR file copier.
 */
package com.ed.mvc.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class DeviceTool {

	/**
	 * Decodes the image and re-encodes it as JPEG at quality 90, so the result is the recompressed
	 * image, not the original bytes. The bitmap is recycled once the bytes are taken.
	 */
	public static String EncodePhotoToBASE64(File file) {
		Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		byte[] b = baos.toByteArray();
		String temp = Base64.encodeToString(b, Base64.DEFAULT);
		bm.recycle();
		return temp;
	}

	public static String EncodeStringToBASE64(String string) {
		try {
			String string_base64 = Base64.encodeToString(string.getBytes("UTF-8"), Base64.DEFAULT);
			return string_base64;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// If UTF-8 were unavailable, the input is returned unencoded.
			return string;
		}
	}

	/**
	 * Streams the file through Base64OutputStream in 10 KB chunks and returns an empty string on a
	 * missing file or read error.
	 */
	public static String EncodeOtherFileToBASE64(File file) {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file.getAbsolutePath());
			int read = 0;
			byte[] buffer = new byte[1024*10];
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			Base64OutputStream bs = new Base64OutputStream(bo, Base64.DEFAULT);
			while( ( read = inputStream.read(buffer) ) != -1 ) {
				bs.write(buffer, 0, read);
			}
			// Closing flushes the last partial group and its padding into bo; reading bo before
			// this would cut off the tail.
			bs.close();
			return bo.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}
    private void xorFile(String src,String des, byte[] key)
    {
        try
        {
            FileInputStream fis = new FileInputStream(src) ;
            FileOutputStream fos = new FileOutputStream(des) ;
            int data ;
            int i = 0 ;
            while ((data = fis.read()) != -1)
            {
                // The key index wraps with modulo, so a 3-byte key repeats every 3 bytes, and
                // applying the same key twice restores the input.
                data =(byte)data^key[i++ % key.length] ;
                fos.write(data);
            }
            fos.flush();
            fos.close();
            fis.close();
        }catch(Exception e)
        {

        }
    }
}
