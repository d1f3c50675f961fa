/*
 * Turns metres into kilometre text; with HALF_UP, 1249 gives "1.2", and toPlainString never uses
 * exponent form.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode

object DistanceFormatter {
    /**
     * Metres as kilometres with one decimal, e.g. 1250 becomes "1.3".
     */
    fun format(metres: BigDecimal): String =
        metres.divide(BigDecimal(1000), 1, RoundingMode.HALF_UP).toPlainString()
}
