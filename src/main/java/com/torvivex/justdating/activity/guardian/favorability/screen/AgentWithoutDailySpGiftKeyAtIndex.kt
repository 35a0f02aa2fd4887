/*
 * Turns a list index into a key by applying key to the item at that index.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

/**
 * Function1<list指定索引, Any> —— 表示获取列表指定 index 的 key
 */
class AgentWithoutDailySpGiftKeyAtIndex protected constructor() : Function1<Int, Any?> {
    internal lateinit var items: List<Any?>
    internal lateinit var key: Function1<Any?, Any?>
    /**
     * An out-of-range index throws, and so does reading either field before it is set.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
