/*
 * Parses typed numbers with locale-independent parsing first, then falls back to the default
 * locale's format, and returns null if neither works.
 */
package app.parse

import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

object NumberParser {
    fun parse(string: String): Double? {
        val trimmed = string.trim()

        // Fast path (no ParseException, no locale overhead)
        val fast = trimmed.toDoubleOrNull()
        if (fast != null) return fast

        val fallback = try {
            val nf = NumberFormat.getInstance(Locale.getDefault())
            // A German locale turns "1,5" into 1.5 here; an empty or unparsable start throws
            // ParseException, which becomes null.
            nf.parse(trimmed)?.toDouble()
        } catch (e: ParseException) {
            null
        }
        return fallback
    }
}
