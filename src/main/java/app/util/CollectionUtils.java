package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * 此工具類用於檢查集合的索引和資料的有效性。
 * 已檢查集合是否為空或索引是否有效。
 */
public abstract class CollectionUtils {
    /**
     * 取得集合指定索引的物件，若索引無效則回傳null。
     *
     * @param list  集合物件
     * @param index 索引值
     * @return 指定索引的物件，若索引無效則回傳null
     */
    public static <T> T getOrNull(List<T> list, int index) {
        // Null list, negative index or index past the end all give null instead of throwing.
        return !isValidIndex(list, index) ? null : list.get(index);
    }

    /**
     * 根據指定條件從集合中找到第一個符合條件的元素
     *
     * @param list      要搜尋的集合
     * @param predicate 指定的條件
     * @param <T>       任意物件型態
     * @return 集合中第一個符合條件的元素
     */
    public static <T> T findFirstOrNull(List<T> list, Function1<? super T, Boolean> predicate) {
        // A null or empty list returns null before the predicate is ever run.
        return isNullOrEmpty(list) ? null : CollectionsKt.firstOrNull(list, predicate);
    }

    /**
     * 判斷集合是否為空，即集合為null或內部沒有任何元素。
     *
     * @param list 集合物件
     * @return true 集合為空，false 集合不為空
     */
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判斷集合不為空，即集合不為null且內部有一個以上的元素。
     *
     * @param list 集合物件
     * @return true 集合不為空，false 集合為空
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 判斷索引是否有效。
     *
     * @param list     集合物件
     * @param position 索引值
     * @return true 索引有效，false 索引無效
     */
    public static boolean isValidIndex(List<?> list, int position) {
        // position >= 0 and size > position keep the index in range; e.g. size 3 accepts 0 to 2.
        return !isNullOrEmpty(list) && position >= 0 && list.size() > position;
    }
}
