/*
 * Pairs each comment category with a fixed string code.
 */
package com.torvivex.justdating.activity.profile

enum class AddCommentType(val type: String)
{
    PHOTO("0"),
    AUDIO("1"),
    CHAT_TOPIC("2"),
    DATING_PREFER("3"),
    JOB("4"),
    BRIEF("5"),
    /**
     * NONE carries "-1", outside the "0" to "5" codes of the others.
     */
    NONE("-1");
}
