package com.torvivex.justdating.util

// Formats one digest byte as two lowercase hex digits.
internal class ExtensionMd5ByteToHex internal constructor(): Function1<Byte, CharSequence> {
    override fun invoke(b: Byte): CharSequence {
        // Negative bytes print as unsigned two-digit values, e.g. -1 gives "ff", 10 gives "0a".
        return String.format("%02x", b)
    }
    companion object {
        /**
         * One shared stateless instance.
         */
        @kotlin.jvm.JvmField val instance = ExtensionMd5ByteToHex()
    }
}
