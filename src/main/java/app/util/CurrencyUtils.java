package app.util;

import java.util.HashMap;

public abstract class CurrencyUtils {
    /**
     * Retrieves the currency symbol based on the provided currency code.
     *
     * @param currency The currency code to retrieve the symbol for.
     * @return The currency symbol corresponding to the provided currency code.
     */
    public static String getCurrencySymbol(String currency) {
        // The map is rebuilt on every call.
        HashMap<String, String> mapCurrency = new HashMap<String, String>();
        mapCurrency.put("JPY", "¥"); //日圓
        mapCurrency.put("KRW", "₩"); //韓圓
        mapCurrency.put("NTD", "$"); //台幣
        mapCurrency.put("HKD", "$"); //港幣
        mapCurrency.put("MOP", "$"); //澳門幣
        mapCurrency.put("VND", "₫"); //越南幣
        mapCurrency.put("THB", "฿"); //泰幣
        mapCurrency.put("IDR", "Rp"); //印尼盾
        mapCurrency.put("MYR", "RM"); //馬來西亞幣
        mapCurrency.put("SGD", "S$"); //新加坡元
        mapCurrency.put("INR", "₹"); //印度盧比
        mapCurrency.put("USD", "$"); //美金
        mapCurrency.put("MXN", "$"); //墨西哥幣
        mapCurrency.put("COP", "$"); //哥倫比亞
        mapCurrency.put("BRL", "$"); //巴西
        mapCurrency.put("ARS", "$"); //阿根廷

        String value = mapCurrency.get(currency);
        // Unknown or null codes fall back to "$", the same symbol as most listed codes.
        if (value == null) {
            value = "$";
        }
        return value;
    }
}
