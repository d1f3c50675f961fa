/*
 * Checks two ways of showing fen as yuan with two decimals: formatAmount takes a long and groups
 * thousands, and centsToYuan parses a string and throws when it is not a whole number.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AmountFormatterTest {

    @Test
    public void formatsFenAsYuanWithThousandsSeparators() throws Exception {
        assertEquals("1,234,567.89", AmountFormatter.formatAmount(123456789L));
        // Five fen divided by 100 gives 0.05, so this checks the leading zero and the padded
        // second decimal.
        assertEquals("0.05", AmountFormatter.formatAmount(5L));
        assertEquals("0.50", AmountFormatter.formatAmount(50L));
        assertEquals("-1,000.00", AmountFormatter.formatAmount(-100000L));
    }

    @Test
    public void centsToYuanKeepsTwoDecimalsAndRefusesNonNumbers() throws Exception {
        assertEquals("12.34", AmountFormatter.centsToYuan("1234"));
        assertEquals("-0.07", AmountFormatter.centsToYuan("-7"));
        assertThrows(Exception.class, () -> AmountFormatter.centsToYuan("12.5"));
    }
}
