/*
 * Shared constants for editing tools and crop shapes, each a distinct power of two, plus a global
 * sticker list that starts empty.
 */
package lib.image.config;

public class IlbConfig {

  public static final int TYPE_CROP = 1;
  public static final int TYPE_FILTER = 2;
  public static final int TYPE_STICKER = 4;
  public static final int TYPE_PAINT = 8;
  public static final int TYPE_ROTATE = 16;

  public static final int CROP_NONE = 1;
  public static final int CROP_SQUARE = 2;
  public static final int CROP_HORIZONTAL_RECTANGLE = 4;
  public static final int CROP_VERTICAL_RECTANGLE = 8;

  public static int[] stickers = new int[]{};
}
