package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字串工具類別。
 */
public abstract class StringUtils {

    /**
     * 計算字符串的 MD5 哈希值並將其轉換為十六進位格式。
     *
     * @param str 要計算 MD5 的字串
     * @return 字串的 MD5 哈希值（十六進位格式）
     */
    public static String md5(String str) {
        // Stays empty if MD5 is not available, so callers get "" and not null.
        String md5Str = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so non-ASCII input can hash differently across
            // devices.
            messageDigest.update(str.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte digestByte : digest) {
                String hex = Integer.toHexString(0xFF & digestByte);
                // Pads to two digits so each byte gives exactly two hex chars and the result is 32
                // chars long.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            md5Str = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    public static boolean areAllEmpty(String... values) {
        for (String value : values) {
            if (!isEmpty(value)) {
                return false;
            }
        }

        return true;
    }

    public static boolean areAllNotEmptyStrict(String... values) {
        for (String value : values) {
            if (isEmpty(value)) {
                return false;
            }
        }

        // No arguments gives false, unlike areAllEmpty which gives true for none.
        return values.length != 0;
    }

    /**
     * 驗證 Email 格式是否正確。
     *
     * @param strEmail 需驗證的 Email 字串
     * @return true 的話，則 Email 格式正確；反之 false
     */
    public static boolean isValidEmail(String strEmail) {
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

        return p.matcher(strEmail).matches();
    }

    /**
     * 判斷字串是否為空字串
     *
     * @param str 欲判斷的字串
     * @return 當為空字串則會回傳 true 反之 false
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 忽略大小寫，比較兩個字串。
     *
     * @param param1 需要比較字串
     * @param param2 需要比較字串
     * @return true 的話，則代表兩個字串相等，否則是不相等的（字串為空 return false）
     */
    public static boolean isSameIgnoreCase(String param1, String param2) {
        if (isEmpty(param1) || isEmpty(param2)) {
            return false;
        }
        return param1.equalsIgnoreCase(param2);
    }

    /**
     * 判斷字串為女性識別資料。
     *
     * @param gender 性別。
     * @return 如果性別為女性，返回 true；反之 false。
     */
    public static boolean isFemale(String gender) {
        if (gender == null) {
            gender = "";
        } else {
            gender = gender.toLowerCase(Locale.ROOT);
        }

        // Matches "2", "f" or "female" in any case; null never matches.
        return "2".equalsIgnoreCase(gender) || "f".equalsIgnoreCase(gender) || "female".equalsIgnoreCase(gender);
    }

    /**
     * 判斷字串為男性識別資料。
     *
     * @param gender 性別。
     * @return 如果性別為男性，返回 true；反之 false。
     */
    public static boolean isMale(String gender) {
        if (gender == null) {
            gender = "";
        } else {
            gender = gender.toLowerCase(Locale.ROOT);
        }

        return "1".equalsIgnoreCase(gender) || "m".equalsIgnoreCase(gender) || "male".equalsIgnoreCase(gender);
    }

    /**
     * 判斷字串是否不為空字串
     *
     * @param str 欲判斷的字串
     * @return 當不為空字串則會回傳 true 反之 false
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() != 0;
    }

    /**
     * 驗證字串是否為數字。
     *
     * @param str 需要被驗證的字串
     * @return 如果為空回傳 false，字串是數字回傳 true，否則回傳 false
     */
    public static boolean isNumeric(String str) {
        // null or empty
        if (isEmpty(str)) {
            return false;
        }
        // Accepts any mix of digits and dots, so "1.2.3" or "." also pass; signs and spaces fail.
        Pattern digitPattern = Pattern.compile("[0-9.]*");

        return digitPattern.matcher(str).matches();
    }
}
