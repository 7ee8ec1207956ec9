/*
 * Reads an InputStream to its end in 1 KB chunks and decodes the bytes with the platform default
 * charset.
 */
package user.rallanix.com.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

  public static String getTextFromStream(InputStream inputStream){
    String result = null;
    byte[] buffer = new byte[1024];
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int len = 0;

    try {
      while((len=inputStream.read(buffer)) != -1){
        baos.write(buffer,0,len);
      }
      byte[] bytes = baos.toByteArray();
      result = new String(bytes);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return result;
  }


}
