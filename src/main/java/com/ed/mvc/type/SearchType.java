/*
 * Three search kinds: by interest, by date, or any other.
 */
package com.ed.mvc.type;

/**
 * @Description: 搜索種類
 */
public enum SearchType {
    INTEREST,
    DATE,
    OTHER

}
